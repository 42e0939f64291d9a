/*
 * Handles two top-up actions for the navigation layer: it opens the user profile screen for a
 * result and asks Utils to fetch the user state.
 */
package com.pridalio.comico.th.navigation;

import android.app.Activity;
import android.content.Intent;

import com.melralin.navigation.TopUpActionNavigator;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.UserStateVO;
import com.pridalio.comico.th.ui.activity.UserProfileActivity;
import com.pridalio.comico.th.utils.Utils;

public class TopUpActionNavigatorImpl implements TopUpActionNavigator {

    @Override
    public void gotoUserProfileActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, UserProfileActivity.class);
        // The profile screen's result returns to this activity's onActivityResult under
        // requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void updateUserState() {
        // The listener ignores the fetched data, so any effect comes from Utils.getUserState
        // itself.
        Utils.getUserState(new EventListener.BaseListener<UserStateVO>() {
            @Override
            public void onComplete(UserStateVO _data) {
            }
        });
    }
}
