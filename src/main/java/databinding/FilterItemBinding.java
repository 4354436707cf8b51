/*
 * Binds one filter cell of item_filter: the thumbnail ImageView and ivSelected, which is a
 * TextView, both found by id under the cell's root.
 */
package databinding;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout item_filter.
 */
public class FilterItemBinding extends BindingBase {
    public final ImageView ivFilter;
    public final TextView ivSelected;

    public FilterItemBinding(View root) {
        super(root);
        ivFilter = root.findViewById(R.id.ivFilter);
        ivSelected = root.findViewById(R.id.ivSelected);
    }
}
