/*
 * Turns an e-novel video chapter list deep link into navigation: URLs starting with the prefix are
 * accepted, the trailing title number is parsed, and the injected navigator opens that title's
 * video chapter list as E_NOVEL content.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity
import com.melralin.navigation.VideoChapterNavigator
import com.melralin.navigation.scheme.SchemeManager
import com.melralin.navigation.title_detail.TitleContentType
import org.koin.core.inject

internal class VideoChapterListENovelSchemeResolver : SchemeManager.AbstractSchemeResolver(
    deepLink = deepLink,
    appLink = appLink
) {
    companion object {
        const val deepLink = "melralin://enovel/videoarticlelist/titleno"
        const val appLink = " "
    }
    private val videoChapterNavigator: VideoChapterNavigator by inject()

    override fun isValidUrl(url: String): Boolean {
        return url.startsWith(deepLink)
    }

    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        // Dropping the prefix and its slash leaves only the title number, so ".../titleno/42"
        // yields 42; any extra text such as a query makes it null and process returns false.
        val titleNo = url.replace("$deepLink/", "").toIntOrNull()
        titleNo?.let {
            videoChapterNavigator.gotoVideoChapterList(
                activity,
                it,
                TitleContentType.E_NOVEL
            )
        } ?: return false
        return true
    }

    override val deeplinkType: SchemeManager.DeeplinkType = SchemeManager.DeeplinkType.VIDEO_CHAPTER_LIST
}
