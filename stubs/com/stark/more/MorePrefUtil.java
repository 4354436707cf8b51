// Stand-in for the maker's "more" settings store (library not served): whether the personal
// recommendation setting is offered, and the user's choice, kept in the app's preferences.
package com.stark.more;

import com.blankj.utilcode.util.SPUtils;

public class MorePrefUtil {

    private static final String SP_NAME = "more_pref";
    public static final String KEY_SHOW_PERSONAL_RECOMMEND = "show_personal_recommend";
    private static final String KEY_PERSONAL_RECOMMEND = "personal_recommend";

    public static boolean showPersonalRecommend() {
        return SPUtils.getInstance(SP_NAME).getBoolean(KEY_SHOW_PERSONAL_RECOMMEND, true);
    }

    public static boolean isPersonalRecommendOpened() {
        return SPUtils.getInstance(SP_NAME).getBoolean(KEY_PERSONAL_RECOMMEND, true);
    }

    public static void setPersonalRecommendOpened(boolean opened) {
        SPUtils.getInstance(SP_NAME).put(KEY_PERSONAL_RECOMMEND, opened);
    }
}
