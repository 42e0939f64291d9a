/*
 * Feeds a view pager one story fragment per title, built on demand; only the visible page's
 * fragment is resumed, so off-screen pages stay paused.
 */
package com.melralin.stories.views

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.melralin.navigation.StoryNavigator

class StoriesAdapter(
    fm: FragmentManager, private val stories: List<StoryNavigator.Title>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * An empty title list yields zero pages.
     */
    override fun getCount() = stories.size

    override fun getItem(position: Int): Fragment {
        return stories[position].run {
            StoryItemFragment.newInstance(titleId, titleContentType, position)
        }
    }
}
