/*
 * Holds the back control and the SwitchCompat of activity_setting. The switch field is typed
 * SwitchCompat, so a plain Switch under that id would fail the cast.
 */
package databinding;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Binding of layout activity_setting.
 */
public class ActivitySettingBinding extends BindingBase {
    public final TextView ivBack;
    public final SwitchCompat swPersonal;

    public ActivitySettingBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.ivBack);
        swPersonal = root.findViewById(R.id.swPersonal);
    }
}
