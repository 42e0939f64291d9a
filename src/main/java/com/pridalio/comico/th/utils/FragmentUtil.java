package com.pridalio.comico.th.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Puts a fragment into a container of an activity, in place of the one there, or takes it out.
 */
public class FragmentUtil {

    public static void attachFragment(FragmentActivity activity, int containerId, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss();
    }

    public static void removeFragment(FragmentActivity activity, Fragment fragment) {
        if (fragment == null) return;
        activity.getSupportFragmentManager().beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss();
    }
}
