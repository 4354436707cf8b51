/*
 * Lists phone albums, each row showing its time, child count and selector, plus a nested
 * three-column grid of its images. Each bind creates a fresh AlbumChildAdapter, passes down mode
 * and the album, fills it with the album's children and reuses this adapter's click listeners.
 * Listeners must therefore be set on this adapter before rows bind.
 */
package app.ui.adapter;

import aldad.alkdj.qo.qpq.R;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.PhoneAlbumBean;

import java.util.List;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class PhoneAlbumAdapter extends StkProviderMultiAdapter<PhoneAlbumBean> {

    /**
     * Copied into each child adapter's selectMode at bind time.
     */
    public int mode;// 为1时隐藏选择框，并传给子列表

    public PhoneAlbumAdapter() {
        addItemProvider(new PhoneAlbumProvider());
    }

    public class PhoneAlbumProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_phone_album;
        }

        @Override
        public void convert(BaseViewHolder helper, Object data) {
            PhoneAlbumBean bean = (PhoneAlbumBean) data;
            helper.setText(R.id.tvPhoneAlbumTime, bean.getTime());
            // The child count fills the format argument of album_size_name; an empty album shows
            // 0.
            helper.setText(R.id.tvPhoneAlbumSize, context.getString(R.string.album_size_name, bean.getClassBeanList().size()));
            helper.getView(R.id.ivPhoneAlbumSelector).setSelected(bean.isSelected());
            helper.setGone(R.id.ivPhoneAlbumSelector, mode == 1);
            RecyclerView rvPhoneAlbumChild = helper.getView(R.id.rvPhoneAlbumChild);

            rvPhoneAlbumChild.setLayoutManager(new GridLayoutManager(getContext(), 3));
            AlbumChildAdapter adapterChild = new AlbumChildAdapter();
            rvPhoneAlbumChild.setAdapter(adapterChild);
            // Set before setList, so the first child bind already sees the mode.
            adapterChild.selectMode = mode;
            adapterChild.album = bean;
            List<PhoneAlbumBean.ClassBean> classBeanList = bean.getClassBeanList();
            adapterChild.setList(classBeanList);
            // Child clicks reach the parent's listeners with the child adapter and the child's
            // position, not this adapter's.
            adapterChild.setOnItemClickListener(PhoneAlbumAdapter.this.getOnItemClickListener());
            adapterChild.setOnItemLongClickListener(PhoneAlbumAdapter.this.getOnItemLongClickListener());
        }
    }
}
