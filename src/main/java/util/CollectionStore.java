package util;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import stark.common.bean.StkResBean;

/**
 * The favourite tutorials, kept as JSON in the app's preferences.
 */
public class CollectionStore {
    private static final String KEY = "collections";

    /** The stored favourites, or null when none were ever stored. */
    public static List<StkResBean> getCollections() {
        String json = SPUtils.getInstance().getString(KEY, null);
        return json == null ? null : new Gson().fromJson(json, new TypeToken<List<StkResBean>>() {}.getType());
    }

    public static void saveCollections(List<StkResBean> list) {
        SPUtils.getInstance().put(KEY, new Gson().toJson(list));
    }
}
