/*
 * Binds one item_like row: an image, a selector image, and three labels for count, date and name,
 * each found by id under the row's root when the binding is built.
 */
package databinding;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout item_like.
 */
public class LikeItemBinding extends BindingBase {
    public final ImageView ivImage;
    public final ImageView ivSelector;
    public final TextView tvCount;
    public final TextView tvDate;
    public final TextView tvName;

    public LikeItemBinding(View root) {
        super(root);
        ivImage = root.findViewById(R.id.ivImage);
        ivSelector = root.findViewById(R.id.ivSelector);
        tvCount = root.findViewById(R.id.tvCount);
        tvDate = root.findViewById(R.id.tvDate);
        tvName = root.findViewById(R.id.tvName);
    }
}
