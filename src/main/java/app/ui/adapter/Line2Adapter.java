/*
 * Shows drawable resource ids as images, each with a randomly drawn drawing count.
 */
package app.ui.adapter;

import aldad.alkdj.qo.qpq.R;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import databinding.Line2ItemBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.MathUtil;

public class Line2Adapter extends BaseDBRVAdapter<Integer, Line2ItemBinding> {
    public Line2Adapter() {
        super(R.layout.item_line2, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<Line2ItemBinding> holder, Integer item) {
        super.convert(holder, item);
        Line2ItemBinding dataBinding = holder.getDataBinding();

        // Drawn on every bind, so a row's count is not stable across rebinding.
        int num = MathUtil.randomInt(100, 500);
        dataBinding.ivImage.setImageResource(item);
        dataBinding.tvCount.setText(num + "人画了");
    }
}
