package album;

import flc.ast.bean.PhoneAlbumBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The album list shared by the history screens.
 */
public class AlbumRepository {
    public static AlbumRepository sInstance;

    public final List<PhoneAlbumBean> albums = new ArrayList<>();
}
