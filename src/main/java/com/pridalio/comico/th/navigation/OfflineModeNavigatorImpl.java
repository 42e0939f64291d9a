/*
 * Opens the list of downloaded items for offline reading.
 */
package com.pridalio.comico.th.navigation;

import android.app.Activity;
import android.content.Intent;

import com.melralin.navigation.OfflineModeNavigator;
import com.pridalio.comico.th.ui.download.activity.ShowDownloadListActivity;

public class OfflineModeNavigatorImpl implements OfflineModeNavigator {
    @Override
    public void openOfflineMode(Activity activity) {
        Intent intent = new Intent(activity, ShowDownloadListActivity.class);
        activity.startActivity(intent);
    }
}
