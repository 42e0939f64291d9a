/*
 * Turns web novel title links, either https app links or melralin deep links, into navigation.
 * process first parses a title id and returns false without navigating if none parses, then looks
 * for a chapter id and a type query parameter. With both it opens the chapter detail screen,
 * otherwise it opens the title's chapter list as a web novel.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity
import android.net.Uri

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.navigation.ChapterDetailNavigator
import com.melralin.navigation.ChapterNavigator
import com.melralin.navigation.scheme.SchemeManager
import com.melralin.navigation.title_detail.TitleContentType

import org.koin.core.KoinComponent
import org.koin.core.inject

class TitleDetailWebNovelSchemeResolver :
    SchemeManager.AbstractSchemeResolver(
        deepLink = deepLink,
        appLink = appLink,
    ),
    KoinComponent {

    companion object {
        const val appLink =
            "https://www.novelsite.example/novel/titles/"
        const val deepLink =
            "melralin://webnovel/articlelist/titleno"
        const val deeplinkList = "/articlelist"
        const val webNovelDeepLink = "melralin://webnovel"

        const val deepLinkTitle = "/titleno"
        const val deepLinkChapter = "/chapterno"
        const val appLinkChapter = "/chapters"

    }

    private val chapterNavigator: ChapterNavigator by inject()
    private val chapterDetailNavigator: ChapterDetailNavigator by inject()

    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        // A title part that is not a plain integer ends here, such as an app link with a trailing
        // query but no chapter.
        val titleId = getTitleId(url) ?: return false
        val chapterId = getChapterId(url, titleId)
        val contentType = getContentType(url)

        // A chapter id without a recognized type falls back to the chapter list, so the type query
        // parameter is needed to reach a single chapter.
        if (chapterId != null && contentType != null) {
            chapterDetailNavigator.openChapterDetail(
                activity,
                titleId,
                chapterId,
                contentType,
                ChapterDetailNavigator.BackAction.FINISH
            )
        } else {
            chapterNavigator.openChapterActivity(
                activity,
                titleId,
                TitleContentType.WEB_NOVEL
            )
        }

        return true
    }

    // Handles app links with or without a chapter part, article list deep links and chapter deep links.
    private fun getTitleId(url: String) = when {
        url.contains(appLinkChapter) -> {
            // For .../titles/12/chapters/34?type=webnovel this cuts after the app link and before
            // /chapters, giving 12.
            url.substringAfter(appLink).substringBefore(appLinkChapter).toIntOrNull()
        }

        url.startsWith(appLink) -> {
            url.replace("$appLink", "").toIntOrNull()
        }

        url.contains(deeplinkList) -> {
            url.replace("$deepLink/", "").toIntOrNull()
        }

        else -> {
            url.substringAfter("$webNovelDeepLink$deepLinkTitle").substringBefore(deepLinkChapter).toIntOrNull()
        }
    }

    private fun getChapterId(url: String, titleId: Int) = when {
        url.contains(appLinkChapter) -> {
            // Continuing .../titles/12/chapters/34?type=webnovel, the text after /chapters/ is
            // 34?type=webnovel and the cut before ?type leaves 34; the title id is put back into
            // the prefix, so it must match what getTitleId parsed.
            url.substringAfter("$appLink$titleId$appLinkChapter/")
                .substringBefore("?type").toIntOrNull()
        }

        url.contains(deepLinkChapter) -> {
            url.replace("$webNovelDeepLink$deepLinkTitle$titleId$deepLinkChapter/", "").toIntOrNull()
        }

        else -> null
    }

    /**
     * Maps the type query parameter to a content type; any value other than the four listed gives
     * null.
     */
    private fun getContentType(url: String) = when (Uri.parse(url).getQueryParameter("type").defaultEmpty()) {
        "ecomic" -> {
            TitleContentType.E_COMIC
        }

        "enovel" -> {
            TitleContentType.E_NOVEL
        }

        "webcomic" -> {
            TitleContentType.WEB_COMIC
        }

        "webnovel" -> {
            TitleContentType.WEB_NOVEL
        }

        else -> null
    }

    override val deeplinkType: SchemeManager.DeeplinkType get() {
        return SchemeManager.DeeplinkType.TITLE_DETAIL
    }
}
