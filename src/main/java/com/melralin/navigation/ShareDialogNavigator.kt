/*
 * Declares showing a share dialog from a Context, given a thumbnail, content type, artist name,
 * title name, title id and chapter id.
 */
package com.melralin.navigation

import android.content.Context
import com.melralin.navigation.title_detail.TitleContentType

interface ShareDialogNavigator {
    fun shareDialog(
        context: Context,
        thumbnail: String,
        titleContentType: TitleContentType,
        artistName: String,
        titleName: String,
        titleId: Int,
        chapterId: Int
    )
}
