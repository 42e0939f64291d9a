/*
 * Opens a package detail screen for a result, or the package list screen. The package type is
 * COMIC or NOVEL, chosen by the isWebComic flag.
 */
package com.pridalio.comico.th.navigation;

import android.app.Activity;
import android.content.Intent;

import com.melralin.navigation.PackageNavigator;
import com.pridalio.comico.th.enums.EnumPackageType;
import com.pridalio.comico.th.ui.packages.PackageDetailActivity;
import com.pridalio.comico.th.ui.packages.PackageListActivity;

public class PackageNavigatorImpl implements PackageNavigator {

    @Override
    public void openPackageActivity(Activity activity, int selectedPackageID, boolean isWebComic) {
        // Ids of 0 or below open nothing. For example, openPackageActivity(activity, 0, true)
        // returns at once.
        if (selectedPackageID <= 0) {
            return;
        }

        Intent intent = new Intent(activity, PackageDetailActivity.class);
        intent.putExtra("packageID", selectedPackageID);
        if (isWebComic) {
            intent.putExtra("packageType", EnumPackageType.COMIC.isValue());
        } else {
            intent.putExtra("packageType", EnumPackageType.NOVEL.isValue());
        }
        // Request code 400 lets the calling activity recognise this screen's result in
        // onActivityResult.
        activity.startActivityForResult(intent, 400);
    }

    @Override
    public void openPackageListActivity(Activity activity) {
        Intent intent = new Intent(activity, PackageListActivity.class);
        activity.startActivity(intent);
    }
}
