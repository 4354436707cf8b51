// Stand-in for the image viewer library's shared launch config read by ImageViewerActivity.
package com.king.image.imageviewer;

import java.util.List;

import viewer.ImageViewerLoader;

public final class ImageViewerConfig {

    public static final ImageViewerConfig INSTANCE = new ImageViewerConfig();

    /** Images to show: paths, urls or anything Glide loads. */
    public List<?> images;
    /** Loads one image into a page's ImageView. */
    public ImageViewerLoader imageLoader;
    /** Theme resource applied to the viewer, 0 for the manifest's. */
    public int theme;
    /** Pages kept alive on each side of the shown one. */
    public int offscreenPageLimit;

    private ImageViewerConfig() {
    }
}
