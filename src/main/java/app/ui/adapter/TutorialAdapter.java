/*
 * Lists tutorial resources with a thumbnail loaded by Glide from its URL and the entry's name.
 */
package app.ui.adapter;

import aldad.alkdj.qo.qpq.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import databinding.TutorialItemBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class TutorialAdapter extends BaseDBRVAdapter<StkResBean, TutorialItemBinding> {
    public TutorialAdapter() {
        super(R.layout.item_tutorial, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<TutorialItemBinding> holder, StkResBean item) {
        super.convert(holder, item);
        TutorialItemBinding dataBinding = holder.getDataBinding();

        // The image view's own context scopes the Glide request to where the row is shown.
        Glide.with(dataBinding.ivImage.getContext()).load(item.getThumbUrl()).into(dataBinding.ivImage);
        dataBinding.tvName.setText(item.getName());
    }
}
