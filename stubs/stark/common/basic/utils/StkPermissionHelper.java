// Stand-in for the maker's permission helper (library not served): calls onGranted at once when the
// permissions are held, else asks the top activity for them and calls onGranted or onDenied with the
// answer. "stark.permission.ACCESS_IMAGE_VIDEO" stands for the permission that reads images.
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {

    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";
    private static final int REQUEST_CODE = 0x5354;
    private static ACallback sPending;

    public static abstract class ACallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }

    public static Builder permission(String... permissions) {
        return new Builder(permissions);
    }

    public static class Builder {
        private final List<String> mPermissions = new ArrayList<>();
        private String mDesc;
        private ACallback mCallback;

        Builder(String[] permissions) {
            for (String permission : permissions) {
                if (ACCESS_IMAGE_VIDEO.equals(permission)) {
                    permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
                }
                mPermissions.add(permission);
            }
        }

        public Builder reqPermissionDesc(String desc) {
            mDesc = desc;
            return this;
        }

        public Builder callback(ACallback callback) {
            mCallback = callback;
            return this;
        }

        public void request() {
            Activity activity = ActivityUtils.getTopActivity();
            List<String> missing = new ArrayList<>();
            for (String permission : mPermissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                if (mCallback != null) mCallback.onGranted();
                return;
            }
            if (mDesc != null) ToastUtils.showShort(mDesc);
            sPending = mCallback;
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /** Called by the base activity with the system's answer. */
    public static void onRequestResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE || sPending == null) return;
        ACallback callback = sPending;
        sPending = null;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }
}
