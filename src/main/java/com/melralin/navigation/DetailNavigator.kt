/*
 * Declares opening chapter detail, either plainly or with a request code. Both variants take the
 * same title id, chapter id and back action, and pass their display fields as strings.
 */
package com.melralin.navigation

import android.app.Activity

interface DetailNavigator {
    fun openChapterDetail(
        activity: Activity,
        titleId: Int,
        chapterId: Int,
        backAction: BackAction,
        contentType: String,
        genres: String,
        totalCountChapter: String,
        authorName: String,
        isFree : Boolean
    )

    /**
     * Takes the same arguments as openChapterDetail, with requestCode added as the first
     * parameter.
     */
    fun openChapterDetailForResult(
        requestCode : Int,
        activity: Activity,
        titleId: Int,
        chapterId: Int,
        backAction: BackAction,
        contentType: String,
        genres: String,
        totalCountChapter: String,
        authorName: String,
        isFree : Boolean
    )

    /**
     * This enum is nested separately from ChapterDetailNavigator.BackAction, so the two are
     * distinct types and cannot be used in each other's place, even though they hold the same
     * constants.
     */
    enum class BackAction {

        //Push back previous page, close this page
        FINISH,

        //Back page has only Title Detail page
        BACK_TO_TITLE_DETAIL
    }
}
