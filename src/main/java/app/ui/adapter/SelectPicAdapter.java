/*
 * Shows picked media as a three-column grid, registering an empty-state provider alongside the
 * picture provider. Each picture cell loads its path through Glide and shows a check mark for
 * checked entries.
 */
package app.ui.adapter;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class SelectPicAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    public SelectPicAdapter() {
        super(3);
        // The empty provider is registered before the picture provider; 118 is passed through as
        // given.
        addItemProvider(new StkEmptyProvider<SelectMediaEntity>(118));

        addItemProvider(new SelectPicProvider());
    }

    public class SelectPicProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_pic;
        }

        @Override
        public void convert(BaseViewHolder helper, Object data) {
            SelectMediaEntity item = (SelectMediaEntity) data;
            ImageView ivSelectPicImage = helper.getView(R.id.ivSelectPicImage);
            Glide.with(getContext()).load(item.getPath()).into(ivSelectPicImage);
            // INVISIBLE rather than GONE keeps the mark's space, so cell layout does not shift
            // when the check changes.
            helper.getView(R.id.ivSelectPicSelector).setVisibility(item.isChecked() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
