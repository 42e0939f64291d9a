/*
 * Shows the video chapter list for one title. Callers build the launching intent with newIntent,
 * onCreate reads the page back with getPage and places a list fragment in the frame, and
 * chapter-view actions coming from that fragment are routed to the chapter viewer through an
 * injected navigator.
 */
package com.melralin.stories.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import com.melralin.common.BaseActivity
import com.melralin.common.extension.replaceFragment
import com.melralin.common.navigation.NavigateAction
import com.melralin.navigation.VideoChapterNavigator
import com.melralin.navigation.VideoChapterViewNavigator
import com.melralin.stories.R

import org.koin.android.ext.android.inject

class VideoChapterActivity : BaseActivity() {

    companion object {

        private const val EXTRA_PAGE: String = "page"

        fun newIntent(context: Context, page: VideoChapterNavigator.VideoChapterListPage?): Intent {
            val intent = Intent(context, VideoChapterActivity::class.java)
            intent.putExtra(
                EXTRA_PAGE,
                page
            )

            return intent
        }

        /**
         * Returns null when the extra is missing or holds a Parcelable of some other type, in
         * which case onCreate adds no fragment and the frame stays empty.
         */
        fun getPage(activity: VideoChapterActivity): VideoChapterNavigator.VideoChapterListPage? {
            if (activity.intent.hasExtra(EXTRA_PAGE)) {
                val parcelable = activity.intent.getParcelableExtra<Parcelable>(EXTRA_PAGE)
                if (parcelable is VideoChapterNavigator.VideoChapterListPage) {
                    return parcelable
                }
            }
            return null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_chapter)

        // Runs again when the activity is recreated, because savedInstanceState is not checked
        // here.
        getPage(this)?.let {
            replaceFragment(
                VideoChapterListFragment.newInstance(
                    it.titleId,
                    it.titleContentType
                ), R.id.frameVideoChapter
            )
        }
    }

    override fun onNavigateTo(action: NavigateAction.ToAction) {
        // The base class sees every action first; only the chapter-view action gets extra handling
        // here.
        super.onNavigateTo(action)
        when (action) {
            is VideoChapterListFragment.VideoChapterViewNavigateAction -> {
                // The navigator is resolved lazily from Koin, only when such an action arrives.
                val videoChapterViewNavigator by inject<VideoChapterViewNavigator>()
                videoChapterViewNavigator.gotoVideoChapterView(
                    this, action.titleId, action.videoChapterId, action.titleContentType
                )
            }
        }
    }
}
