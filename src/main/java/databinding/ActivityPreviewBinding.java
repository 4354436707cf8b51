/*
 * Holds the image and four text controls of activity_preview. PreviewActivity shows its bitmap in
 * ivImage, sets click handling on the other four, and hides tvGraffiti and tvSticker unless the
 * type is 2 or 3.
 */
package databinding;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout activity_preview.
 */
public class ActivityPreviewBinding extends BindingBase {
    public final TextView ivBack;
    public final ImageView ivImage;
    public final TextView tvGraffiti;
    public final TextView tvSave;
    public final TextView tvSticker;

    public ActivityPreviewBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.ivBack);
        ivImage = root.findViewById(R.id.ivImage);
        tvGraffiti = root.findViewById(R.id.tvGraffiti);
        tvSave = root.findViewById(R.id.tvSave);
        tvSticker = root.findViewById(R.id.tvSticker);
    }
}
