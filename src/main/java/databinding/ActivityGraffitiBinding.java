/*
 * Gives the graffiti screen typed, final references to the fourteen views of its layout, each
 * found once by id under the root when the binding is built. DataBinderMapperImpl builds it for
 * R.layout.activity_graffiti over a root that is already inflated.
 */
package databinding;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.vilyever.drawingview.DrawingView;

import sticker.StickerView;

/**
 * Binding of layout activity_graffiti.
 */
public class ActivityGraffitiBinding extends BindingBase {
    public final FrameLayout canvasContainer;
    public final DrawingView drawingView;
    public final FrameLayout eventContainer;
    public final TextView ivBack;
    public final TextView ivConfirm;
    public final ImageView ivImage;
    public final TextView ivRedo;
    public final TextView ivUndo;
    public final LinearLayout paintPanel;
    public final RecyclerView rvSticker;
    public final StickerView stickerView;
    public final TabLayout tabLayout;
    public final TextView tvTitle;
    public final ViewPager2 viewPager;

    /**
     * findViewById searches the whole tree under root and returns the first match, or null when
     * the id is absent; because the fields are final, a null stays for the life of the binding. A
     * view of another class under one of these ids makes the inferred cast fail here with
     * ClassCastException.
     */
    public ActivityGraffitiBinding(View root) {
        super(root);
        canvasContainer = root.findViewById(R.id.canvasContainer);
        drawingView = root.findViewById(R.id.drawingView);
        eventContainer = root.findViewById(R.id.eventContainer);
        ivBack = root.findViewById(R.id.ivBack);
        ivConfirm = root.findViewById(R.id.ivConfirm);
        ivImage = root.findViewById(R.id.ivImage);
        ivRedo = root.findViewById(R.id.ivRedo);
        ivUndo = root.findViewById(R.id.ivUndo);
        paintPanel = root.findViewById(R.id.paintPanel);
        rvSticker = root.findViewById(R.id.rvSticker);
        stickerView = root.findViewById(R.id.stickerView);
        tabLayout = root.findViewById(R.id.tabLayout);
        tvTitle = root.findViewById(R.id.tvTitle);
        viewPager = root.findViewById(R.id.viewPager);
    }
}
