/*
 * Opens the hashtag detail screen for the id given.
 */
package com.pridalio.comico.th.navigation;

import android.app.Activity;
import android.content.Intent;

import com.melralin.navigation.HashTagNavigator;
import com.pridalio.comico.th.hashtag.activity.DetailHashTagActivity;

public class HashTagNavigatorImpl implements HashTagNavigator {

    @Override
    public void openHashTag(Activity activity, int id) {
        Intent intent = new Intent(activity, DetailHashTagActivity.class);
        // The key "hash_tag_id" is the same one AppNavigatorImpl uses for this screen.
        intent.putExtra("hash_tag_id", id);
        activity.startActivity(intent);
    }
}
