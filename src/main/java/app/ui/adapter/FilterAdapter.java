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

import p2.h_2;

import databinding.FilterItemBinding;

import s2.a_2;
import s2.b_2;
import s2.d_2;

import stark.common.basic.adapter.BaseDBRVAdapter;

import x1.c_2;

/**
 * Filter thumbnails, with a check mark on the item at selectedPosition.
 */
public class FilterAdapter extends BaseDBRVAdapter<FilterBean, FilterItemBinding> {
    /**
     * Starts at 0, so the first filter shows as selected until the value is changed.
     */
    public int selectedPosition = 0;

    public FilterAdapter() {
        super(R.layout.item_filter, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<FilterItemBinding> holder, FilterBean item) {
        super.convert(holder, item);
        FilterItemBinding dataBinding = holder.getDataBinding();

        RequestManager requestManager = Glide.with(dataBinding.ivFilter.getContext());
        Integer imageRes = item.imageRes;
        RequestBuilder requestBuilder = requestManager.b();
        RequestBuilder loadBuilder = requestBuilder.B(imageRes);
        Context context = requestBuilder.A;

        // 按包名缓存的应用版本签名
        ConcurrentMap<String, c_2> versionSignatures = b_2.a;
        String packageName = context.getPackageName();
        c_2 versionSignature = versionSignatures.get(packageName);
        // The signature is built only on the first bind for this package. Later binds reuse the
        // cached one.
        if (versionSignature == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature",
                        androidx.activity.c_2.a("Cannot resolve info for").append(context.getPackageName()).toString(),
                        e);
                packageInfo = null;
            }
            // Uses versionCode when the package resolves. Otherwise it uses a random UUID, so each
            // signature made that way differs from every other.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            d_2 newSignature = new d_2(version);
            // putIfAbsent keeps whichever signature was stored first, so concurrent binds end up
            // sharing one object.
            versionSignature = versionSignatures.putIfAbsent(packageName, newSignature);
            if (versionSignature == null) {
                versionSignature = newSignature;
            }
        }

        // 签名同时区分夜间模式
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        a_2 uiModeSignature = new a_2(nightMode, versionSignature);
        loadBuilder.a((h_2) new h_2().o(uiModeSignature)).into(dataBinding.ivFilter);

        // Compared by adapter position. After selectedPosition changes, both the old and the new
        // row must be rebound for the mark to move.
        dataBinding.ivSelected.setVisibility(holder.getAdapterPosition() == selectedPosition ? View.VISIBLE : View.GONE);
    }
}
