/*
 * Binds one item_tutorial cell, an ImageView and a name label, found by id once; LikeItemBinding
 * uses the same two ids and adds three more.
 */
package databinding;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout item_tutorial.
 */
public class TutorialItemBinding extends BindingBase {
    public final ImageView ivImage;
    public final TextView tvName;

    public TutorialItemBinding(View root) {
        super(root);
        ivImage = root.findViewById(R.id.ivImage);
        tvName = root.findViewById(R.id.tvName);
    }
}
