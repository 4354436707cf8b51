/*
 * Lists the images found in a folder under the storage root, grouped by the day they were last
 * modified, and lets the user view one, or enter edit mode to select, delete or share files.
 * Loading runs in the background through RxUtil: it fills the shared AlbumRepository list, and the
 * result goes to PhoneAlbumAdapter, where each date group holds its ClassBean children. Selection
 * is kept twice: on the bean flags that drive the checkboxes, and in the shared SelectionManager,
 * whose count callback updates the delete label and the select-all state. The flag field switches
 * between view mode (1) and edit mode (2), and is pushed into the adapter's mode.
 */
package flc.ast.activity;

import aldad.alkdj.qo.qpq.R;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.king.image.imageviewer.ImageViewerActivity;
import com.king.image.imageviewer.ImageViewerConfig;

import androidx.core.app.ActivityOptionsCompat;

import flc.ast.BaseAc;
import flc.ast.bean.PhoneAlbumBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.adapter.AlbumChildAdapter;
import app.ui.adapter.PhoneAlbumAdapter;

import databinding.ActivityHistoryBinding;

import album.AlbumComparator;
import album.AlbumRepository;
import album.SelectionManager;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

import util.DateFormatHolder;
import com.blankj.utilcode.util.FileUtils;
import util.MediaFileFilter;
import util.StorageUtil;
import com.blankj.utilcode.util.UriUtils;

