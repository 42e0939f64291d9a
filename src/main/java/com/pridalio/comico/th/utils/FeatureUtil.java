package com.pridalio.comico.th.utils;

/**
 * Which parts of the older screens this build shows. This build is the full one: novels, books,
 * gifts, the login choices and the list switch are all shown, and a guest is asked to link an
 * account before the profile or a top-up.
 */
public class FeatureUtil {

    public static boolean isOnlyReleaseComic() {
        return false;
    }

    public static boolean isHideLogin() {
        return false;
    }

    public static boolean isHideLoginPayCoTW() {
        return false;
    }

    public static boolean isHideGift() {
        return false;
    }

    public static boolean isHideSwitch() {
        return false;
    }

    public static boolean needCheckToken() {
        return true;
    }
}
