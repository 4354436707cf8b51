/*
 * Presents three buttons: pick an image, take a photo, and open history. Picking and photographing
 * each ask for a permission through StkPermissionHelper and launch their activity only inside the
 * onGranted callback. History opens directly, after HistoryActivity's static path field is set to
 * this fragment's folder.
 */
package flc.ast.fragment;

import aldad.alkdj.qo.qpq.R;

import android.Manifest;
import android.view.View;

import flc.ast.activity.CartoonCameraActivity;
import flc.ast.activity.HistoryActivity;
import flc.ast.activity.SelectPicActivity;

import databinding.FragmentMakeBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class MakeFragment extends BaseNoModelFragment<FragmentMakeBinding> {
    @Override
    public int getPageType() {
        return 4;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
         EventStatProxy.getInstance().statEvent5(mActivity,mDataBinding.event5Container);

        mDataBinding.ivHistory.setOnClickListener(this);
        mDataBinding.ivImage.setOnClickListener(this);
        mDataBinding.ivPhotograph.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_make;
    }

    /**
     * The camera permission is requested on every photo tap; CartoonCameraActivity starts only
     * from onGranted, so a refusal leaves the user on this screen.
     */
    private void reqPermissions() {
        StkPermissionHelper.permission(Manifest.permission.CAMERA)
                .reqPermissionDesc(getString(R.string.get_permission_tips))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        startActivity(CartoonCameraActivity.class);
                    }
                }).request();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivImage:
                // Nothing is set or started until onGranted runs; the static mType is written just
                // before the launch, so it is in place when the activity opens.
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
            case R.id.ivPhotograph:
                reqPermissions();
                break;
            case R.id.ivHistory:
                // This path differs from the one BoardFragment sets, so the shared history screen
                // opens with this fragment's path rather than the board's.
                HistoryActivity.mFilePath = "/my_pic_dm";
                startActivity(HistoryActivity.class);
                break;
        }
    }
}
