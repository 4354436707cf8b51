/*
 * Holds the WebView of activity_web and two TextView controls, ivBack and ivCollect, each looked
 * up by id once when the binding is built.
 */
package databinding;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Binding of layout activity_web.
 */
public class WebBinding extends BindingBase {
    public final TextView ivBack;
    public final TextView ivCollect;
    public final WebView webView;

    public WebBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.ivBack);
        ivCollect = root.findViewById(R.id.ivCollect);
        webView = root.findViewById(R.id.webView);
    }
}
