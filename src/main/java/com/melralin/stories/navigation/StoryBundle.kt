/*
 * Packs a Story (the title list plus the current title id) into a Bundle under a single key. It
 * reads that Story back from a fragment's arguments or an activity's intent extras. Both reads
 * return the shared empty story, with no titles and id 0, when the key is missing or the stored
 * value comes back null.
 */
package com.melralin.stories.navigation

import android.os.Bundle
import android.os.Parcelable
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.navigation.StoryNavigator
import com.melralin.stories.StoryActivity
import com.melralin.stories.views.StoriesFragment
import kotlinx.parcelize.Parcelize

class StoryBundle {

    companion object {
        private const val EXTRA_TITLES = "titles"
    }


    private val storyEmpty = Story(listOf(), 0)

    fun getItemBundle(fragment: StoriesFragment): Story {
        return if (fragment.arguments?.containsKey(EXTRA_TITLES).defaultFalse()) {
            // The key check alone does not guarantee a non-null value, so the elvis still falls
            // back to storyEmpty.
            fragment.arguments?.getParcelable(EXTRA_TITLES) ?: storyEmpty
        } else storyEmpty
    }

    fun getItemBundleActivity(storyActivity: StoryActivity): Story {
        return if (storyActivity.intent.extras?.containsKey(EXTRA_TITLES).defaultFalse()) {
            storyActivity.intent.extras?.getParcelable(EXTRA_TITLES) ?: storyEmpty
        } else storyEmpty
    }

    fun createItemBundle(titles: List<StoryNavigator.Title>, idCurrent: Int): Bundle {
        return Bundle().apply {
            putParcelable(EXTRA_TITLES, Story(titles, idCurrent))
        }
    }

    @Parcelize
    data class Story(
        val titles: List<StoryNavigator.Title>,
        val titleIdCurrent: Int
    ) : Parcelable

}
