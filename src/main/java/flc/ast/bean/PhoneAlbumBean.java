/*
 * Holds the saved pictures of one day for the history list. Each day and each picture carries its
 * own selected flag, which the list's selection logic reads and writes.
 */
package flc.ast.bean;

import java.util.List;

/**
 * The saved pictures of one day.
 */
public class PhoneAlbumBean {
    /**
     * The day label shown for the group, such as "2024/01/01" in HistoryTest.
     */
    private final String time;
    /**
     * The caller's list is kept as is, not copied, so changes to it show through this bean.
     */
    private final List<ClassBean> classBeanList;
    private boolean selected;

    public PhoneAlbumBean(String time, List<ClassBean> classBeanList) {
        this.time = time;
        this.classBeanList = classBeanList;
    }

    public String getTime() {
        return time;
    }

    public List<ClassBean> getClassBeanList() {
        return classBeanList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * One saved picture.
     */
    public static class ClassBean {
        private final String name;
        private final String path;
        /**
         * HistoryTest passes a millisecond timestamp here.
         */
        private final long time;
        private boolean selected;

        public ClassBean(String name, String path, long time) {
            this.name = name;
            this.path = path;
            this.time = time;
        }

        public String getPath() {
            return path;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
