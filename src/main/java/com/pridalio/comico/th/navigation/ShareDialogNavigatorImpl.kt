/*
 * Opens the share dialog for a title or chapter, builds the introduction text from a string
 * resource filled with the artist and title names, and passes the content type as a page type
 * code.
 */
package com.pridalio.comico.th.navigation

import android.content.Context

import com.melralin.navigation.ShareDialogNavigator
import com.melralin.navigation.title_detail.TitleContentType
import com.pridalio.comico.th.R
import com.pridalio.comico.th.ui.chapterViewer.ShareDialog

class ShareDialogNavigatorImpl : ShareDialogNavigator {
    override fun shareDialog(
        context: Context,
        thumbnail: String,
        titleContentType: TitleContentType,
        artistName: String,
        titleName: String,
        titleId: Int,
        chapterId: Int
    ) {
        val shareIntroduce = context.getString(R.string.share_title_introduce, artistName, titleName)
        ShareDialog().apply {
            // The dialog is created with the context before its sharing info is set and before it
            // is shown.
            create(context)
            setSharingInfo(
                shareIntroduce,
                thumbnail,
                mapContentType(titleContentType),
                titleId,
                chapterId,
                artistName,
                titleName
            )
            show()
        }
    }

    // Page type codes; unknown types fall back to web comic
    fun mapContentType(contentType: TitleContentType?): Int =
        when (contentType) {
            TitleContentType.WEB_NOVEL -> 101
            TitleContentType.E_COMIC -> 103
            TitleContentType.E_NOVEL -> 105
            TitleContentType.WEB_COMIC -> 100
            // A null type gets the same code as WEB_COMIC, 100, and the codes match those used by
            // the other navigators here.
            null -> 100
        }
}
