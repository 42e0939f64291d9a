package com.melralin.navigation

import android.app.Activity
import com.melralin.navigation.title_detail.TitleContentType

interface ChapterDetailNavigator {

    fun openChapterDetail(
        activity: Activity,
        titleId: Int,
        chapterId: Int,
        contentType: TitleContentType,
        backAction: BackAction,
    )

    /**
     * A separate enum type from DetailNavigator.BackAction, though the values match; convert
     * between them explicitly.
     */
    enum class BackAction {
        //Push back previous page, close this page
        FINISH,

        //Back page has only Title Detail page
        BACK_TO_TITLE_DETAIL
    }

}
