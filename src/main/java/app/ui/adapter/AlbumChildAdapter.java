/*
 * Shows the images of one phone album as grid cells, loading each child's path with Glide. Each
 * cell's selector mirrors the child's selected flag and is hidden when selectMode is 1.
 * PhoneAlbumAdapter builds one of these per album row and sets selectMode and album before it
 * hands over the child list.
 */
package app.ui.adapter;

import aldad.alkdj.qo.qpq.R;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.PhoneAlbumBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class AlbumChildAdapter extends StkProviderMultiAdapter<PhoneAlbumBean.ClassBean> {

    /**
     * Read only inside convert, so a change appears only in cells bound after it, or after the
     * list is notified.
     */
    public int selectMode;// 为1时隐藏选择框
    /**
     * The parent album whose children are shown; PhoneAlbumAdapter assigns it on each bind.
     */
    public PhoneAlbumBean album;

    public AlbumChildAdapter() {
        super(3);

        addItemProvider(new AlbumChildProvider());

        notifyDataSetChanged();
    }

    public class AlbumChildProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_album_child;
        }

        @Override
        public void convert(BaseViewHolder helper, Object data) {
            PhoneAlbumBean.ClassBean bean = (PhoneAlbumBean.ClassBean) data;
            ImageView ivAlbumChildImage = helper.getView(R.id.ivAlbumChildImage);

            Glide.with(getContext()).load(bean.getPath()).into(ivAlbumChildImage);
            // The selected state is set even when the selector is about to be hidden, so it is
            // already correct if the mode changes back.
            helper.getView(R.id.ivAlbumChildSelector).setSelected(bean.isSelected());
            helper.setGone(R.id.ivAlbumChildSelector, selectMode == 1);
        }
    }
}
