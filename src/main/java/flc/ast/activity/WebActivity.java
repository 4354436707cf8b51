/*
 * Loads the URL of the bean that the caller left in the static mStkResBean, and lets the user add
 * that bean to, or remove it from, the collection in CollectionStore. Whether the page is
 * collected is held in mIsClick and shown by the collect icon's selected state. Stored entries are
 * matched by URL.
 */
package flc.ast.activity;

import aldad.alkdj.qo.qpq.R;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import databinding.WebBinding;

import util.CollectionStore;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.bean.StkResBean;

public class WebActivity extends BaseNoModelActivity<WebBinding> {

    /**
     * Must be set before this activity starts, because initData reads its URL straight away.
     */
    public static StkResBean mStkResBean;

    private boolean mIsClick = false;

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivCollect.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.webView.loadUrl(mStkResBean.getUrl());

        List<StkResBean> list = CollectionStore.getCollections();
        if (list == null || list.size() == 0) {
            return;
        }
        // The icon starts selected only if a stored entry has the same URL, and the loop stops at
        // the first match.
        for (StkResBean bean : list) {
            if (bean.getUrl().equals(mStkResBean.getUrl())) {
                mIsClick = true;
                mDataBinding.ivCollect.setSelected(true);
                return;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that FastClickUtil treats as too fast are dropped, back clicks included.
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.ivBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivCollect) {
            // The flag is flipped first and the icon follows it, so true means the page has just
            // been collected and is saved.
            mIsClick = !mIsClick;
            mDataBinding.ivCollect.setSelected(mIsClick);
            if (mIsClick) {
                addColl(mStkResBean);
            } else {
                cancelColl(mStkResBean);
            }
        }
    }

    private void addColl(StkResBean bean) {
        List<StkResBean> list = CollectionStore.getCollections();
        List<StkResBean> list1 = new ArrayList<>();
        list1.add(bean);
        if (list == null || list.size() <= 0) {
            CollectionStore.saveCollections(list1);
        } else {
            // The bean is appended to the stored list, and the whole list is saved back.
            list.addAll(list1);
            CollectionStore.saveCollections(list);
        }
    }

    private void cancelColl(StkResBean bean) {
        List<StkResBean> list = CollectionStore.getCollections();
        if (list != null && list.size() > 0) {
            // Every entry with the same URL is removed, and i-- rechecks the position that the
            // next entry shifted into.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUrl().equals(bean.getUrl())) {
                    list.remove(i);
                    i--;
                }
            }
            CollectionStore.saveCollections(list);
        }
    }
}
