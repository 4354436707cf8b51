/*
 * Binds one item_line2 cell, an ImageView and a count label. Its fields match LineItemBinding's,
 * but it is built for the separate item_line2 layout id.
 */
package databinding;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout item_line2.
 */
public class Line2ItemBinding extends BindingBase {
    public final ImageView ivImage;
    public final TextView tvCount;

    public Line2ItemBinding(View root) {
        super(root);
        ivImage = root.findViewById(R.id.ivImage);
        tvCount = root.findViewById(R.id.tvCount);
    }
}
