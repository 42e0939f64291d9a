/*
 * Declares opening the hashtag list, where the age and gender filters default to empty strings.
 */
package com.melralin.navigation

import android.app.Activity

interface HashTagListNavigator {

    fun openHashTagList(
        activity: Activity,
        isFilter : Boolean,
        hashTagAge : String = "",
        hashTagGender : String = ""
    )

}
