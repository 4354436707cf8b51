/*
 * Holds the five views of fragment_board, each found by id once under the fragment's root.
 */
package databinding;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout fragment_board.
 */
public class FragmentBoardBinding extends BindingBase {
    public final FrameLayout event5Container;
    public final TextView ivHistory;
    public final TextView ivNew;
    public final RecyclerView rvLine;
    public final TextView tvMore;

    /**
     * event5Container is a FrameLayout and ivHistory, ivNew and tvMore are TextViews; a view of
     * another class under any of these ids throws ClassCastException here.
     */
    public FragmentBoardBinding(View root) {
        super(root);
        event5Container = root.findViewById(R.id.event5Container);
        ivHistory = root.findViewById(R.id.ivHistory);
        ivNew = root.findViewById(R.id.ivNew);
        rvLine = root.findViewById(R.id.rvLine);
        tvMore = root.findViewById(R.id.tvMore);
    }
}
