/*
 * Lists filter thumbnails, loading each item's imageRes through Glide. It marks a single row as
 * chosen by comparing the row's adapter position with selectedPosition. The caller owns that index
 * and must refresh the affected rows after changing it.
 */
package app.ui.adapter;

import aldad.alkdj.qo.qpq.R;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.UUID;
import java.util.concurrent.ConcurrentMap;

import bean.FilterBean;

import databinding.FilterItemBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;


public class FilterAdapter extends BaseDBRVAdapter<FilterBean, FilterItemBinding> {
    /**
     * Starts at 0, so the first row shows as selected until the caller changes it.
     */
    public int selectedPosition = 0;

    public FilterAdapter() {
        super(R.layout.item_filter, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<FilterItemBinding> holder, FilterBean item) {
        super.convert(holder, item);
        FilterItemBinding dataBinding = holder.getDataBinding();

        Glide.with(dataBinding.ivFilter.getContext()).load(item.imageRes).into(dataBinding.ivFilter);

        // Recycled rows get their marker reset here, because every bind writes VISIBLE or GONE.
        dataBinding.ivSelected.setVisibility(holder.getAdapterPosition() == selectedPosition ? View.VISIBLE : View.GONE);
    }
}
