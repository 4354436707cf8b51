/*
 * Binds one item_pen_color cell as two plain Views, colorView and ringView, so only View methods
 * can be called on them without a cast.
 */
package databinding;

import aldad.alkdj.qo.qpq.R;

import android.view.View;

/**
 * Binding of layout item_pen_color.
 */
public class PenColorItemBinding extends BindingBase {
    public final View colorView;
    public final View ringView;

    public PenColorItemBinding(View root) {
        super(root);
        colorView = root.findViewById(R.id.colorView);
        ringView = root.findViewById(R.id.ringView);
    }
}
