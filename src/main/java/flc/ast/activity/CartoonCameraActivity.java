/*
 * Runs a live camera preview with a row of filters, an exposure slider, a torch, lens switching
 * and a shutter, and hands each captured frame to PreviewActivity as a bitmap. initView wires the
 * buttons, the slider and the filter list and sets up the camera view, and initData then fills the
 * list, so initView must run first. The CameraListener keeps mCameraOptions set only while a
 * camera is open, and the slider and clickBrightness do nothing while it is null. Picture sizes
 * are limited to the screen, and each picture is decoded at no more than screen size before
 * PreviewActivity is started through its static fields.
 */
package flc.ast.activity;

import aldad.alkdj.qo.qpq.R;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.stark.camera.kit.filter.customfilter.CartoonFilter;

import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.BitmapCallback;

import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;

import app.ui.adapter.FilterAdapter;

import bean.FilterBean;

import databinding.CartoonCameraBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.ProgressConvertUtil;
import stark.common.basic.utils.StkPermissionHelper;

import seekbar.OnRangeChangedListener;
import seekbar.RangeSeekBar;

import com.otaliastudios.cameraview.filter.Filters;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class CartoonCameraActivity extends BaseAc<CartoonCameraBinding> {

    /**
     * Capabilities of the open camera. It is null before the first open, after a close and after
     * an error, and other methods use that to tell that no camera is ready.
     */
    private CameraOptions mCameraOptions;
    /**
     * Whether the ivBright button last toggled the exposure panel on. It starts true and flips on
     * each tap.
     */
    private boolean mClickBright = true;
    private FilterAdapter mFilterAdapter;
    /**
     * Torch state toggled by clickFlash. False means Flash.OFF.
     */
    private boolean mIsSwitch;

    /**
     * Shows or hides the exposure panel only once a camera is open and reports that exposure
     * correction is supported. Otherwise it returns, with a toast when correction is unsupported.
     * initView calls this before any camera opens, so that call returns at once.
     */
    private void clickBrightness() {
        if (mCameraOptions == null) return;
        if (!mCameraOptions.isExposureCorrectionSupported()) {
            ToastUtils.showShort(R.string.not_support_exposure_adjust_tip);
            return;
        }
        mDataBinding.llBright.setVisibility(mDataBinding.llBright.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void initCameraView() {
        // Binding the view to this activity's lifecycle lets CameraView open and close the camera
        // along with the activity.
        mDataBinding.cameraView.setLifecycleOwner(this);
        int screenWidth = DensityUtil.getWith(this);
        // Keeps picture sizes whose pixel count is at most the screen's, e.g. 1080 x 2340 =
        // 2,527,200.
        SizeSelector areaSize = SizeSelectors.maxArea(screenWidth * DensityUtil.getHeight(this));
        // Only sizes whose width equals the screen width
        SizeSelector widthSize = SizeSelectors.withFilter(candidate -> candidate.getWidth() == screenWidth);
        // A size must pass both selectors: its width must equal the screen width and its pixel
        // count must not exceed the screen's.
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(areaSize, widthSize));
        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onCameraClosed() {
                // Cleared so that the slider and the brightness button stop acting on a closed
                // camera.
                mCameraOptions = null;
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
                mCameraOptions = null;
            }

            @Override
            public void onCameraOpened(@NonNull CameraOptions options) {
                updateOnCameraOpened(options);
            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                // Chooses the bitmap bounds. A picture with more pixels than the screen is decoded
                // within screen bounds, and any other picture keeps its own size. For example, a
                // 4000 x 3000 result (12,000,000 pixels) on a 1080 x 2340 screen (2,527,200
                // pixels) gets w = 1080 and h = 2340, while a 1080 x 1920 result stays 1080 x
                // 1920.
                Size size = result.getSize();
                int width = size.getWidth();
                int height = size.getHeight();
                int screenWidth = DensityUtil.getWith(mContext);
                int screenHeight = DensityUtil.getHeight(mContext);
                int w, h;
                if (width * height > screenWidth * screenHeight) {
                    w = screenWidth;
                    h = screenHeight;
                } else {
                    w = width;
                    h = height;
                }
                result.toBitmap(w, h, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(@Nullable Bitmap bitmap) {
                        // PreviewActivity reads the bitmap and type 3 from static fields, so both
                        // are set before it starts. The bitmap is nullable and may arrive as null.
                        PreviewActivity.bitmap = bitmap;
                        PreviewActivity.sType = 3;
                        startActivity(PreviewActivity.class);
                    }
                });
            }

            @Override
            public void onVideoRecordingStart() {

            }

            @Override
            public void onVideoRecordingEnd() {

            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {

            }
        });
    }

    /**
     * Flips the torch mode. The selected state of ivLight mirrors it, so the icon shows whether
     * the torch is on.
     */
    private void clickFlash() {
        mIsSwitch = !mIsSwitch;
        mDataBinding.cameraView.setFlash(mIsSwitch ? Flash.TORCH : Flash.OFF);
        mDataBinding.ivLight.setSelected(mIsSwitch);
    }

    private void clickSwitchCamera() {
        // Any facing other than BACK switches to BACK.
        mDataBinding.cameraView.setFacing(mDataBinding.cameraView.getFacing() == Facing.BACK ? Facing.FRONT : Facing.BACK);
    }

    private void clickTakePicture() {
        // Ignores shutter taps while a capture is in progress, so only one picture is taken at a
        // time.
        if (mDataBinding.cameraView.isTakingPicture()) return;
        mDataBinding.cameraView.takePicture();
    }

    /**
     * Builds the runtime permission list: storage and camera always, and the microphone only when
     * getAudio is neither null nor OFF.
     */
    private String[] getPermissions() {
        final Collection<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.CAMERA);
        final Audio audio = mDataBinding.cameraView.getAudio();
        if (audio != null && audio != Audio.OFF) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        return permissions.toArray(new String[permissions.size()]);
    }

    private void updateOnCameraOpened(@NonNull CameraOptions options) {
        // Called from onCameraOpened. It stores the options that clickBrightness and the slider
        // need.
        mCameraOptions = options;
    }

    /**
     * Requires initView to have created mFilterAdapter. The numbers index Filters.values(), so
     * reordering that enum changes which filters appear. Only the first entry starts selected.
     */
    @Override
    public void initData() {
        List<FilterBean> mFilterList = new ArrayList<>();
        mFilterList.add(new FilterBean(Filters.values()[0].newInstance(), R.drawable.filters1, true));
        mFilterList.add(new FilterBean(Filters.values()[5].newInstance(), R.drawable.filters2, false));
        mFilterList.add(new FilterBean(Filters.values()[2].newInstance(), R.drawable.filters3, false));
        mFilterList.add(new FilterBean(Filters.values()[3].newInstance(), R.drawable.filters4, false));
        mFilterList.add(new FilterBean(Filters.values()[4].newInstance(), R.drawable.filters5, false));
        mFilterList.add(new FilterBean(Filters.values()[14].newInstance(), R.drawable.filters6, false));
        mFilterList.add(new FilterBean(Filters.values()[6].newInstance(), R.drawable.filters7, false));
        mFilterList.add(new FilterBean(Filters.values()[8].newInstance(), R.drawable.filters8, false));
        // The last entry uses the kit's CartoonFilter rather than a Filters value.
        mFilterList.add(new FilterBean(new CartoonFilter(), R.drawable.filters12, false));
        mFilterAdapter.setList(mFilterList);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        clickBrightness();
        initCameraView();
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivBright.setOnClickListener(this);
        mDataBinding.ivPicShot.setOnClickListener(this);
        mDataBinding.ivLight.setOnClickListener(this);
        mDataBinding.ivReversal.setOnClickListener(this);
        mDataBinding.ivFilter.setOnClickListener(this);
        mDataBinding.ivLocPic.setOnClickListener(this);
        mDataBinding.ivClose.setOnClickListener(this);

        // The slider starts at (max - min) / 2, for example 50 on a 0 to 100 bar. Until the user
        // drags, the label shows that progress rather than an exposure value.
        float max = mDataBinding.sbBright.getMaxProgress();
        float min = mDataBinding.sbBright.getMinProgress();
        mDataBinding.sbBright.setProgress((max - min) / 2);
        mDataBinding.tvBright.setText(String.valueOf((max - min) / 2));
        mDataBinding.sbBright.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Only user drags change exposure, and only while a camera is open.
                if (isFromUser) {
                    if (mCameraOptions == null) return;
                    // Converts the integer progress, scaled by the bar's max progress, into a
                    // value in the camera's exposure correction range. That value is applied and
                    // shown in the label.
                    float value = ProgressConvertUtil.progress2value((int) leftValue,
                        mCameraOptions.getExposureCorrectionMinValue(), mCameraOptions.getExposureCorrectionMaxValue(), (int) view.getMaxProgress());
                    mDataBinding.cameraView.setExposureCorrection(value);
                    mDataBinding.tvBright.setText(String.valueOf(value));
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mFilterAdapter = new FilterAdapter();
        mDataBinding.rvFilter.setAdapter(mFilterAdapter);
        mFilterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Redraws the list only when the selection moves, but reapplies the tapped filter
                // either way.
                if (mFilterAdapter.selectedPosition != position) {
                    mFilterAdapter.selectedPosition = position;
                    mFilterAdapter.notifyDataSetChanged();
                }
                mDataBinding.cameraView.setFilter(mFilterAdapter.getItem(position).filter);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every button drops taps that FastClickUtil rates as too quick.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivBright:
                // Toggles the panel by this flag, separately from clickBrightness, which toggles
                // by current visibility.
                mClickBright = !mClickBright;
                mDataBinding.llBright.setVisibility(mClickBright ? View.VISIBLE : View.GONE);
                break;
            case R.id.ivClose:
                mDataBinding.llFilter.setVisibility(View.GONE);
                break;
            case R.id.ivFilter:
                mDataBinding.llFilter.setVisibility(View.VISIBLE);
                break;
            case R.id.ivLight:
                clickFlash();
                break;
            case R.id.ivLocPic:
                // Opens the picture picker only after the media permission is granted. mType 2 is
                // handed over statically and is set before startActivity.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(R.string.pic_req_media_per_tip1))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            SelectPicActivity.mType = 2;
                            startActivity(SelectPicActivity.class);
                        }
                    }).request();
                break;
            case R.id.ivPicShot:
                clickTakePicture();
                break;
            case R.id.ivReversal:
                clickSwitchCamera();
                break;
            default:
                // Ids not handled here fall through to BaseAc.
                super.onClick(v);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_cartoon_camera;
    }
}
