/*
 * Holds the back control, the llContainer frame and the list of activity_line_draft. llContainer
 * is a FrameLayout despite its prefix, so LinearLayout calls on it would not compile.
 */
package databinding;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_line_draft.
 */
public class LineDraftBinding extends BindingBase {
    public final TextView ivBack;
    public final FrameLayout llContainer;
    public final RecyclerView rvLineDraft;

    public LineDraftBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.ivBack);
        llContainer = root.findViewById(R.id.llContainer);
        rvLineDraft = root.findViewById(R.id.rvLineDraft);
    }
}
