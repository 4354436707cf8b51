/*
 * Holds the color list, the platform SeekBar and the size label of fragment_paint; these are the
 * brush binding's sbSize and tvSize plus fragment_color's rvColor, each found by id once.
 */
package databinding;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout fragment_paint.
 */
public class FragmentPaintBinding extends BindingBase {
    public final RecyclerView rvColor;
    public final SeekBar sbSize;
    public final TextView tvSize;

    public FragmentPaintBinding(View root) {
        super(root);
        rvColor = root.findViewById(R.id.rvColor);
        sbSize = root.findViewById(R.id.sbSize);
        tvSize = root.findViewById(R.id.tvSize);
    }
}
