/*
 * Opens the hashtag list, passing the filter flag and the age and gender tag ids as strings under
 * their own keys.
 */
package com.pridalio.comico.th.navigation;

import android.app.Activity;
import android.content.Intent;

import com.melralin.navigation.HashTagListNavigator;
import com.pridalio.comico.th.hashtag.activity.HashTagActivity;

public class HashTagListNavigatorImpl implements HashTagListNavigator {

    @Override
    public void openHashTagList(Activity activity, boolean isFilter, String ageTagId, String genderTagId) {
        Intent intent = new Intent(activity, HashTagActivity.class);
        intent.putExtra("hash_tag_filter", isFilter);
        intent.putExtra("enum_hash_tag_age", ageTagId);
        intent.putExtra("enum_hash_tag_gender", genderTagId);
        activity.startActivity(intent);
    }
}
