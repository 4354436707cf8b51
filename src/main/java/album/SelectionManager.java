/*
 * Keeps one shared list of selected pictures, each held at most once, and reports the list size to
 * a single listener, which a later observe call replaces. add and remove can skip the report so a
 * caller can batch changes; addAll and removeAll report once after the whole batch.
 */
package album;

import flc.ast.bean.PhoneAlbumBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures selected in the history screen; its one listener hears each new count.
 */
public class SelectionManager {
    public static SelectionManager sInstance;

    public final List<PhoneAlbumBean.ClassBean> selectedList = new ArrayList<>();
    private DataChangeListener mListener;

    public interface DataChangeListener {
        void onCountChanged(int selectCount);
    }

    public void observe(DataChangeListener listener) {
        mListener = listener;
    }

    public void add(PhoneAlbumBean.ClassBean bean, boolean notify) {
        // The contains check means adding a bean that is already selected leaves the count
        // unchanged, though a report still goes out when notify is true.
        if (!selectedList.contains(bean)) selectedList.add(bean);
        if (notify) notifyCount();
    }

    public void remove(PhoneAlbumBean.ClassBean bean, boolean notify) {
        selectedList.remove(bean);
        if (notify) notifyCount();
    }

    public void addAll(List<PhoneAlbumBean.ClassBean> beans) {
        for (PhoneAlbumBean.ClassBean bean : beans) add(bean, false);
        notifyCount();
    }

    public void removeAll(List<PhoneAlbumBean.ClassBean> beans) {
        selectedList.removeAll(beans);
        notifyCount();
    }

    private void notifyCount() {
        if (mListener != null) mListener.onCountChanged(selectedList.size());
    }
}
