package com.gun0912.tedpermission;

import java.util.List;

/** Stand-in (TedPermission 2.x, not served): hears whether the asked permissions were granted. */
public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
