package flc.ast.activity;

import aldad.alkdj.qo.qpq.R;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;

import java.io.File;

import databinding.ActivityPreviewBinding;

import util.StorageUtil;

/**
 * Shows the picture handed over in bitmap and saves it: the paint screen's (sType 4) into
 * "/my_pic_draw", every other (graffiti 0, stickers 1, picked picture 2, camera 3) into "/my_pic_dm".
 * A photo (types 2 and 3) can also go on to graffiti or stickers.
 */
public class PreviewActivity extends BaseAc<ActivityPreviewBinding> {

    public static Bitmap bitmap;
    public static int sType;
    // This screen's own picture and type, kept from its start: a later Preview replaces the static ones
    private final Bitmap mBitmap = bitmap;
    private final int mType = sType;

    @Override
    public int onCreate() {
        return R.layout.activity_preview;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
        mDataBinding.tvGraffiti.setOnClickListener(this);
        mDataBinding.tvSticker.setOnClickListener(this);
        int photoActions = mType == 2 || mType == 3 ? View.VISIBLE : View.GONE;
        mDataBinding.tvGraffiti.setVisibility(photoActions);
        mDataBinding.tvSticker.setVisibility(photoActions);
    }

    @Override
    public void initData() {
        mDataBinding.ivImage.setImageBitmap(mBitmap);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvSave) {
            File file = new File(StorageUtil.getRootPath() + (mType == 4 ? "/my_pic_draw" : "/my_pic_dm"), System.currentTimeMillis() + ".png");
            ToastUtils.showShort(ImageUtils.save(mBitmap, file, Bitmap.CompressFormat.PNG) ? R.string.save_success : R.string.save_failure);
        } else if (id == R.id.tvGraffiti || id == R.id.tvSticker) {
            File file = new File(getCacheDir(), "graffiti.png");
            ImageUtils.save(mBitmap, file, Bitmap.CompressFormat.PNG);
            GraffitiActivity.sImg = file.getPath();
            GraffitiActivity.sType = id == R.id.tvGraffiti ? 0 : 1;
            GraffitiActivity.sTitle = getString(id == R.id.tvGraffiti ? R.string.graffiti : R.string.sticker);
            startActivity(GraffitiActivity.class);
        }
    }
}
