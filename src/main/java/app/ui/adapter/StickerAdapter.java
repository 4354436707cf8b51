/*
 * Shows sticker images, each item being a drawable resource id set on the row's ImageView.
 */
package app.ui.adapter;

import aldad.alkdj.qo.qpq.R;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import databinding.StickerItemBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class StickerAdapter extends BaseDBRVAdapter<Integer, StickerItemBinding> {
    public StickerAdapter() {
        super(R.layout.item_sticker, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<StickerItemBinding> holder, Integer item) {
        super.convert(holder, item);
        StickerItemBinding dataBinding = holder.getDataBinding();
        // setImageResource takes the id directly, so an item that is not a valid drawable id fails
        // here.
        dataBinding.ivSticker.setImageResource(item);
    }
}
