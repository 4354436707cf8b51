package p8;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import databinding.BindingBase;

/**
 * Binding of layout activity_more.
 */
public class MoreBinding extends BindingBase {
    public final SmartRefreshLayout a;
    public final TextView b;
    public final FrameLayout c;
    public final RecyclerView d;
    public final TextView e;

    public MoreBinding(View root) {
        super(root);
        a = root.findViewById(R.id.freshLayout);
        b = root.findViewById(R.id.ivBack);
        c = root.findViewById(R.id.llContainer);
        d = root.findViewById(R.id.rvMore);
        e = root.findViewById(R.id.tvTitle);
    }
}
