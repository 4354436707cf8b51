/*
 * Holds the back control and the picture list of activity_select_pic, found by id once when the
 * binding is built; an id absent from the layout leaves its field null.
 */
package databinding;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_select_pic.
 */
public class ActivitySelectPicBinding extends BindingBase {
    public final TextView ivBack;
    public final RecyclerView rvSelectPic;

    public ActivitySelectPicBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.ivBack);
        rvSelectPic = root.findViewById(R.id.rvSelectPic);
    }
}
