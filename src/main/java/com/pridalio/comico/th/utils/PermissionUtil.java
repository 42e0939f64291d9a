/*
 * Asks the user, once until the next reset, for every dangerous permission in a fixed list that
 * the activity does not hold yet. checkPermission runs each name through isRuntimePermission,
 * checks the grant for the ones that pass, and on API 23 and above sends all missing ones in a
 * single request and returns false; in every other case it returns true. The static
 * requestPermission flag is shared by all callers: the first checkPermission call sets it, later
 * calls skip all checks, and only reset clears it. getRequestState exposes that flag, and
 * getInstance hands out the shared object.
 */
package com.pridalio.comico.th.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    /**
     * Request code passed to requestPermissions, so the activity can match the result in
     * onRequestPermissionsResult.
     */
    public static final int PERMISSION_REQUEST = 0x45;
    private static PermissionUtil instance;
    /**
     * Static, so it outlives the instance; it is set on the first check and cleared only by reset.
     */
    private static boolean requestPermission = false;
    /**
     * Only entries whose base protection level is dangerous are checked at all; normal, signature
     * or unknown names are skipped, so this list may safely hold more than is ever requested.
     */
    String[] permissions = new String[]{
            "android.permission.INTERNET",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.ACCESS_WIFI_STATE",
            "android.permission.CHANGE_WIFI_STATE",
            "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.WAKE_LOCK",
            "com.android.launcher.permission.INSTALL_SHORTCUT",
            "android.permission.VIBRATE",
            "android.permission.MOUNT_UNMOUNT_FILESYSTEMS",
            "android.permission.SYSTEM_ALERT_WINDOW",
            "android.permission.WRITE_SETTINGS",
            "android.permission.READ_LOGS",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.RECEIVE_BOOT_COMPLETED",
            "android.permission.CAMERA",
    };

    public static PermissionUtil getInstance() {
        // The instance is created lazily on first use; every later call returns that same object.
        if (instance == null) {
            synchronized (PermissionUtil.class) {
                instance = new PermissionUtil();
            }
        }

        return instance;
    }

    public boolean checkPermission(Activity activity) {
        // Once the flag is set this block is skipped and true comes back without looking at
        // grants, so a true result after the first call does not mean the permissions are held.
        if (!requestPermission) {
            requestPermission = true;

            //Check permission for SDK version >= M ( API:Build.VERSION_CODES.M )
            List<String> ListPermissionNeededRequest = new ArrayList<>();
            // Each name is filtered twice: it must be a dangerous permission, and it must not be
            // granted yet.
            for (String permission : permissions) {
                if (!isRuntimePermission(activity, permission)) {
                    continue;
                }
                int check = ContextCompat.checkSelfPermission(activity, permission);
                if (check != PackageManager.PERMISSION_GRANTED) {// not granted yet
                    ListPermissionNeededRequest.add(permission);
                }
            }

            // Below API 23 nothing is requested and the method falls through to true, even when
            // the list is not empty.
            if (!ListPermissionNeededRequest.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// request needed

                ActivityCompat.requestPermissions(activity,
                        ListPermissionNeededRequest.toArray(new String[ListPermissionNeededRequest.size()]),
                        PERMISSION_REQUEST);
                // False means the system dialog was started; the outcome arrives later in the
                // activity's permission callback with PERMISSION_REQUEST.
                return false;
            }
        }

        return true;
    }

    private static boolean isRuntimePermission(Activity activity, String permission) {
        try {
            PermissionInfo info = activity.getPackageManager().getPermissionInfo(permission, 0);
            // Masking drops the flag bits so that only the base level is compared, so a dangerous
            // permission that carries extra flags still counts as runtime.
            return (info.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS;
        } catch (PackageManager.NameNotFoundException e) {
            // A name the package manager does not know is treated as not runtime, so it is never
            // requested.
            return false;
        }
    }

    public void reset() {
        // Lets the next checkPermission call check and request again.
        requestPermission = false;
    }

    public boolean getRequestState() {
        return requestPermission;
    }
}
