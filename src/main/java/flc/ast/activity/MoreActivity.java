package flc.ast.activity;

import aldad.alkdj.qo.qpq.R;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import flc.ast.BaseAc;

import java.util.List;

import mb.ResultCallback;

import app.ui.adapter.LikeAdapter;
import app.ui.adapter.TutorialAdapter;

import p6.RefreshRunnable;

import p8.MoreBinding;

import r6.RefreshState;

import s6.RefreshFooterView;

import stark.common.api.StkResApi;
import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

import t6.RefreshHeaderView;

import w2.ItemAdapter;

import w6.RefreshListener;

/**
 * Lists tag resources page by page. sTitle, sHashId and sEnterType are static inputs and must be
 * set before this screen starts.
 */
public class MoreActivity extends BaseAc<MoreBinding> {

    public static String sTitle;
    public static String sHashId;
    public static int sEnterType;

    public int page;

    private TutorialAdapter mTutorialAdapter;
    private LikeAdapter mLikeAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_more;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.c);

        mDataBinding.b.setOnClickListener(this);
        mDataBinding.e.setText(sTitle);

        // Entry types 0 and 1 share the two-column tutorial grid. Type 2 uses a vertical
        // LikeAdapter list with likeMode off. Any other value creates no adapter, and initData
        // then skips setRefresh.
        switch (sEnterType) {
            case 0:
            case 1: {
                mDataBinding.d.setLayoutManager(new GridLayoutManager(mContext, 2));
                mTutorialAdapter = new TutorialAdapter();
                mDataBinding.d.setAdapter(mTutorialAdapter);
                mTutorialAdapter.setOnItemClickListener(this);
                break;
            }
            case 2: {
                mDataBinding.d.setLayoutManager(new LinearLayoutManager(mContext));
                mLikeAdapter = new LikeAdapter();
                mLikeAdapter.likeMode = false;
                mLikeAdapter.notifyDataSetChanged();
                mDataBinding.d.setAdapter(mLikeAdapter);
                mLikeAdapter.setOnItemClickListener(this);
                break;
            }
        }
    }

    @Override
    public void initData() {
        // These branches must match initView, because setRefresh uses the adapter created there.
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
        mDataBinding.a.t(new RefreshHeaderView(mContext));
        mDataBinding.a.s(new RefreshFooterView(mContext));
        SmartRefreshLayout refreshLayout = mDataBinding.a;
        // One listener handles both pull-to-refresh and load-more
        refreshLayout.d0 = refreshLayout.c0 = new RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // A refresh restarts at page 1, so the callback replaces the list instead of
                // appending to it.
                page = 1;
                getMoreData(adapter);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // page is advanced before the request, and the callback reads it to choose between
                // append and replace.
                page++;
                getMoreData(adapter);
            }
        };
        refreshLayout.B = refreshLayout.B || !refreshLayout.U;

        // Trigger the first refresh automatically
        int delay = refreshLayout.E0 ? 0 : 400;
        int duration = refreshLayout.f;
        float dragRate = refreshLayout.p0 / 2.0F + 0.5F;
        int headerHeight = refreshLayout.j0;
        // headerHeight cancels out, so the ratio equals dragRate. For example, p0 = 0.5 gives
        // 0.75. The 1 in the denominator only avoids dividing by zero, and a height of 0 yields a
        // ratio of 0.
        float dragRatio = dragRate * headerHeight * 1.0F / (headerHeight != 0 ? headerHeight : 1);
        // The first load is scheduled only while the state is None and m(A) holds. Otherwise
        // nothing loads until the user pulls.
        if (refreshLayout.z0 == RefreshState.None && refreshLayout.m(refreshLayout.A)) {
            RefreshRunnable runnable = new RefreshRunnable(refreshLayout, dragRatio, duration, false);
            refreshLayout.setViceState(RefreshState.Refreshing);
            // The runnable waits 400 ms unless E0 is set, in which case it runs synchronously.
            if (delay > 0) {
                refreshLayout.x0_3.postDelayed(runnable, delay);
            } else {
                runnable.run();
            }
        }
    }

    public final void getMoreData(BaseDBRVAdapter adapter) {
        String tagResourceListUrl = "http://resource-api.example/api/tag/getTagResourceList/";
        // Page size is fixed at 10, and sHashId is appended to the path.
        StkResApi.getTagResourceList(this, tagResourceListUrl + sHashId, StkResApi.createParamMap(page, 10),
            new ResultCallback() {
                @Override
                public void onResult(boolean success, String msg, Object data) {
                    List list = (List) data;
                    if (success) {
                        // Page 1 replaces the list and ends with j(), while later pages append and
                        // end with h(). The failure branch makes the same j()/h() choice, so every
                        // request finishes the same way.
                        if (page == 1) {
                            adapter.setList(list);
                            mDataBinding.a.j();
                        } else {
                            adapter.addData(list);
                            mDataBinding.a.h();
                        }
                    } else {
                        if (page == 1) {
                            mDataBinding.a.j();
                        } else {
                            mDataBinding.a.h();
                        }
                        ToastUtils.c(msg);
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
    public void onItemClickCallback(ItemAdapter<?, ?> adapter, View v, int pos) {
        // The clicked adapter is mapped back to its field so getItem can be cast to StkResBean.
        // Adapters of any other type are ignored.
        BaseDBRVAdapter adapter1 = null;
        if (adapter instanceof TutorialAdapter) {
            adapter1 = mTutorialAdapter;
        } else if (adapter instanceof LikeAdapter) {
            adapter1 = mLikeAdapter;
        } else {
            return;
        }
        // WebActivity dereferences mStkResBean in initData, so it must be set before starting.
        WebActivity.mStkResBean = (StkResBean) adapter1.getItem(pos);
        startActivity(WebActivity.class);
    }
}
