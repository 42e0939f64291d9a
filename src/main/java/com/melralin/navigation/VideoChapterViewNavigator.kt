/*
 * Declares opening one video chapter from any Context, identified by title id, video chapter id
 * and TitleContentType.
 */
package com.melralin.navigation

import android.content.Context
import com.melralin.navigation.title_detail.TitleContentType

interface VideoChapterViewNavigator {
    fun gotoVideoChapterView(
        context: Context,
        titleId: Int,
        videoChapterId: Int,
        titleContentType: TitleContentType
    )
}
