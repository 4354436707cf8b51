/*
 * Lists remote resources for one tag, ten per page, with pull-to-refresh and load-more, and opens
 * a tapped item in WebActivity. The caller sets the static sTitle, sHashId and sEnterType before
 * starting this screen. sEnterType picks the layout and adapter in initView, and it also picks the
 * adapter that initData hands to setRefresh. The page field is shared by the refresh listener and
 * the network callback, which uses it to choose between replacing the list and appending to it.
 */
package flc.ast.activity;

import aldad.alkdj.qo.qpq.R;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import flc.ast.BaseAc;

import java.util.List;

import callback.ResultCallback;

import app.ui.adapter.LikeAdapter;
import app.ui.adapter.TutorialAdapter;

import databinding.MoreBinding;

import com.scwang.smart.refresh.footer.ClassicsFooter;

import stark.common.api.StkResApi;
import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

import com.scwang.smart.refresh.header.ClassicsHeader;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class MoreActivity extends BaseAc<MoreBinding> {

    /**
     * Static inputs read in initView and getMoreData. They must be set before this activity
     * starts, and they keep their last value until a caller sets them again.
     */
    public static String sTitle;
    public static String sHashId;
    public static int sEnterType;

    /**
     * Current page number: reset to 1 on each refresh and raised by one on each load-more.
     */
    public int page;

    private TutorialAdapter mTutorialAdapter;
    private LikeAdapter mLikeAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_more;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.llContainer);

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvTitle.setText(sTitle);

        // Types 0 and 1 share a two-column grid of tutorials, and type 2 uses a single-column list
        // of LikeAdapter items. Any other value sets no adapter, and initData then sets up no
        // refresh either.
        switch (sEnterType) {
            case 0:
            case 1: {
                mDataBinding.rvMore.setLayoutManager(new GridLayoutManager(mContext, 2));
                mTutorialAdapter = new TutorialAdapter();
                mDataBinding.rvMore.setAdapter(mTutorialAdapter);
                mTutorialAdapter.setOnItemClickListener(this);
                break;
            }
            case 2: {
                mDataBinding.rvMore.setLayoutManager(new LinearLayoutManager(mContext));
                mLikeAdapter = new LikeAdapter();
                // likeMode is set to false, the same value MyCollActivity uses outside its edit
                // mode.
                mLikeAdapter.likeMode = false;
                mLikeAdapter.notifyDataSetChanged();
                mDataBinding.rvMore.setAdapter(mLikeAdapter);
                mLikeAdapter.setOnItemClickListener(this);
                break;
            }
        }
    }

    @Override
    public void initData() {
        switch (sEnterType) {
            case 0:
            case 1:
                setRefresh(mTutorialAdapter);
                break;
            case 2:
                setRefresh(mLikeAdapter);
                break;
        }
    }

    private void setRefresh(BaseDBRVAdapter adapter) {
        mDataBinding.freshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.freshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        SmartRefreshLayout refreshLayout = mDataBinding.freshLayout;
        // One listener handles both pull-to-refresh and load-more
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // For example, after three load-mores page is 4; a refresh sets it back to 1, so
                // the next response replaces the list.
                page = 1;
                getMoreData(adapter);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                page++;
                getMoreData(adapter);
            }
        });

        // Trigger the first refresh automatically
        refreshLayout.autoRefresh();
    }

    public final void getMoreData(BaseDBRVAdapter adapter) {
        // The tag's hash id is appended to this base path, and createParamMap(page, 10) asks for
        // the current page with ten items.
        String tagResourceListUrl = "http://resource-api.example/api/tag/getTagResourceList/";
        StkResApi.getTagResourceList(this, tagResourceListUrl + sHashId, StkResApi.createParamMap(page, 10),
            new ResultCallback() {
                @Override
                public void onResult(boolean success, String msg, Object data) {
                    List list = (List) data;
                    if (success) {
                        // Page 1 replaces the list and ends the refresh, while later pages append and
                        // end the load-more. The failure branch makes the same choice, so every
                        // request finishes the same way, and a failed later page is asked for again.
                        if (page == 1) {
                            adapter.setList(list);
                            mDataBinding.freshLayout.finishRefresh();
                        } else {
                            adapter.addData(list);
                            mDataBinding.freshLayout.finishLoadMore();
                        }
                    } else {
                        if (page == 1) {
                            mDataBinding.freshLayout.finishRefresh();
                        } else {
                            // For example, a failed request for page 3 steps page back to 2, so
                            // the next load-more sends 3 again.
                            page--;
                            mDataBinding.freshLayout.finishLoadMore();
                        }
                        // The message from the callback is shown on every failure, whether it was
                        // the first page or a later one.
                        ToastUtils.showShort(msg);
                    }
                }
            });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View v, int pos) {
        // The tapped item is read from the field that matches the adapter's type. A click from any
        // other adapter returns without doing anything.
        BaseDBRVAdapter adapter1 = null;
        if (adapter instanceof TutorialAdapter) {
            adapter1 = mTutorialAdapter;
        } else if (adapter instanceof LikeAdapter) {
            adapter1 = mLikeAdapter;
        } else {
            return;
        }
        // The bean is handed over through WebActivity's static field, which WebActivity.initData
        // reads to load its URL, so it has to be set before startActivity.
        WebActivity.mStkResBean = (StkResBean) adapter1.getItem(pos);
        startActivity(WebActivity.class);
    }
}
