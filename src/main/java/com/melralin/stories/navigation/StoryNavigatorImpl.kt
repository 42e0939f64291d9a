/*
 * Opens StoryActivity with the title list and current id as extras, but only when
 * VideoChapterViewActivity.isReady() returns true; otherwise the call does nothing.
 */
package com.melralin.stories.navigation

import android.content.Context
import android.content.Intent
import com.melralin.navigation.StoryNavigator
import com.melralin.stories.StoryActivity
import com.melralin.stories.views.VideoChapterViewActivity

class StoryNavigatorImpl : StoryNavigator {
    override fun goToStories(context: Context, titles: List<StoryNavigator.Title>, idCurrent: Int) {
        if (VideoChapterViewActivity.isReady()) {
            val intent = Intent(context, StoryActivity::class.java)
            val bundle = StoryBundle().createItemBundle(titles, idCurrent)
            // StoryActivity reads these back through StoryBundle.getItemBundleActivity under the
            // same key.
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
