// Stand-in for the image viewer library's loader: puts one image into an ImageView through Glide.
package viewer;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageViewerLoader {

    private final ImageView.ScaleType mScaleType;

    /** @param scaleType ordinal of ImageView.ScaleType (3 = FIT_CENTER); out of range gives FIT_CENTER */
    public ImageViewerLoader(int scaleType) {
        ImageView.ScaleType[] types = ImageView.ScaleType.values();
        mScaleType = scaleType >= 0 && scaleType < types.length ? types[scaleType] : ImageView.ScaleType.FIT_CENTER;
    }

    public void load(ImageView imageView, Object image) {
        imageView.setScaleType(mScaleType);
        Glide.with(imageView).load(image).into(imageView);
    }
}
