/*
 * Holds final references to the fifteen views of activity_cartoon_camera, from the CameraView and
 * the filter list to the brightness bar, each found by id under the root when the binding is
 * built.
 */
package databinding;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraView;

import seekbar.RangeSeekBar;

/**
 * Binding of layout activity_cartoon_camera.
 */
public class CartoonCameraBinding extends BindingBase {
    public final CameraView cameraView;
    public final FrameLayout container;
    public final TextView ivBack;
    public final TextView ivBright;
    public final TextView ivClose;
    public final TextView ivFilter;
    public final TextView ivLight;
    public final TextView ivLocPic;
    public final TextView ivPicShot;
    public final TextView ivReversal;
    public final LinearLayout llBright;
    public final LinearLayout llFilter;
    public final RecyclerView rvFilter;
    /**
     * sbBright is the RangeSeekBar from the seekbar package, not the android.widget.SeekBar used
     * by the brush and paint bindings, so its listener and value calls follow that class.
     */
    public final RangeSeekBar sbBright;
    public final TextView tvBright;

    /**
     * Every field is assigned exactly once here, as final requires; a lookup that finds nothing
     * stores null instead of failing.
     */
    public CartoonCameraBinding(View root) {
        super(root);
        cameraView = root.findViewById(R.id.cameraView);
        container = root.findViewById(R.id.container);
        ivBack = root.findViewById(R.id.ivBack);
        ivBright = root.findViewById(R.id.ivBright);
        ivClose = root.findViewById(R.id.ivClose);
        ivFilter = root.findViewById(R.id.ivFilter);
        ivLight = root.findViewById(R.id.ivLight);
        ivLocPic = root.findViewById(R.id.ivLocPic);
        ivPicShot = root.findViewById(R.id.ivPicShot);
        ivReversal = root.findViewById(R.id.ivReversal);
        llBright = root.findViewById(R.id.llBright);
        llFilter = root.findViewById(R.id.llFilter);
        rvFilter = root.findViewById(R.id.rvFilter);
        sbBright = root.findViewById(R.id.sbBright);
        tvBright = root.findViewById(R.id.tvBright);
    }
}