import viewer.ImageViewerLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class HistoryActivity extends BaseAc<ActivityHistoryBinding> {

    /**
     * Shared selection singleton; cleared in initData so selections left from an earlier screen
     * are not counted.
     */
    private SelectionManager mInstance;
    private PhoneAlbumAdapter mPhoneAlbumAdapter;

    /**
     * Whether every image is selected; flipped by the select-all button and recomputed from the
     * selection count.
     */
    private boolean hasSelectAll;
    private int flag; //1，查看模式，2，编辑模式
    private int totalIndex; //总个数

    /**
     * Folder path relative to StorageUtil.getRootPath(), read when loading starts; it must be set
     * before this screen opens.
     */
    public static String mFilePath;

    @Override
    public int onCreate() {
        return R.layout.activity_history;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.eventContainer);
        flag = 1;
        hasSelectAll = false;
        totalIndex = 0;
        mDataBinding.ivFileManageBack.setOnClickListener(this);
        mDataBinding.ivFileManageEdit.setOnClickListener(this);
        mDataBinding.tvFileManageCancel.setOnClickListener(this);
        mDataBinding.tvFileManageSelectAll.setOnClickListener(this);
        mDataBinding.tvFileManageDelete.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
    }

    @Override
    public void initData() {
        showDialog(getString(R.string.loading));
        mDataBinding.tvTitle.setText(R.string.history);
        SelectionManager selectionManager;
        // Lazy creation under the class lock, so concurrent callers end up with one shared
        // SelectionManager.
        synchronized (SelectionManager.class) {
            if (SelectionManager.sInstance == null) {
                SelectionManager.sInstance = new SelectionManager();
            }
            selectionManager = SelectionManager.sInstance;
        }
        mInstance = selectionManager;
        mInstance.selectedList.clear();
        // Registering the listener before any selection makes the delete label and hasSelectAll
        // track every later add or remove.
        mInstance.observe(iDataChangeListener);
        mDataBinding.rvAlbum.setLayoutManager(new LinearLayoutManager(mContext));
        mPhoneAlbumAdapter = new PhoneAlbumAdapter();
        mDataBinding.rvAlbum.setAdapter(mPhoneAlbumAdapter);
        mPhoneAlbumAdapter.mode = flag;
        // The group selector view is registered as a child-click target, so taps on it reach
        // onItemClickCallback alongside whole-item taps.
        mPhoneAlbumAdapter.addChildClickViewIds(R.id.ivPhoneAlbumSelector);
        mPhoneAlbumAdapter.setOnItemClickListener(this);
        mPhoneAlbumAdapter.setOnItemChildClickListener(this);
        getPicData();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Edit mode swaps back/edit for cancel/select-all and shows the delete/share bar; the
            // adapter is fully refreshed so rows redraw in the new mode.
            case R.id.ivFileManageEdit:
                mDataBinding.ivFileManageBack.setVisibility(View.GONE);
                mDataBinding.ivFileManageEdit.setVisibility(View.GONE);
                mDataBinding.tvFileManageCancel.setVisibility(View.VISIBLE);
                mDataBinding.tvFileManageSelectAll.setVisibility(View.VISIBLE);
                mDataBinding.editBottomBar.setVisibility(View.VISIBLE);
                flag = 2;
                mPhoneAlbumAdapter.mode = flag;
                mPhoneAlbumAdapter.notifyDataSetChanged();
                break;
            case R.id.ivFileManageBack:
                finish();
                break;
            case R.id.tvFileManageCancel:
                mDataBinding.ivFileManageBack.setVisibility(View.VISIBLE);
                mDataBinding.ivFileManageEdit.setVisibility(View.VISIBLE);
                mDataBinding.tvFileManageCancel.setVisibility(View.GONE);
                mDataBinding.tvFileManageSelectAll.setVisibility(View.GONE);
                mDataBinding.editBottomBar.setVisibility(View.GONE);
                flag = 1;
                // Cancelling clears every selection, both the bean flags and the shared manager,
                // before returning to view mode.
                setHasSelectAll(false);
                mPhoneAlbumAdapter.mode = flag;
                mPhoneAlbumAdapter.notifyDataSetChanged();
                break;
            case R.id.tvFileManageSelectAll:
                // The toggle relies on hasSelectAll also being updated by the count listener, so
                // after the user selects every image by hand, the next tap deselects.
                hasSelectAll = !hasSelectAll;
                setHasSelectAll(hasSelectAll);
                break;
            // Delete and share clicks fall through to the base class here.
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvFileManageDelete: //执行删除文件
                startDelete();
                break;
            case R.id.tvShare: //分享
                startShare();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View v, int pos) {
        ImageViewerConfig config = ImageViewerConfig.INSTANCE;
        if (adapter instanceof PhoneAlbumAdapter) {
            // Tapping a group's selector flips the group and sets all its children to the same
            // value, then adds or removes them all from the shared selection.
            if (v.getId() == R.id.ivPhoneAlbumSelector) { //数据item的全选
                PhoneAlbumBean albumBean = mPhoneAlbumAdapter.getItem(pos);
                albumBean.setSelected(!albumBean.isSelected());
                for (PhoneAlbumBean.ClassBean classBean : albumBean.getClassBeanList()) {
                    classBean.setSelected(albumBean.isSelected());
                }
                mPhoneAlbumAdapter.notifyDataSetChanged();
                if (albumBean.isSelected()) {
                    mInstance.addAll(albumBean.getClassBeanList());
                } else {
                    mInstance.removeAll(albumBean.getClassBeanList());
                }
            }
        } else if (adapter instanceof AlbumChildAdapter) {
            AlbumChildAdapter childAdapter = (AlbumChildAdapter) adapter;
            PhoneAlbumBean.ClassBean album = childAdapter.getItem(pos);
            // In view mode, a tap opens the single tapped image in the full-screen viewer; the
            // config singleton is overwritten on each tap so no images or loader from an earlier
            // tap remain.
            if (flag == 1) {
                Intent intent;
                String imgPath = album.getPath();
                config.images = null;
                config.imageLoader = null;
                config.theme = R.style.ImageViewerTheme;
                config.offscreenPageLimit = 3;
                ArrayList imgList = new ArrayList<>();
                imgList.add(imgPath);
                config.images = imgList;
                config.imageLoader = new ImageViewerLoader(3);
                intent = new Intent(this, ImageViewerActivity.class);
                ActivityOptionsCompat activityOptions;
                // With a clicked view, a shared-element transition named shared_element is used;
                // without one, a custom enter/exit animation is used.
                if (v != null) {
                    activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(this, v, "shared_element");
                } else {
                    activityOptions = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.iv_anim_in, R.anim.iv_anim_out);
                }
                startActivity(intent, activityOptions.toBundle());
            } else {
                // In edit mode, a tap toggles that image, then marks its group selected only if
                // every child in the group is now selected, so the group checkbox follows its
                // children.
                album.setSelected(!album.isSelected());
                childAdapter.notifyDataSetChanged();
                boolean allSelected = true;
                for (PhoneAlbumBean.ClassBean classBean : childAdapter.getData()) {
                    if (!classBean.isSelected()) {
                        allSelected = false;
                        break;
                    }
                }
                childAdapter.album.setSelected(allSelected);
                mPhoneAlbumAdapter.notifyDataSetChanged();
                if (album.isSelected()) {
                    mInstance.add(album, true);
                } else {
                    mInstance.remove(album, true);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInstance != null) {
            // Passing null replaces this activity's listener on the shared manager, so it is not
            // kept as the callback after the screen closes.
            mInstance.observe(null);
        }
    }

    private void startDelete() { //执行删除文件
        if (mInstance.selectedList.size() == 0) {
            ToastUtils.showShort(R.string.delete_tips);
            return;
        } else {
            // Walks every group and child; a selected child is deleted through the content
            // resolver, dropped from the selection, and removed from its list. Decrementing the
            // index after a removal makes the next pass read the element that shifted into that
            // slot, so adjacent selected items are not skipped.
            for (int i = 0; i < mPhoneAlbumAdapter.getData().size(); i++) {
                for (int j = 0; j < mPhoneAlbumAdapter.getData().get(i).getClassBeanList().size(); j++) {
                    if (mPhoneAlbumAdapter.getData().get(i).getClassBeanList().get(j).isSelected()) {
                        String path = mPhoneAlbumAdapter.getData().get(i).getClassBeanList().get(j).getPath();
                        Uri filesUri = UriUtils.file2Uri(new File(path));
                        mContext.getContentResolver().delete(filesUri, null, null);
                        mInstance.remove(mPhoneAlbumAdapter.getData().get(i).getClassBeanList().get(j), true);
                        mPhoneAlbumAdapter.getData().get(i).getClassBeanList().remove(j);
                        j--;
                    }
                }
                // A group is removed only when its own selected flag is set, which happens once
                // all of its children were selected.
                if (mPhoneAlbumAdapter.getData().get(i).isSelected()) {
                    mPhoneAlbumAdapter.getData().remove(i);
                    i--;
                }
            }
            mPhoneAlbumAdapter.notifyDataSetChanged();
            // The total is recomputed after deletion, so the select-all comparison in the count
            // listener matches the remaining images.
            getTotalCount();
            // When nothing is left, the empty view replaces the list and the toolbar shows back
            // and edit again.
            if (mPhoneAlbumAdapter.getData().size() == 0) {
                mDataBinding.emptyView.setVisibility(View.VISIBLE);
                mDataBinding.rvAlbum.setVisibility(View.GONE);

                mDataBinding.ivFileManageBack.setVisibility(View.VISIBLE);
                mDataBinding.ivFileManageEdit.setVisibility(View.VISIBLE);
                mDataBinding.tvFileManageCancel.setVisibility(View.GONE);
                mDataBinding.tvFileManageSelectAll.setVisibility(View.GONE);
                mDataBinding.editBottomBar.setVisibility(View.GONE);
            }
            ToastUtils.showShort(R.string.delete_success);
        }
    }

    private void startShare() { //分享
        // Sharing uses the shared manager's list, not the bean flags, and passes the file paths of
        // every selected image.
        List<PhoneAlbumBean.ClassBean> selectedList = mInstance.selectedList;
        if (selectedList.size() == 0) {
            ToastUtils.showShort(R.string.share_tips);
            return;
        } else {
            ArrayList<String> imagePaths = new ArrayList<>();
            for (PhoneAlbumBean.ClassBean classBean : selectedList) {
                imagePaths.add(classBean.getPath());
            }
            IntentUtil.shareImagesPath(mContext, imagePaths);
        }
    }

    private SelectionManager.DataChangeListener iDataChangeListener = new SelectionManager.DataChangeListener() {
        @Override
        public void onCountChanged(int selectCount) {
            mDataBinding.tvFileManageDelete.setText(getString(R.string.delete_name, selectCount));
            // The select-all state is true exactly when the selected count equals the image total;
            // for example, groups of 4, 2 and 1 give a total of 7, so selecting all 7 sets it.
            hasSelectAll = (selectCount == totalIndex);
        }
    };

    private void getTotalCount() {
        // Sums children across all groups, so the count is of images, not date groups.
        totalIndex = 0;
        for (PhoneAlbumBean bean : mPhoneAlbumAdapter.getData()) {
            totalIndex += bean.getClassBeanList().size();
        }
    }

    private void getPicData() {
        RxUtil.create(new RxUtil.Callback<List<PhoneAlbumBean>>() {
            @Override
            public void doBackground(@NonNull ObservableEmitter<List<PhoneAlbumBean>> emitter) {
                //扫描保存下管理文件
                AlbumRepository repository;
                synchronized (AlbumRepository.class) {
                    if (AlbumRepository.sInstance == null) {
                        AlbumRepository.sInstance = new AlbumRepository();
                    }
                    repository = AlbumRepository.sInstance;
                }
                // The folder is looked up under the storage root, and only files accepted by
                // MediaFileFilter are listed; a missing folder leaves files null and yields an
                // empty list.
                String path = mFilePath;
                // The repository list is shared and is cleared before rebuilding, so every load
                // replaces earlier results instead of appending to them.
                repository.albums.clear();
                List<File> files = null;
                if (FileUtils.isFileExists(FileUtils.getFileByPath(StorageUtil.getRootPath() + path))) {
                    files = FileUtils.listFilesInDirWithFilter(FileUtils.getFileByPath(StorageUtil.getRootPath() + path), new MediaFileFilter(), false);
                }
                Map<String, List<PhoneAlbumBean.ClassBean>> map = new HashMap<>();
                // 根据日期分组图片
                if (files != null) {
                    for (File file : files) {
                        long lastModifyTime = file == null ? -1 : file.lastModified();
                        // Files are bucketed by last-modified day, so two files changed on the
                        // same calendar day land in one group, whatever their times.
                        String date = DateFormatHolder.format(lastModifyTime, "yyyy/MM/dd");
                        List<PhoneAlbumBean.ClassBean> childBeans;
                        if (map.containsKey(date)) {
                            childBeans = map.get(date);
                        } else {
                            childBeans = new ArrayList<>();
                            map.put(date, childBeans);
                        }
                        PhoneAlbumBean.ClassBean albumBean = new PhoneAlbumBean.ClassBean(file.getName(), file.getPath(), file.lastModified());
                        childBeans.add(albumBean);
                    }
                }
                // HashMap iteration order is arbitrary, so the groups are sorted with
                // AlbumComparator before they are emitted.
                for (String date : map.keySet()) {
                    PhoneAlbumBean album = new PhoneAlbumBean(date, map.get(date));
                    repository.albums.add(album);
                }
                Collections.sort(repository.albums, new AlbumComparator());
                emitter.onNext(repository.albums);
            }

            @Override
            public void accept(List<PhoneAlbumBean> list) {
                // A null or empty result shows the empty view; the adapter still receives the
                // list, the image total is recounted, and the loading dialog opened in initData is
                // closed.
                if (list == null || list.size() == 0) {
                    mDataBinding.emptyView.setVisibility(View.VISIBLE);
                    mDataBinding.rvAlbum.setVisibility(View.GONE);
                } else {
                    mDataBinding.emptyView.setVisibility(View.GONE);
                    mDataBinding.rvAlbum.setVisibility(View.VISIBLE);
                }
                mPhoneAlbumAdapter.setList(list);
                getTotalCount();
                dismissDialog();
            }
        });
    }

    public void setHasSelectAll(boolean isAll) {
        // Collects every child into one list so the shared manager is updated in a single addAll
        // or removeAll call, after the group and child flags are set to match.
        List<PhoneAlbumBean.ClassBean> selectList = new ArrayList<>();
        for (PhoneAlbumBean bean : mPhoneAlbumAdapter.getData()) {
            bean.setSelected(isAll);
            selectList.addAll(bean.getClassBeanList());
            for (PhoneAlbumBean.ClassBean classBean : bean.getClassBeanList()) {
                classBean.setSelected(isAll);
            }
        }
        if (isAll) {
            mInstance.addAll(selectList);
        } else {
            mInstance.removeAll(selectList);
        }
        mPhoneAlbumAdapter.notifyDataSetChanged();
    }

}
