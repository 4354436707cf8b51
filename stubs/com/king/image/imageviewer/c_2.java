// Stand-in for the image viewer library's shared launch config read by ImageViewerActivity.
package com.king.image.imageviewer;

import java.util.List;

import viewer.ImageViewerLoader;

public final class c_2 {

    public static final c_2 INSTANCE = new c_2();

    /** Images to show: paths, urls or anything Glide loads. */
    public List<?> a;
    /** Loads one image into a page's ImageView. */
    public ImageViewerLoader b;
    /** Theme resource applied to the viewer, 0 for the manifest's. */
    public int c;
    /** Pages kept alive on each side of the shown one. */
    public int d;

    private c_2() {
    }
}
