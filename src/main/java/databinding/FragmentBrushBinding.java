/*
 * Holds the platform SeekBar of fragment_brush and its size label, both looked up by id once when
 * the binding is created.
 */
package databinding;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Binding of layout fragment_brush.
 */
public class FragmentBrushBinding extends BindingBase {
    public final SeekBar sbSize;
    public final TextView tvSize;

    public FragmentBrushBinding(View root) {
        super(root);
        sbSize = root.findViewById(R.id.sbSize);
        tvSize = root.findViewById(R.id.tvSize);
    }
}
