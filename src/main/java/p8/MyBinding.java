package p8;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import databinding.BindingBase;

/**
 * Binding of layout activity_mine.
 */
public class MyBinding extends BindingBase {
    public final TextView a;
    public final TextView b;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final FrameLayout g;
    public final TextView h;

    public MyBinding(View root) {
        super(root);
        a = root.findViewById(R.id.ivAbout);
        b = root.findViewById(R.id.ivBack);
        c = root.findViewById(R.id.ivFeedback);
        d = root.findViewById(R.id.ivPolicy);
        e = root.findViewById(R.id.ivSetting);
        f = root.findViewById(R.id.ivUserAgreement);
        g = root.findViewById(R.id.llContainer);
        h = root.findViewById(R.id.tvGreeting);
    }
}
