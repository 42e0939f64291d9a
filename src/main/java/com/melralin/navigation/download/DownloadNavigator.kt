/*
 * Declares how callers open the download screen for a title, passing a request code for the
 * result.
 */
package com.melralin.navigation.download

import android.app.Activity

interface DownloadNavigator {
    fun openDownloadForResult(
        requestCode: Int,
        activity: Activity,
        titleId: Int,
        contentType: String,
        titleName: String
    )
}
