/*
 * Declares opening a comment list for a Page. Page is a sealed Parcelable choice between a
 * chapter's comments, given by chapter id, and a title's comments, given by title id and subject.
 */
package com.melralin.navigation

import android.app.Activity
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface CommentListNavigator {

    fun openCommentList(
        activity: Activity,
        page: Page
    )

    sealed class Page : Parcelable {

        @Parcelize
        data class ChapterCommentPage(val chapterId: Int) : Page()

        @Parcelize
        data class TitleCommentPage(val titleId: Int, val titleSubject: String) : Page()

    }

}
