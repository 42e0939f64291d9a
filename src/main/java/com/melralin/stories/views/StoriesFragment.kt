/*
 * Hosts the swipeable story pager. When its view is created, it clears the cached video-chapter
 * list, reads the title list and starting title id from its arguments, and opens the pager at that
 * title. A view model shared through the activity delivers left and right navigation events and
 * sound-off events. A navigation event steps the pager, or leaves the screen through back when
 * stepping past either end. A sound-off event shows a toast.
 */
package com.melralin.stories.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.extension.ToastDuration
import com.melralin.common.extension.showToast
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.navigation.StoryNavigator
import com.melralin.repository.story.CacheListVideoChapter
import com.melralin.stories.R
import com.melralin.stories.databinding.FragmentStoriesBinding
import com.melralin.stories.model.StorySound
import com.melralin.stories.navigation.StoryBundle
import com.melralin.stories.viewmodel.StorySharedViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class StoriesFragment : BaseFragment() {

    companion object {

        /**
         * Packs the titles and the id of the title to open first into the arguments, which
         * initData reads back through the same StoryBundle helper.
         */
        fun newInstance(titles: List<StoryNavigator.Title>, idCurrent: Int): StoriesFragment {
            return StoriesFragment().apply {
                arguments = StoryBundle().createItemBundle(titles, idCurrent)
            }
        }
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    private lateinit var mStoriesBinding: FragmentStoriesBinding
    private val mStorySharedViewModel by sharedViewModel<StorySharedViewModel>()

    private val cacheListVideoChapter by inject<CacheListVideoChapter>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mStoriesBinding = FragmentStoriesBinding.inflate(inflater, container, false).apply {
            // Ties layout bindings to the view lifecycle rather than the fragment's, so they stop
            // updating once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
        return mStoriesBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpEvent()
        initData()
    }

    private fun initData() {

        // Cached chapter lists are dropped each time the view is created, so the pages start
        // without earlier cached data.
        cacheListVideoChapter.clearCache()

        val itemBundle = StoryBundle().getItemBundle(this)
        val storiesAll: List<StoryNavigator.Title> = defaultEmpty(itemBundle.titles)
        val titleIdCurrent: Int = defaultZero(itemBundle.titleIdCurrent)

        setUpViewPager(storiesAll, titleIdCurrent)
    }

    private fun setUpViewPager(items: List<StoryNavigator.Title>, idCurrent: Int) {
        // If the id is not found, for example id 7 among titles with ids 3 and 5, the pager falls
        // back to the first page.
        val index = items.indexOfFirst { it.titleId == idCurrent }.takeIf { it != -1 } ?: 0

        val adapter = StoriesAdapter(childFragmentManager, items)
        // Keeps one page on each side of the current one alive.
        mStoriesBinding.viewPager.offscreenPageLimit = 1
        mStoriesBinding.viewPager.adapter = adapter
        mStoriesBinding.viewPager.currentItem = index
    }

    private fun setUpEvent() {
        // Observers use the view lifecycle, so they are removed with the view and not registered
        // twice when the view is re-created.
        mStorySharedViewModel.navigationStory.observe(viewLifecycleOwner) {
            when (it) {
                is StorySharedViewModel.StoryNavigation.StoryLeft -> {
                    prevPage()
                }
                is StorySharedViewModel.StoryNavigation.StoryRight -> {
                    nextPage()
                }
            }
        }

        mStorySharedViewModel.soundStory.observe(viewLifecycleOwner) {
            if (it == StorySound.SOUND_OFF) {
                showToast(R.string.msg_story_sound_off, ToastDuration.SHORT)
            }
        }
    }

    private fun nextPage() {
        val current = mStoriesBinding.viewPager.currentItem
        // With 3 pages, pages 0 and 1 advance, and on page 2 the screen is left through back; a
        // missing adapter counts as zero pages, so 0 < -1 fails and back is taken.
        if (current < defaultZero(mStoriesBinding.viewPager.adapter?.count) - 1) {
            mStoriesBinding.viewPager.currentItem = current + 1
        } else {
            activity?.onBackPressed()
        }
    }

    private fun prevPage() {
        val current = mStoriesBinding.viewPager.currentItem
        // From the first page, stepping left exits the story screen instead of wrapping around.
        if (current > 0) {
            mStoriesBinding.viewPager.currentItem = current - 1
        } else {
            activity?.onBackPressed()
        }
    }
}
