/*
 * Opens the e-comic video chapter list for the title named in a deep link, and returns false when
 * the title id does not parse.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity

import com.melralin.navigation.VideoChapterNavigator
import com.melralin.navigation.scheme.SchemeManager
import com.melralin.navigation.title_detail.TitleContentType

import org.koin.core.KoinComponent
import org.koin.core.inject

class VideoChapterListEComicSchemeResolver :
    SchemeManager.AbstractSchemeResolver(
        deepLink = deepLink,
        appLink = appLink
    ),
    KoinComponent {

    companion object {
        const val deepLink = "melralin://ecomic/videoarticlelist/titleno"
        const val appLink = " "
    }

    private val videoChapterNavigator: VideoChapterNavigator by inject()

    /**
     * Only the deep link prefix is checked for a match.
     */
    override fun isValidUrl(url: String): Boolean {
        return url.startsWith(deepLink)
    }

    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        val titleId = url.replace("$deepLink/", "").toIntOrNull()
        return if (titleId != null) {
            videoChapterNavigator.gotoVideoChapterList(
                activity,
                titleId,
                TitleContentType.E_COMIC
            )
            (true)
        } else false
    }

    override val deeplinkType: SchemeManager.DeeplinkType get() {
        return SchemeManager.DeeplinkType.VIDEO_CHAPTER_LIST
    }
}
