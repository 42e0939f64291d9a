/*
 * Turns an e-novel chapter deep link into a title number and a chapter number, then opens that
 * chapter through ChapterDetailNavigator as E_NOVEL content. isValidUrl admits only URLs that
 * start with the deep-link prefix, and process opens the chapter only when both numbers parse as
 * integers.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity

import com.melralin.navigation.ChapterDetailNavigator
import com.melralin.navigation.scheme.SchemeManager
import com.melralin.navigation.title_detail.TitleContentType

import org.koin.core.KoinComponent
import org.koin.core.scope.Scope

class ChapterDetailENovelSchemeResolver : SchemeManager.AbstractSchemeResolver(
    deepLink = "melralin://enovel/titleno/",
    appLink = ""
), KoinComponent {
    companion object {
        const val deepLink = "melralin://enovel/titleno/"
        const val appLink = ""
        const val deepLinkChapter = "/chapterno"
        const val appLinkChapter = ""
    }

    /**
     * The root scope is read when the resolver is constructed, so Koin must already be started by
     * then; the navigator itself is fetched lazily, on its first use.
     */
    private val rootScope: Scope = this.getKoin().rootScope
    private val chapterDetailNavigator: ChapterDetailNavigator by lazy { rootScope.get() }
    override val deeplinkType: SchemeManager.DeeplinkType get() {
        return SchemeManager.DeeplinkType.CHAPTER_DETAIL
    }

    override fun isValidUrl(url: String): Boolean {
        return url.startsWith(deepLink)
    }

    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        // Deep link form: <deepLink><titleNo>/chapterno/<chapterNo>
        val contentId = if (appLink.isNotEmpty() && url.startsWith(appLink)) {
            url.substringAfter(appLink).substringBefore(appLinkChapter).toIntOrNull()
        } else {
            url.substringAfter(deepLink).substringBefore(deepLinkChapter).toIntOrNull()
        }
        val chapterNo = if (appLink.isNotEmpty() && url.startsWith(appLink)) {
            url.replace("$appLink$contentId/", "").toIntOrNull()
        } else {
            url.replace("$deepLink$contentId/chapterno/", "").toIntOrNull()
        }

        // A false result means the URL did not carry two integers, and no screen was opened.
        return if (contentId != null && chapterNo != null) {
            chapterDetailNavigator.openChapterDetail(
                activity,
                contentId,
                chapterNo,
                TitleContentType.E_NOVEL,
                backAction = ChapterDetailNavigator.BackAction.FINISH
            )
            true
        } else {
            false
        }
    }
}
