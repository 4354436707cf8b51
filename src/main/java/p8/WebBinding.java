package p8;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import databinding.BindingBase;

/**
 * Binding of layout activity_web.
 */
public class WebBinding extends BindingBase {
    public final TextView a;
    public final TextView b;
    public final WebView c;

    public WebBinding(View root) {
        super(root);
        a = root.findViewById(R.id.ivBack);
        b = root.findViewById(R.id.ivCollect);
        c = root.findViewById(R.id.webView);
    }
}
