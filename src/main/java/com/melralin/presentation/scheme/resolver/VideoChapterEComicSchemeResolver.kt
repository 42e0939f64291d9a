/*
 * Opens the video chapter viewer for an e-comic from a deep link that carries a title id and a
 * video chapter id, and returns false when either id fails to parse.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity

import com.melralin.navigation.VideoChapterViewNavigator
import com.melralin.navigation.scheme.SchemeManager
import com.melralin.navigation.title_detail.TitleContentType

import org.koin.core.KoinComponent
import org.koin.core.inject

class VideoChapterEComicSchemeResolver :
    SchemeManager.AbstractSchemeResolver(
        deepLink = deepLink,
        appLink = appLink
    ),
    KoinComponent {

    companion object {
        const val deepLink = "melralin://ecomic/video/titleno/"
        const val appLink = " "
        const val deepLinkChapter = "/videochapterno"
    }

    private val videoChapterViewNavigator: VideoChapterViewNavigator by inject()

    /**
     * Only the deep link prefix is checked here, which also means substringAfter in process always
     * finds its delimiter.
     */
    override fun isValidUrl(url: String): Boolean {
        return url.startsWith(deepLink)
    }

    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        val titleId = url.substringAfter(deepLink).substringBefore(deepLinkChapter).toIntOrNull()
        val chapterId = url.replace("$deepLink$titleId$deepLinkChapter/", "").toIntOrNull()
        return if (titleId != null && chapterId != null) {
            videoChapterViewNavigator.gotoVideoChapterView(
                activity,
                titleId,
                chapterId,
                TitleContentType.E_COMIC
            )
            (true)
        } else false
    }

    override val deeplinkType: SchemeManager.DeeplinkType get() {
        return SchemeManager.DeeplinkType.VIDEO_CHAPTER
    }
}
