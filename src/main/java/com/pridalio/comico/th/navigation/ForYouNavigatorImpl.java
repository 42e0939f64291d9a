/*
 * Opens the For You screen with no extras.
 */
package com.pridalio.comico.th.navigation;

import android.app.Activity;
import android.content.Intent;

import com.melralin.navigation.ForYouNavigator;
import com.pridalio.comico.th.ui.activity.ForYouActivity;

public class ForYouNavigatorImpl implements ForYouNavigator {

    @Override
    public void openForYou(Activity activity) {
        Intent intent = new Intent(activity, ForYouActivity.class);
        activity.startActivity(intent);
    }
}
