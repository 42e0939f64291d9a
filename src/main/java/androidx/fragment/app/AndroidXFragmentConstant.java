/*
 * Exposes one public static string key; not final, so callers may reassign it.
 */
package androidx.fragment.app;

public class AndroidXFragmentConstant {
    public static String RESTORE_CHILD_FRAGMENT_TAG = "android:support:fragments";
}
