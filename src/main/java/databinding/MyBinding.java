/*
 * Holds the eight views of activity_mine, seven TextViews and the llContainer FrameLayout, each
 * found by id once under the root. The class is named MyBinding while its layout is activity_mine;
 * DataBinderMapperImpl joins the two, so renaming the layout means changing that case too.
 */
package databinding;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Binding of layout activity_mine.
 */
public class MyBinding extends BindingBase {
    public final TextView ivAbout;
    public final TextView ivBack;
    public final TextView ivFeedback;
    public final TextView ivPolicy;
    public final TextView ivSetting;
    public final TextView ivUserAgreement;
    public final FrameLayout llContainer;
    public final TextView tvGreeting;

    public MyBinding(View root) {
        super(root);
        ivAbout = root.findViewById(R.id.ivAbout);
        ivBack = root.findViewById(R.id.ivBack);
        ivFeedback = root.findViewById(R.id.ivFeedback);
        ivPolicy = root.findViewById(R.id.ivPolicy);
        ivSetting = root.findViewById(R.id.ivSetting);
        ivUserAgreement = root.findViewById(R.id.ivUserAgreement);
        llContainer = root.findViewById(R.id.llContainer);
        tvGreeting = root.findViewById(R.id.tvGreeting);
    }
}
