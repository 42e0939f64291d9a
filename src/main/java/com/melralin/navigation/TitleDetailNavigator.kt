/*
 * Declares opening the detail screen for one title, identified by its integer id and a
 * TitleContentType.
 */
package com.melralin.navigation

import android.app.Activity
import com.melralin.navigation.title_detail.TitleContentType

interface TitleDetailNavigator {


    fun openTitleDetail(
        activity: Activity,
        titleId: Int,
        contentType: TitleContentType
    )

}
