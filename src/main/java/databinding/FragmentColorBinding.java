/*
 * Holds the single RecyclerView of fragment_color, found by id under the fragment's root at
 * construction.
 */
package databinding;

import aldad.alkdj.qo.qpq.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout fragment_color.
 */
public class FragmentColorBinding extends BindingBase {
    public final RecyclerView rvColor;

    public FragmentColorBinding(View root) {
        super(root);
        rvColor = root.findViewById(R.id.rvColor);
    }
}
