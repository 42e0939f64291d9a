/*
 * Opens the recommended-content screen for one content list, passing the list id as
 * "contentListID".
 */
package com.pridalio.comico.th.navigation;

import android.app.Activity;
import android.content.Intent;

import com.melralin.navigation.main.home.HomeContentListNavigator;
import com.pridalio.comico.th.ui.activity.RecommendContentActivity;

public class HomeContentListNavigatorImpl implements HomeContentListNavigator {
    @Override
    public void openRecommendContent(Activity activity, int contentListID) {
        Intent intent = new Intent(activity, RecommendContentActivity.class);
        intent.putExtra("contentListID", contentListID);
        activity.startActivity(intent);
    }
}
