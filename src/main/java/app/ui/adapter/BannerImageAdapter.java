/*
 * Feeds a banner with images given as drawable resource ids. Each page inflates the item_banner
 * layout into a holder that keeps its ImageView. The page then sets that view's image from the id.
 */
package app.ui.adapter;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter {
    public BannerImageAdapter(List mDatas) {
        super(mDatas);
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner's RecyclerView attaches the holder view itself.
        View inflate = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        return new BannerViewHolder(inflate);
    }

    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
        // Each item must be an Integer resource id: a null item fails unboxing with
        // NullPointerException and any other type throws ClassCastException.
        int res = (int) data;
        bannerViewHolder.imageView.setImageResource(res);
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.ivImage);
        }
    }
}
