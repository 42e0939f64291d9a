/*
 * Turns a web-novel chapter deep link into a title number and a chapter number, then opens that
 * chapter through ChapterDetailNavigator as WEB_NOVEL content, using only the deep-link prefix.
 * The chapter opens only when both numbers parse as integers.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity

import com.melralin.navigation.ChapterDetailNavigator
import com.melralin.navigation.scheme.SchemeManager
import com.melralin.navigation.title_detail.TitleContentType

import org.koin.core.KoinComponent
import org.koin.core.scope.Scope

class ChapterDetailWebNovelSchemeResolver : SchemeManager.AbstractSchemeResolver(
    deepLink = "melralin://webnovel/titleno/",
    appLink = ""
), KoinComponent {
    companion object {
        const val deepLink = "melralin://webnovel/titleno/"
        const val appLink = ""
        const val deepLinkChapter = "/chapterno"
    }

    /**
     * Koin must already be started when the resolver is constructed; the navigator is fetched
     * lazily, on its first use.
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
        val contentId = url.substringAfter(deepLink).substringBefore(deepLinkChapter).toIntOrNull()
        val chapterNo = url.replace("$deepLink$contentId/chapterno/", "").toIntOrNull()

        return if (contentId != null && chapterNo != null) {
            chapterDetailNavigator.openChapterDetail(
                activity,
                contentId,
                chapterNo,
                TitleContentType.WEB_NOVEL,
                backAction = ChapterDetailNavigator.BackAction.FINISH
            )
            true
        } else {
            false
        }
    }
}
