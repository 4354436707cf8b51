// Stand-in for the maker's resource bean: one item of the tutorial feed (read and stored with Gson).
package stark.common.bean;

public class StkResBean {

    private String name;
    private String thumbUrl;
    private String url;
    /** ISO date-time with offset, e.g. "2024-03-05T10:20:30+08:00". */
    private String createAt;
    /** UI selection state; transient so Gson neither stores nor reads it. */
    private transient boolean selected;

    public String getName() {
        return name;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getCreateAt() {
        return createAt;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
