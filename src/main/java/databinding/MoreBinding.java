/*
 * Holds the five views of activity_more, including a SmartRefreshLayout and the rvMore list, each
 * found by id once under the root. llContainer is a FrameLayout, not a LinearLayout, and ivBack is
 * a TextView.
 */
package databinding;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of layout activity_more.
 */
public class MoreBinding extends BindingBase {
    public final SmartRefreshLayout freshLayout;
    public final TextView ivBack;
    public final FrameLayout llContainer;
    public final RecyclerView rvMore;
    public final TextView tvTitle;

    public MoreBinding(View root) {
        super(root);
        freshLayout = root.findViewById(R.id.freshLayout);
        ivBack = root.findViewById(R.id.ivBack);
        llContainer = root.findViewById(R.id.llContainer);
        rvMore = root.findViewById(R.id.rvMore);
        tvTitle = root.findViewById(R.id.tvTitle);
    }
}
