/*
 * Starts VideoChapterActivity for a title's chapter list, wrapping the title id and content type
 * in a VideoChapterListPage handed to the activity's newIntent factory.
 */
package com.melralin.stories.navigation

import android.content.Context
import com.melralin.navigation.VideoChapterNavigator
import com.melralin.navigation.title_detail.TitleContentType
import com.melralin.stories.views.VideoChapterActivity

class VideoChapterNavigatorImpl : VideoChapterNavigator {
    override fun gotoVideoChapterList(
        context: Context,
        titleId: Int,
        titleContentType: TitleContentType
    ) {
        // Unlike the story navigator, no readiness check gates this launch.
        context.startActivity(
            VideoChapterActivity.newIntent(
                context,
                VideoChapterNavigator.VideoChapterListPage(titleId, titleContentType)
            )
        )
    }
}
