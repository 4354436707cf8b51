/*
 * Holds the EditText and the color list of fragment_edit_text. The field keeps the view itself,
 * not its text, so the current text has to be read from etText when it is needed.
 */
package databinding;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout fragment_edit_text.
 */
public class FragmentEditTextBinding extends BindingBase {
    public final EditText etText;
    public final RecyclerView rvColor;

    public FragmentEditTextBinding(View root) {
        super(root);
        etText = root.findViewById(R.id.etText);
        rvColor = root.findViewById(R.id.rvColor);
    }
}
