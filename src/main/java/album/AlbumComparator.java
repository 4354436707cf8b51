package album;

import flc.ast.bean.PhoneAlbumBean;

import java.util.Comparator;

/**
 * Orders day groups newest first; their times are "yyyy/MM/dd", which sort as text.
 */
public class AlbumComparator implements Comparator<PhoneAlbumBean> {
    @Override
    public int compare(PhoneAlbumBean o1, PhoneAlbumBean o2) {
        return o2.getTime().compareTo(o1.getTime());
    }
}
