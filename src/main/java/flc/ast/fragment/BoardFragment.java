/*
 * Shows a horizontal strip of four line-art drawables next to history, new and more buttons, and
 * opens the matching activity for each. initView builds the strip's adapter and points its clicks
 * at this fragment. initData then fills that adapter, so it relies on initView having run first.
 * Tapping a strip item hands that item's drawable resource id to CartoonPaintActivity through a
 * static field before launching it.
 */
package flc.ast.fragment;

import aldad.alkdj.qo.qpq.R;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.CartoonPaintActivity;
import flc.ast.activity.HistoryActivity;
import flc.ast.activity.LineDraftActivity;

import java.util.Arrays;

import app.ui.adapter.LineAdapter;

import databinding.FragmentBoardBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class BoardFragment extends BaseNoModelFragment<FragmentBoardBinding> {
    private LineAdapter mLineAdapter;

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initData() {
        // The items are drawable resource ids, so getItem in onItemClickCallback returns an int id
        // rather than an image.
        mLineAdapter.setList(Arrays.asList(R.drawable.xg1a, R.drawable.xg2a, R.drawable.xg3a, R.drawable.xg4a));
    }

    @Override
    public void initView() {
         EventStatProxy.getInstance().statEvent5(mActivity,mDataBinding.event5Container);

        mDataBinding.rvLine.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mLineAdapter = new LineAdapter();
        mDataBinding.rvLine.setAdapter(mLineAdapter);
        mLineAdapter.setOnItemClickListener(this);

        mDataBinding.ivHistory.setOnClickListener(this);
        mDataBinding.ivNew.setOnClickListener(this);
        mDataBinding.tvMore.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_board;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // sImg is static, and the new button does not reset it, so it keeps whatever was last
        // assigned here.
        CartoonPaintActivity.sImg = mLineAdapter.getItem(position);
        startActivity(CartoonPaintActivity.class);
    }

    @Override
    public void onClickCallback(View view) {
        // Stays null for any view id not listed below, so an unlisted click opens nothing.
        Class c = null;
        switch (view.getId()) {
            case R.id.ivNew:
                c = CartoonPaintActivity.class;
                break;
            case R.id.ivHistory:
                // This static folder path is set before the launch; MakeFragment sets a different
                // path before opening the same history screen.
                HistoryActivity.mFilePath = "/my_pic_draw";
                c = HistoryActivity.class;
                break;
            case R.id.tvMore:
                c = LineDraftActivity.class;
                break;
        }
        if (c != null) {
            startActivity(c);
        }
    }
}
