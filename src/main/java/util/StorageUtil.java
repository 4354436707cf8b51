package util;

import com.blankj.utilcode.util.Utils;

/**
 * Where the app keeps its saved pictures: its own folder in external storage.
 */
public class StorageUtil {
    public static String getRootPath() {
        return Utils.getApp().getExternalFilesDir(null).getPath();
    }
}
