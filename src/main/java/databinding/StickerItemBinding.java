/*
 * Binds one item_sticker cell, holding its single ImageView found by id under the cell's root.
 */
package databinding;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.widget.ImageView;

/**
 * Binding of layout item_sticker.
 */
public class StickerItemBinding extends BindingBase {
    public final ImageView ivSticker;

    public StickerItemBinding(View root) {
        super(root);
        ivSticker = root.findViewById(R.id.ivSticker);
    }
}
