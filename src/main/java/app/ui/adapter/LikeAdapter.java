/*
 * Lists resource entries with thumbnail, name and formatted creation date. likeMode switches each
 * row between a selection indicator and a random view count.
 */
package app.ui.adapter;

import aldad.alkdj.qo.qpq.R;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import databinding.LikeItemBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.MathUtil;
import stark.common.bean.StkResBean;

public class LikeAdapter extends BaseDBRVAdapter<StkResBean, LikeItemBinding> {
    public boolean likeMode;

    public LikeAdapter() {
        super(R.layout.item_like, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<LikeItemBinding> holder, StkResBean item) {
        super.convert(holder, item);
        LikeItemBinding dataBinding = holder.getDataBinding();

        Glide.with(dataBinding.ivImage.getContext()).load(item.getThumbUrl()).into(dataBinding.ivImage);
        dataBinding.tvName.setText(item.getName());
        // Exactly one of the selector and the count is shown, flipped together by likeMode.
        dataBinding.ivSelector.setVisibility(likeMode ? View.VISIBLE : View.GONE);
        dataBinding.tvCount.setVisibility(likeMode ? View.GONE : View.VISIBLE);
        dataBinding.ivSelector.setSelected(item.isSelected());

        // getCreateAt must be an ISO date-time with offset or zone; any other text throws
        // DateTimeParseException and null throws NullPointerException.
        ZonedDateTime createAt = ZonedDateTime.parse(item.getCreateAt());
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy年MM月dd日");
        String format = createAt.format(dateTimeFormatter);
        dataBinding.tvDate.setText(format);

        // The count is written only when visible, that is, only when likeMode is false.
        if (dataBinding.tvCount.getVisibility() == View.GONE) return;
        // A new random number is drawn on every bind, so the count shown for a row can change when
        // it scrolls back into view.
        dataBinding.tvCount.setText(MathUtil.randomInt(100, 1000) + "人看了");
    }
}
