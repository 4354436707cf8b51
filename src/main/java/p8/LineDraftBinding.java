package p8;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingBase;

/**
 * Binding of layout activity_line_draft.
 */
public class LineDraftBinding extends BindingBase {
    public final TextView a;
    public final FrameLayout b;
    public final RecyclerView c;

    public LineDraftBinding(View root) {
        super(root);
        a = root.findViewById(R.id.ivBack);
        b = root.findViewById(R.id.llContainer);
        c = root.findViewById(R.id.rvLineDraft);
    }
}
