package com.pridalio.comico.th.navigation;

import android.app.Activity;
import android.content.Intent;

import com.melralin.navigation.GachaNavigator;
import com.pridalio.comico.th.ui.event.GachaActivity;

public class GachaNavigatorImpl implements GachaNavigator {
    /**
     * Starts GachaActivity with no extras and expects no result.
     */
    @Override
    public void openGachaActivity(Activity activity) {
        Intent intent = new Intent(activity, GachaActivity.class);
        activity.startActivity(intent);
    }
}
