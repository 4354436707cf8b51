package p8;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingBase;

/**
 * Binding of layout activity_my_coll.
 */
public class MyCollBinding extends BindingBase {
    public final TextView a;
    public final TextView b;
    public final LinearLayout c;
    public final RecyclerView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;

    public MyCollBinding(View root) {
        super(root);
        a = root.findViewById(R.id.ivBack);
        b = root.findViewById(R.id.ivEdit);
        c = root.findViewById(R.id.llEditBar);
        d = root.findViewById(R.id.rvColl);
        e = root.findViewById(R.id.tvCancellation);
        f = root.findViewById(R.id.tvEmpty);
        g = root.findViewById(R.id.tvSelector);
        h = root.findViewById(R.id.tvSelectorAll);
        i = root.findViewById(R.id.tvTitle);
    }
}
