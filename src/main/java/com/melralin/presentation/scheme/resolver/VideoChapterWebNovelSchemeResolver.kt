/*
 * Web novel twin of the single video chapter resolver: the title number sits between the prefix
 * and "/videochapterno", the chapter number follows it, and both go to the view navigator with
 * WEB_NOVEL content type.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity
import com.melralin.navigation.VideoChapterViewNavigator
import com.melralin.navigation.scheme.SchemeManager
import com.melralin.navigation.title_detail.TitleContentType
import org.koin.core.inject

internal class VideoChapterWebNovelSchemeResolver : SchemeManager.AbstractSchemeResolver(
    deepLink = deepLink,
    appLink = appLink
) {
    companion object {
        const val deepLink = "melralin://webnovel/video/titleno/"
        const val deepLinkChapter = "/videochapterno"
        const val appLink = " "
    }
    private val videoChapterViewNavigator: VideoChapterViewNavigator by inject()
    override fun isValidUrl(url: String): Boolean = url.startsWith(deepLink)

    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        // Expected form: <deepLink><titleNo>/videochapterno/<videoChapterNo>
        val titleNo = url.substringAfter(deepLink).substringBefore(deepLinkChapter).toIntOrNull()
        // For ".../titleno/3/videochapterno/9" the previous step reads 3 from the text before
        // "/videochapterno" and this replace leaves "9"; any trailing text after the chapter
        // number makes it null.
        val videoChapterNo = url.replace("$deepLink$titleNo$deepLinkChapter/", "").toIntOrNull()
        // Both numbers are needed; if either is missing the resolver reports false and does not
        // navigate.
        if (titleNo != null && videoChapterNo != null) {
            videoChapterViewNavigator.gotoVideoChapterView(
                activity,
                titleNo,
                videoChapterNo,
                TitleContentType.WEB_NOVEL
            )
        } else return false
        return true
    }

    override val deeplinkType: SchemeManager.DeeplinkType = SchemeManager.DeeplinkType.VIDEO_CHAPTER
}
