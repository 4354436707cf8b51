/*
 * Pairs a camera filter with its thumbnail drawable id and a mutable flag that marks it as the
 * chosen one.
 */
package bean;

import com.otaliastudios.cameraview.filter.Filter;

/**
 * A camera filter with its thumbnail.
 */
public class FilterBean {
    public Filter filter;
    public int imageRes;
    public boolean selected;

    public FilterBean(Filter filter, int imageRes, boolean selected) {
        this.filter = filter;
        this.imageRes = imageRes;
        this.selected = selected;
    }
}
