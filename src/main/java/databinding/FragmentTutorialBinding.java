/*
 * Holds the five views of fragment_tutorial, among them a Banner and a RecyclerView, each looked
 * up by id under the fragment's root when the binding is built.
 */
package databinding;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

/**
 * Binding of layout fragment_tutorial.
 */
public class FragmentTutorialBinding extends BindingBase {
    public final Banner banner;
    public final FrameLayout eventContainer;
    public final TextView ivMyColl;
    public final RecyclerView rvLike;
    public final TextView tvMore;

    /**
     * A missing id leaves its field null instead of failing, so a mismatch with the layout only
     * shows when the field is used.
     */
    public FragmentTutorialBinding(View root) {
        super(root);
        banner = root.findViewById(R.id.banner);
        eventContainer = root.findViewById(R.id.eventContainer);
        ivMyColl = root.findViewById(R.id.ivMyColl);
        rvLike = root.findViewById(R.id.rvLike);
        tvMore = root.findViewById(R.id.tvMore);
    }
}
