/*
 * Starts VideoChapterViewActivity for one chapter of a title, passing the title id, chapter id and
 * content type to the activity's newInstance factory, which builds the Intent.
 */
package com.melralin.stories.navigation

import android.content.Context
import com.melralin.navigation.VideoChapterViewNavigator
import com.melralin.navigation.title_detail.TitleContentType
import com.melralin.stories.views.VideoChapterViewActivity

class VideoChapterViewNavigatorImpl : VideoChapterViewNavigator {
    override fun gotoVideoChapterView(
        context: Context,
        titleId: Int,
        videoChapterId: Int,
        titleContentType: TitleContentType
    ) {
        // Launches unconditionally, whereas StoryNavigatorImpl only opens stories once
        // VideoChapterViewActivity.isReady() is true.
        context.startActivity(
            VideoChapterViewActivity.newInstance(
                context,
                titleId,
                videoChapterId,
                titleContentType
            )
        )
    }
}
