/*
 * Declares opening a title's chapter screen at a chosen Page, which defaults to CHAPTER_LIST when
 * the caller omits it, and opening comments by event id.
 */
package com.melralin.navigation

import android.app.Activity
import com.melralin.navigation.title_detail.TitleContentType

interface ChapterNavigator {

    fun openChapterActivity(
        activity: Activity,
        titleId: Int,
        contentType: TitleContentType,
        page: Page = Page.CHAPTER_LIST
    )

    fun openCommentActivity(
        activity: Activity,
        eventId: Int
    )

    enum class Page {
        CHAPTER_LIST,
        CHAPTER_INFO,
        RECOMMEND
    }

}
