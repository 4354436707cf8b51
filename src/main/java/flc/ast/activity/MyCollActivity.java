/*
 * Shows the collection saved in CollectionStore. Outside edit mode a tap opens the item in
 * WebActivity; in edit mode the user can select items and remove them from the collection. Edit
 * mode is held in LikeAdapter.likeMode and shown by the edit bar: changedState turns it on, and
 * initState turns it off and clears every selection. Each selected bean carries its own selected
 * flag and also sits in mSelFolderList, and tvSelector shows the selected count over the total.
 * Removing items rewrites the stored list and reloads the screen through initData.
 */
package flc.ast.activity;

import aldad.alkdj.qo.qpq.R;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.LikeAdapter;

import databinding.MyCollBinding;

import util.CollectionStore;

import stark.common.bean.StkResBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class MyCollActivity extends BaseAc<MyCollBinding> {

    private LikeAdapter mLikeAdapter;

    /**
     * When true, the next tap on select-all selects every item. initState sets it to true, and
     * hasSelectorAll works it out again after each single tap.
     */
    private boolean mClickSelAll;

    private List<StkResBean> mStkResBeanList;
    private List<StkResBean> mSelFolderList;

    @Override
    public int onCreate() {
        return R.layout.activity_my_coll;
    }

    @Override
    public void initView() {
        mStkResBeanList = new ArrayList<>();
        mSelFolderList = new ArrayList<>();
        mDataBinding.tvTitle.setText(R.string.my_collect);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.tvSelector.setOnClickListener(this);
        mDataBinding.tvSelectorAll.setOnClickListener(this);
        mDataBinding.tvCancellation.setOnClickListener(this);

        mDataBinding.rvColl.setLayoutManager(new LinearLayoutManager(mContext));
        mLikeAdapter = new LikeAdapter();
        mDataBinding.rvColl.setAdapter(mLikeAdapter);
        mLikeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Each call reads the collection fresh from the store, including the reload after
        // cancelColl.
        mStkResBeanList = CollectionStore.getCollections();
        // A missing or empty collection hides the list and shows the empty text; in that case the
        // adapter is not given the new list.
        if (mStkResBeanList == null || mStkResBeanList.size() == 0) {
            mDataBinding.rvColl.setVisibility(View.GONE);
            mDataBinding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            mLikeAdapter.setList(mStkResBeanList);
        }
        // initState runs on every load, so the screen always leaves edit mode once data is loaded
        // or reloaded.
        initState();
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View v, int pos) {
        boolean likeMode = mLikeAdapter.likeMode;
        StkResBean bean = mLikeAdapter.getItem(pos);
        if (likeMode) {
            // The bean's flag and mSelFolderList are updated together, and the contains checks
            // stop the list from holding the same bean twice.
            bean.setSelected(!bean.isSelected());
            mLikeAdapter.notifyDataSetChanged();
            if (bean.isSelected()) {
                if (!mSelFolderList.contains(bean)) {
                    mSelFolderList.add(bean);
                }
            } else {
                if (mSelFolderList.contains(bean)) {
                    mSelFolderList.remove(bean);
                }
            }
            // For example, with 2 of 5 items selected the text becomes the cancel_coll string
            // followed by (2/5).
            mDataBinding.tvSelector.setText(getString(R.string.cancel_coll) + "(" + mSelFolderList.size() + "/" + mStkResBeanList.size() + ")");
            hasSelectorAll();
        } else {
            WebActivity.mStkResBean = bean;
            startActivity(WebActivity.class);
        }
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
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivEdit:
                // Edit mode is entered only when the adapter has items; with none, a toast is
                // shown instead.
                if (mLikeAdapter.getData() == null || mLikeAdapter.getData().size() == 0) {
                    ToastUtils.showShort(R.string.no_data_modify_text);
                } else {
                    changedState();
                }
                mLikeAdapter.notifyDataSetChanged();
                break;
            case R.id.tvSelector:
                if (hasSelector()) {
                    cancelColl();
                } else {
                    ToastUtils.showShort(getString(R.string.no_data_modify_text));
                }
                break;
            case R.id.tvCancellation:
                initState();
                break;
            case R.id.tvSelectorAll:
                // The flag alternates: true selects all and sets it to false, while false clears
                // all and sets it back to true.
                if (mClickSelAll) {
                    mClickSelAll = false;
                    selectAll(true);
                } else {
                    mClickSelAll = true;
                    selectAll(false);
                }
                break;
            default:
                break;
        }
    }

    private void changedState() {
        mDataBinding.ivEdit.setVisibility(View.GONE);
        mDataBinding.ivBack.setVisibility(View.GONE);
        mDataBinding.llEditBar.setVisibility(View.VISIBLE);
        mDataBinding.tvSelectorAll.setVisibility(View.VISIBLE);
        mDataBinding.tvCancellation.setVisibility(View.VISIBLE);
        mDataBinding.tvSelector.setText(getString(R.string.cancel_coll));
        mLikeAdapter.likeMode = true;
        mLikeAdapter.notifyDataSetChanged();
    }

    private void initState() {
        mDataBinding.ivEdit.setVisibility(View.VISIBLE);
        mDataBinding.ivBack.setVisibility(View.VISIBLE);
        mDataBinding.llEditBar.setVisibility(View.GONE);
        mDataBinding.tvSelectorAll.setVisibility(View.GONE);
        mDataBinding.tvCancellation.setVisibility(View.GONE);
        selectAll(false);
        mClickSelAll = true;

        mLikeAdapter.likeMode = false;
        mLikeAdapter.notifyDataSetChanged();
    }

    private void selectAll(boolean isSel) {
        List<StkResBean> list = mLikeAdapter.getData();
        // Returns early when the adapter is empty, so the counter text stays as it was.
        if (list == null || list.size() == 0) return;
        for (StkResBean bean : mLikeAdapter.getData()) {
            boolean selected = bean.isSelected();
            if (isSel) {
                // A bean is added to or removed from mSelFolderList only when its flag actually
                // changes, so the list size stays equal to the number of selected beans.
                if (!selected) {
                    bean.setSelected(true);
                    mSelFolderList.add(bean);
                }
            } else {
                if (selected) {
                    bean.setSelected(false);
                    mSelFolderList.remove(bean);
                }
            }
        }
        mDataBinding.tvSelector.setText(getString(R.string.cancel_coll) + "(" + mSelFolderList.size() + "/" + mStkResBeanList.size() + ")");
        mLikeAdapter.notifyDataSetChanged();
    }

    private boolean hasSelector() {
        for (StkResBean bean : mLikeAdapter.getData()) {
            if (bean.isSelected()) {
                return true;
            }
        }
        return false;
    }

    private void hasSelectorAll() {
        boolean hasSelector = false;
        // Any unselected item makes mClickSelAll true, so the next select-all tap selects
        // everything; it becomes false only when every item is selected. For example, 3 items with
        // 2 selected gives true.
        for (StkResBean bean : mLikeAdapter.getData()) {
            if (!bean.isSelected()) {
                hasSelector = true;
            }
        }
        if (hasSelector) {
            mClickSelAll = true;
        } else {
            mClickSelAll = false;
        }
    }

    private void cancelColl() {
        // After removeAt(i) the later items shift down one place, so i is decremented to check the
        // item that moved into position i.
        for (int i = 0; i < mLikeAdapter.getData().size(); i++) {
            if (mLikeAdapter.getData().get(i).isSelected()) {
                mLikeAdapter.removeAt(i);
                i--;
            }
        }
        mSelFolderList.clear();
        // The remaining items are saved as the whole collection, and initData then reloads them
        // and returns the screen to normal mode.
        CollectionStore.saveCollections(mLikeAdapter.getData());
        initData();
    }
}
