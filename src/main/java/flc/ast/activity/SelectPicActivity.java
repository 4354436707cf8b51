/*
 * Shows the image files found under the device's public DCIM and Pictures folders and opens
 * PreviewActivity with the one the user taps. initData builds the list of paths in RxUtil's
 * doBackground and emits it. accept then fills the adapter with that list. A tap decodes the
 * chosen file into PreviewActivity's static bitmap and copies the static mType into
 * PreviewActivity.sType before starting it, so both statics must be set before that start.
 */
package flc.ast.activity;

import aldad.alkdj.qo.qpq.R;

import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.SelectPicAdapter;

import databinding.ActivitySelectPicBinding;

import stark.common.basic.utils.RxUtil;

import util.MediaFileFilter;

/**
 * Lists the pictures of the device's DCIM and Pictures folders; the picked one goes to
 * PreviewActivity as type mType.
 */
public class SelectPicActivity extends BaseAc<ActivitySelectPicBinding> {

    /**
     * Static, so callers set it before opening this screen. It is read only at tap time and keeps
     * its last value until something sets it again.
     */
    public static int mType;
    private SelectPicAdapter mSelectPicAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_select_pic;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mSelectPicAdapter = new SelectPicAdapter();
        mDataBinding.rvSelectPic.setAdapter(mSelectPicAdapter);
        // The activity handles both back and item clicks itself, through onClickCallback and
        // onItemClickCallback.
        mSelectPicAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The scan runs in doBackground and only emits the list. accept is the step that touches
        // the adapter.
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(@NonNull ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> list = new ArrayList<>();
                // DCIM is scanned before Pictures, so the list holds DCIM files first. A file that
                // sits in both trees would appear twice.
                for (String dir : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES}) {
                    // The true argument makes the listing recurse into subfolders. MediaFileFilter
                    // keeps only regular files with an image extension.
                    for (File file : FileUtils.listFilesInDirWithFilter(Environment.getExternalStoragePublicDirectory(dir), new MediaFileFilter(), true)) {
                        list.add(new SelectMediaEntity(file.getPath()));
                    }
                }
                // One emission carries the whole list, even when it is empty, so the adapter is
                // always set exactly once.
                emitter.onNext(list);
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                mSelectPicAdapter.setList(list);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The full file is decoded on the main thread at tap time. BitmapFactory.decodeFile
        // returns null for a file it cannot decode, and that null is what PreviewActivity
        // receives.
        PreviewActivity.bitmap = BitmapFactory.decodeFile(mSelectPicAdapter.getItem(position).getPath());
        PreviewActivity.sType = mType;
        startActivity(PreviewActivity.class);
    }
}
