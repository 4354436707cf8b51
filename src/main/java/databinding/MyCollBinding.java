/*
 * Holds the nine views of activity_my_coll: the rvColl list, the llEditBar LinearLayout and seven
 * TextViews, each looked up by id once under the root.
 */
package databinding;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_my_coll.
 */
public class MyCollBinding extends BindingBase {
    public final TextView ivBack;
    public final TextView ivEdit;
    public final LinearLayout llEditBar;
    public final RecyclerView rvColl;
    public final TextView tvCancellation;
    public final TextView tvEmpty;
    public final TextView tvSelector;
    public final TextView tvSelectorAll;
    public final TextView tvTitle;

    /**
     * The fields are final and set only here, so any view missing from the inflated layout stays
     * null for the whole life of this binding.
     */
    public MyCollBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.ivBack);
        ivEdit = root.findViewById(R.id.ivEdit);
        llEditBar = root.findViewById(R.id.llEditBar);
        rvColl = root.findViewById(R.id.rvColl);
        tvCancellation = root.findViewById(R.id.tvCancellation);
        tvEmpty = root.findViewById(R.id.tvEmpty);
        tvSelector = root.findViewById(R.id.tvSelector);
        tvSelectorAll = root.findViewById(R.id.tvSelectorAll);
        tvTitle = root.findViewById(R.id.tvTitle);
    }
}
