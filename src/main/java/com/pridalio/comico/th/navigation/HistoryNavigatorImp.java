/*
 * Opens the coin history screen and reuses an existing instance if one is already in the task.
 */
package com.pridalio.comico.th.navigation;

import android.app.Activity;
import android.content.Intent;

import com.melralin.navigation.profile.HistoryNavigator;
import com.pridalio.comico.th.ui.activity.NewCoinHistoryActivity;

public class HistoryNavigatorImp implements HistoryNavigator {

    @Override
    public void openHistory(Activity activity) {
        Intent intent = new Intent(activity, NewCoinHistoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
    }
}
