/*
 * Opens the coin screen, optionally on its subscription view, and reuses an existing instance of
 * it.
 */
package com.pridalio.comico.th.navigation;

import android.app.Activity;
import android.content.Intent;

import com.melralin.navigation.CoinNavigator;
import com.pridalio.comico.th.ui.activity.CoinActivity;

public class CoinNavigatorImpl implements CoinNavigator {

    @Override
    public void openCoin(Activity activity, boolean isSubscription) {
        Intent intent = new Intent(activity, CoinActivity.class);
        intent.putExtra("OPEN_SUBSCRIPTION", isSubscription);
        // REORDER_TO_FRONT brings an existing CoinActivity to the top instead of stacking a new
        // one. setFlags replaces any flags set earlier.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
    }
}
