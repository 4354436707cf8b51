/*
 * Binds one item_line cell, its image and count label, each found by id once; DataBinderMapperImpl
 * creates it for R.layout.item_line.
 */
package databinding;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout item_line.
 */
public class LineItemBinding extends BindingBase {
    public final ImageView ivImage;
    public final TextView tvCount;

    public LineItemBinding(View root) {
        super(root);
        ivImage = root.findViewById(R.id.ivImage);
        tvCount = root.findViewById(R.id.tvCount);
    }
}
