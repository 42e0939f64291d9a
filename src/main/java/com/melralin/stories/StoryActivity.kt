/*
 * Shows the stories screen: on creation it reads the title list and the current title id, sets up
 * the video players, and adds a StoriesFragment into frameStories with a black status bar. Story
 * item fragments send navigation actions up to this activity. It opens chapter info or chapter
 * detail through Koin-injected navigators, then finishes itself.
 */
package com.melralin.stories

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.melralin.common.BaseActivity
import com.melralin.common.extension.addFragment
import com.melralin.common.navigation.NavigateAction
import com.melralin.navigation.ChapterDetailNavigator
import com.melralin.navigation.ChapterNavigator
import com.melralin.stories.navigation.StoryBundle
import com.melralin.stories.views.StoriesFragment
import com.melralin.stories.views.StoryItemFragment
import com.melralin.stories.views.VideoChapterViewActivity
import org.koin.android.ext.android.inject

class StoryActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_story)
        initView()
        showSystemUi()
        // statusBarColor exists only from API 21, so older devices keep the theme color.
        if (Build.VERSION.SDK_INT >= 21) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.c_Black)
        }

    }

    private fun initView() {
        val itemBundleActivity = StoryBundle().getItemBundleActivity(this)
        // Runs before the fragment is added, so the players are set up before StoriesFragment is
        // created.
        VideoChapterViewActivity.initPlayers(application)
        StoriesFragment.apply {
            this@StoryActivity.addFragment(
                newInstance(itemBundleActivity.titles, itemBundleActivity.titleIdCurrent),
                R.id.frameStories
            )
        }
    }

    private fun showSystemUi() {
        // Assigning replaces every earlier visibility flag with LAYOUT_STABLE alone.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    override fun onNavigateTo(action: NavigateAction.ToAction) {
        super.onNavigateTo(action)
        when (action) {

            is StoryItemFragment.TitleDescriptionNavigateAction -> {

                // by inject() resolves the navigator lazily from Koin on first use.
                val navigator: ChapterNavigator by inject()
                navigator.openChapterActivity(
                    activity = this,
                    titleId = action.titleId,
                    contentType = action.titleContentType,
                    page = ChapterNavigator.Page.CHAPTER_INFO
                )
                // Finishing after the launch means back from the chapter screen does not return to
                // the stories.
                finish()

            }
            is StoryItemFragment.ChapterDetailNavigateAction -> {
                val navigator: ChapterDetailNavigator by inject()
                navigator.openChapterDetail(
                    activity = this,
                    titleId = action.titleId,
                    contentType = action.titleContentType,
                    backAction = ChapterDetailNavigator.BackAction.BACK_TO_TITLE_DETAIL,
                    chapterId = action.chapterId
                )
                finish()
            }
            else -> {}
        }
    }
}
