/*
 * Turns web comic title links, in either the custom-scheme deep link form or the https app link
 * form, into a screen launch. The title id is parsed from the URL with its query removed, while
 * the chapter id and the "type" query parameter come from the full URL. When both parse it opens
 * chapter detail; otherwise the title's chapter list opens as a web comic.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity
import android.net.Uri
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.navigation.ChapterDetailNavigator
import com.melralin.navigation.ChapterNavigator
import com.melralin.navigation.scheme.SchemeManager
import com.melralin.navigation.title_detail.TitleContentType
import org.koin.core.inject

class TitleDetailWebComicSchemeResolver :
    SchemeManager.AbstractSchemeResolver(deepLink, appLink) {
    companion object {
        const val deepLink = "melralin://articlelist/titleno"
        const val appLink = "https://www.lezhinth.com/titles/"
        const val appLinkChapter = "/chapters"
    }

    private val chapterNavigator: ChapterNavigator by inject()
    private val chapterDetailNavigator: ChapterDetailNavigator by inject()

    override val deeplinkType: SchemeManager.DeeplinkType
        get() = SchemeManager.DeeplinkType.TITLE_DETAIL

    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        var titleUrl = url
        // The query is cut only for title parsing, so "titles/12?type=webcomic" still yields 12,
        // while the two calls below still need the full url.
        if (titleUrl.contains("?")) {
            titleUrl = titleUrl.substringBefore("?")
        }
        // Returns false only when no title id parses; every parsed title id results in a
        // navigation.
        val titleId: Int = getTitleId(titleUrl) ?: return false
        val chapterId = getChapterId(url, titleId)
        val type = getContentType(url)
        if (chapterId != null && type != null) {
            chapterDetailNavigator.openChapterDetail(
                activity,
                titleId,
                chapterId,
                type,
                ChapterDetailNavigator.BackAction.FINISH
            )
        } else {
            chapterNavigator.openChapterActivity(activity, titleId, TitleContentType.WEB_COMIC)
        }
        return true
    }

    private fun getTitleId(url: String): Int? {
        return when {
            url.startsWith(deepLink) -> {
                url.replace("${deepLink}/", "").toIntOrNull()
            }

            url.startsWith(appLink) && url.contains(appLinkChapter) -> {
                url.substringAfter(appLink).substringBefore(appLinkChapter).toIntOrNull()
            }

            else -> {
                url.replace(appLink, "").toIntOrNull()
            }
        }
    }

    private fun getChapterId(url: String, titleId: Int): Int? {
        return if (url.contains(appLinkChapter)) {
            // On the full url, "titles/12/chapters/34?type=webcomic" becomes "34?type=webcomic"
            // and then 34; a query with any other first key gives null.
            url.substringAfter("$appLink${titleId}${appLinkChapter}/")
                .substringBefore("?type").toIntOrNull()
        } else {
            null
        }
    }

    private fun getContentType(url: String): TitleContentType? {
        val contentType = defaultEmpty(Uri.parse(url).getQueryParameter("type"))
        return when (contentType) {
            "ecomic" -> TitleContentType.E_COMIC
            "enovel" -> TitleContentType.E_NOVEL
            "webcomic" -> TitleContentType.WEB_COMIC
            "webnovel" -> TitleContentType.WEB_NOVEL
            else -> null
        }
    }
}
