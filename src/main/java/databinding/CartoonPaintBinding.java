/*
 * Holds the eleven views of activity_cartoon_paint: two frames, the drawing surface, an image, the
 * tab strip and pager, the title, and the undo, redo, save and back controls, each resolved once
 * by id.
 */
package databinding;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.vilyever.drawingview.DrawingView;

/**
 * Binding of layout activity_cartoon_paint.
 */
public class CartoonPaintBinding extends BindingBase {
    public final FrameLayout container;
    public final FrameLayout drawContainer;
    public final DrawingView drawingView;
    public final TextView ivBack;
    public final ImageView ivImage;
    public final TextView ivRedo;
    public final TextView ivSave;
    public final TextView ivUndo;
    public final TabLayout tabLayout;
    public final TextView tvTitle;
    public final ViewPager2 viewPager;

    /**
     * super(root) runs before any lookup, as Java requires, and tags root with this binding. If
     * two views share an id, findViewById keeps the first one it meets in a depth-first walk.
     */
    public CartoonPaintBinding(View root) {
        super(root);
        container = root.findViewById(R.id.container);
        drawContainer = root.findViewById(R.id.drawContainer);
        drawingView = root.findViewById(R.id.drawingView);
        ivBack = root.findViewById(R.id.ivBack);
        ivImage = root.findViewById(R.id.ivImage);
        ivRedo = root.findViewById(R.id.ivRedo);
        ivSave = root.findViewById(R.id.ivSave);
        ivUndo = root.findViewById(R.id.ivUndo);
        tabLayout = root.findViewById(R.id.tabLayout);
        tvTitle = root.findViewById(R.id.tvTitle);
        viewPager = root.findViewById(R.id.viewPager);
    }
}
