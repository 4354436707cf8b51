/*
 * Holds the four views of fragment_make, found by id once at construction. ivImage here is a
 * TextView, unlike the ImageView of the same name in the graffiti, paint and preview bindings.
 */
package databinding;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Binding of layout fragment_make.
 */
public class FragmentMakeBinding extends BindingBase {
    public final FrameLayout event5Container;
    public final TextView ivHistory;
    public final TextView ivImage;
    public final TextView ivPhotograph;

    public FragmentMakeBinding(View root) {
        super(root);
        event5Container = root.findViewById(R.id.event5Container);
        ivHistory = root.findViewById(R.id.ivHistory);
        ivImage = root.findViewById(R.id.ivImage);
        ivPhotograph = root.findViewById(R.id.ivPhotograph);
    }
}
