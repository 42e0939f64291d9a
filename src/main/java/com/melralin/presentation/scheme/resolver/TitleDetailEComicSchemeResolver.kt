/*
 * Turns e-comic deep links and title app links into a title id, an optional chapter id and an
 * optional content type. It then opens either the title's chapter list or the detail of a single
 * chapter. process calls getTitleId first and returns false when no integer can be found.
 * getChapterId reuses that id to rebuild the exact prefix it strips, and getContentType reads the
 * type query parameter.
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

class TitleDetailEComicSchemeResolver : SchemeManager.AbstractSchemeResolver(deepLink, appLink), KoinComponent {
    companion object {
        const val deepLink = "melralin://ecomic/articlelist/titleno"
        const val appLink = "https://www.comic-reader.example/titles/"
        const val appLinkChapter = "/chapters"
        const val appLinkType = "type"

        /**
         * getChapterId joins these pieces to rebuild the chapter deep link prefix. deepLinkTitle
         * has no trailing slash, so the title number follows titleno directly.
         */
        const val ecomicdeepLink = "melralin://ecomic"
        const val deepLinkTitle = "/titleno"
        const val deeplinkList = "/articlelist"
        const val deepLinkChapter = "/chapterno"
    }

    private val chapterNavigator: ChapterNavigator by inject()
    private val chapterDetailNavigator: ChapterDetailNavigator by inject()

    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        // This elvis return is the only path in process that reports false.
        val titleId = getTitleId(url) ?: return false
        val chapterId = getChapterId(url, titleId)
        val contentType = getContentType(url)

        // A chapter id without a known type, or a type without a chapter id, falls back to the
        // chapter list.
        if (chapterId == null || contentType == null) {
            chapterNavigator.openChapterActivity(activity, titleId, TitleContentType.E_COMIC)
        } else {
            chapterDetailNavigator.openChapterDetail(activity, titleId, chapterId, contentType, ChapterDetailNavigator.BackAction.FINISH)
        }
        return true
    }

    private fun getTitleId(url: String): Int? {
        return when {
            url.contains(appLinkChapter) -> {
                url.substringAfter(appLink)
                    .substringBefore(appLinkChapter)
                    .toIntOrNull()
            }
            // Without a chapters segment, only digits may follow the prefix. So
            // .../titles/12?type=ecomic fails toIntOrNull, and process returns false.
            url.startsWith(appLink) -> {
                url.replace(appLink, "")
                    .toIntOrNull()
            }

            url.contains("/articlelist") -> {
                url.replace("$deepLink/", "")
                    .toIntOrNull()
            }

            else -> {
                val rawTitleId = url.substringAfter("melralin://ecomic/titleno")
                rawTitleId.substringBefore("/chapterno")
                    .toIntOrNull()
            }
        }
    }

    /**
     * The prefix is rebuilt from the parsed title id, so only a bare number may follow it. Any
     * trailing text other than an app link query makes the chapter id null.
     */
    private fun getChapterId(url: String, titleId: Int): Int? {
        return when {
            url.contains(appLinkChapter) -> {
                // For .../titles/12/chapters/34?type=ecomic, the rebuilt prefix
                // .../titles/12/chapters/ is removed and the query is cut, giving 34.
                url.replace("$appLink$titleId$appLinkChapter/", "")
                    .substringBefore("?")
                    .toIntOrNull()
            }

            url.contains("/chapterno") -> {
                url.replace("${ecomicdeepLink}${deepLinkTitle}${titleId}${deepLinkChapter}/", "")
                    .toIntOrNull()
            }
            else -> {
                // Links without a chapter segment always lead to the chapter list.
                null
            }
        }
    }

    private fun getContentType(url: String): TitleContentType? {
        // A missing type, or any value other than the four names below, yields null. The match is
        // case-sensitive.
        return when (Uri.parse(url).getQueryParameter(appLinkType).defaultEmpty()) {
            "ecomic" -> TitleContentType.E_COMIC
            "enovel" -> TitleContentType.E_NOVEL
            "webcomic" -> TitleContentType.WEB_COMIC
            "webnovel" -> TitleContentType.WEB_NOVEL
            else -> null
        }
    }
    /**
     * Both the chapter list and chapter detail outcomes report TITLE_DETAIL.
     */
    override val deeplinkType: SchemeManager.DeeplinkType get() {
        return SchemeManager.DeeplinkType.TITLE_DETAIL
    }


}
