/*
 * Shows a two-column grid of twelve drawable resources and, when one is tapped, passes its
 * resource id to CartoonPaintActivity through that class's static sImg field before starting it.
 * initView builds the grid and adapter, initData then fills that adapter, and the back icon
 * finishes the screen.
 */
package flc.ast.activity;

import aldad.alkdj.qo.qpq.R;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.Line2Adapter;

import databinding.LineDraftBinding;

import stark.common.basic.event.EventStatProxy;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class LineDraftActivity extends BaseAc<LineDraftBinding> {

    private Line2Adapter mLineAdapter2;

    @Override
    public int onCreate() {
        return R.layout.activity_line_draft;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.llContainer);

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.rvLineDraft.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The adapter is created here but filled only in initData, so initData has to run after
        // initView or mLineAdapter2 would still be null.
        mLineAdapter2 = new Line2Adapter();
        mDataBinding.rvLineDraft.setAdapter(mLineAdapter2);
        mLineAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The static field is set before startActivity so the new screen can read it.
                // getItem returns the drawable id from the list built in initData, so position 0
                // gives R.drawable.xg1a.
                CartoonPaintActivity.sImg = mLineAdapter2.getItem(position);
                startActivity(CartoonPaintActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        List<Integer> listData2 = new ArrayList<>();
        listData2.add(R.drawable.xg1a);
        listData2.add(R.drawable.xg2a);
        listData2.add(R.drawable.xg3a);
        listData2.add(R.drawable.xg4a);
        listData2.add(R.drawable.xg5a);
        listData2.add(R.drawable.xg6a);
        listData2.add(R.drawable.xg7a);
        listData2.add(R.drawable.xg8a);
        listData2.add(R.drawable.xg9a);
        listData2.add(R.drawable.xg10a);
        listData2.add(R.drawable.xg11a);
        listData2.add(R.drawable.xg12a);
        // setList replaces whatever the adapter held, so running initData again still shows twelve
        // items rather than twenty-four.
        mLineAdapter2.setList(listData2);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled here; every other click goes to the base class.
        if (v.getId() == R.id.ivBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }
}
