/*
 * Holds final references to the eleven views of the activity_history layout, each looked up by id
 * under the root once, at construction, so the screen can read them directly as fields.
 */
package databinding;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_history.
 */
public class ActivityHistoryBinding extends BindingBase {
    public final LinearLayout editBottomBar;
    public final TextView emptyView;
    public final FrameLayout eventContainer;
    /**
     * ivFileManageBack and ivFileManageEdit are TextViews despite their prefix, so ImageView calls
     * on them would not compile.
     */
    public final TextView ivFileManageBack;
    public final TextView ivFileManageEdit;
    public final RecyclerView rvAlbum;
    public final TextView tvFileManageCancel;
    public final TextView tvFileManageDelete;
    public final TextView tvFileManageSelectAll;
    public final TextView tvShare;
    public final TextView tvTitle;

    /**
     * The super call first stores this binding as the root view's tag; the lookups that follow
     * only read the view tree.
     */
    public ActivityHistoryBinding(View root) {
        super(root);
        editBottomBar = root.findViewById(R.id.editBottomBar);
        emptyView = root.findViewById(R.id.emptyView);
        eventContainer = root.findViewById(R.id.eventContainer);
        ivFileManageBack = root.findViewById(R.id.ivFileManageBack);
        ivFileManageEdit = root.findViewById(R.id.ivFileManageEdit);
        rvAlbum = root.findViewById(R.id.rvAlbum);
        tvFileManageCancel = root.findViewById(R.id.tvFileManageCancel);
        tvFileManageDelete = root.findViewById(R.id.tvFileManageDelete);
        tvFileManageSelectAll = root.findViewById(R.id.tvFileManageSelectAll);
        tvShare = root.findViewById(R.id.tvShare);
        tvTitle = root.findViewById(R.id.tvTitle);
    }
}
