/*
 * Turns e-novel title links, in either the custom-scheme deep link form or the https app link
 * form, into a screen launch. process parses a title id first, then a chapter id whose prefix is
 * rebuilt from that title id, then a content type from the "type" query parameter. It opens
 * chapter detail only when both chapter id and type parse; otherwise it opens the title's chapter
 * list as an e-novel.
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

class TitleDetailENovelSchemeResolver :
    SchemeManager.AbstractSchemeResolver(deepLink, appLink) {
    /**
     * The path fragments below are spliced between these prefixes, so an app link chapter URL
     * reads appLink + "12" + appLinkChapter + "/34".
     */
    companion object {
        const val deepLink = "melralin://enovel/articlelist/titleno"
        const val appLink = "https://www.lezhinth.com/novel/titles/"

        const val eNovelDeepLink = "melralin://enovel"
        const val deeplinkList = "/articlelist"
        const val deepLinkTitle = "/titleno"
        const val appLinkChapter = "/chapters"
        const val deepLinkChapter = "/chapterno"
    }

    private val chapterNavigator: ChapterNavigator by inject()
    private val chapterDetailNavigator: ChapterDetailNavigator by inject()

    override val deeplinkType: SchemeManager.DeeplinkType
        get() = SchemeManager.DeeplinkType.TITLE_DETAIL

    /**
     * Returns false only when no title id parses; any parsed title id leads to a navigation and
     * true, even without a chapter id or type.
     */
    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        val titleId: Int = getTitleId(url) ?: return false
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
            chapterNavigator.openChapterActivity(activity, titleId, TitleContentType.E_NOVEL)
        }
        return true
    }

    private fun getTitleId(url: String): Int? {
        val processUrl = url
        return when {
            // Checked before the startsWith branch, which would leave "12/chapters/34" and fail to
            // parse; ".../novel/titles/12/chapters/34?type=enovel" gives "12" here.
            processUrl.contains(appLinkChapter) -> {
                processUrl.substringAfter(appLink)
                    .substringBefore(appLinkChapter)
                    .toIntOrNull()
            }

            processUrl.startsWith(appLink) -> {
                // The remainder must be digits only, so any trailing path or query makes the id
                // null.
                processUrl.replace(appLink, "").toIntOrNull()
            }

            processUrl.contains(deeplinkList) -> {
                processUrl.replace("${deepLink}/", "").toIntOrNull()
            }

            else -> {
                // For "titleno12/chapterno/34" the text after the prefix is cut at "/chapterno",
                // giving "12".
                processUrl.substringAfter("${eNovelDeepLink}${deepLinkTitle}")
                    .substringBefore(deepLinkChapter)
                    .toIntOrNull()
            }
        }
    }

    private fun getChapterId(url: String, titleId: Int): Int? {
        var chapterId: Int? = null
        if (url.contains(appLinkChapter)) {
            // The id must be followed by the end of the string or by "?type";
            // ".../titles/12/chapters/34?type=enovel" yields 34, but a query with any other first
            // key gives null.
            chapterId = url.substringAfter("$appLink$titleId${appLinkChapter}/")
                .substringBefore("?type").toIntOrNull()
        } else if (url.contains("/chapterno")) {
            // melralin://enovel/titleno${titleId}/chapterno/${chapterId}
            chapterId = url.replace("${eNovelDeepLink}${deepLinkTitle}$titleId$deepLinkChapter/", "").toIntOrNull()
        }
        return chapterId
    }

    private fun getContentType(url: String): TitleContentType? {
        val contentType = defaultEmpty(Uri.parse(url).getQueryParameter("type"))
        // Matching is exact and case-sensitive, and any other value yields null, which sends
        // process to the chapter list.
        return when (contentType) {
            "ecomic" -> TitleContentType.E_COMIC
            "enovel" -> TitleContentType.E_NOVEL
            "webcomic" -> TitleContentType.WEB_COMIC
            "webnovel" -> TitleContentType.WEB_NOVEL
            else -> null
        }
    }
}
