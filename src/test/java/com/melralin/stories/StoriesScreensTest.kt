/*
 * Opens the video stories from MainActivity's home screen and a title's video chapter list through
 * VideoChapterNavigator, following each started intent into its activity. Rows are found by laying
 * the lists out at phone size, and expected names come from the StubServer's store. The first test
 * puts a YouTubePlayer proxy into VideoChapterViewActivity's shared player array for the click,
 * then takes it out again.
 */
package com.melralin.stories

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.melralin.common.BaseActivity
import com.melralin.home.viewbinder.video_title.HomeVideoTitleItemViewBinder
import com.melralin.home.viewbinder.video_title.HomeVideoTitleViewBinder
import com.melralin.main.MainActivity
import com.melralin.navigation.VideoChapterNavigator
import com.melralin.navigation.title_detail.TitleContentType
import com.melralin.stories.views.StoryItemFragment
import com.melralin.stories.views.VideoChapterActivity
import com.melralin.stories.views.VideoChapterViewActivity
import com.melralin.testing.AppKoin.Companion.waitUntil
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pridalio.comico.th.testing.SignedInApp
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Video stories and a title's video chapters, opened as the app's navigators open them in the app that ComicoApplication wires, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class StoriesScreensTest {

    class HostActivity : BaseActivity()

    private val app = RuntimeEnvironment.getApplication() as SignedInApp
    private val koin = GlobalContext.get().koin

    private fun TextView.shows(text: String) = this.text.toString() == text

    /** The row at position, once the list is laid out on a phone's screen. */
    private fun RecyclerView.row(position: Int): View {
        // A RecyclerView creates view holders only after measure and layout, here at an exact 1080
        // by 1920 pixels. The !! fails when the position lies outside what fits.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun homesVideosOpenTheStoriesOnTheChosenTitleAndShowItsName() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // StoryNavigatorImpl opens the stories once the YouTube players are ready, which this host never makes them: the
        // last one reports ready here, as the library's own would.
        val ready = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(YouTubePlayer::class.java)) { _, method, _ ->
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as YouTubePlayer
        VideoChapterViewActivity.youPlayers[VideoChapterViewActivity.length - 1] = ready
        val rows = main.findViewById<RecyclerView>(R.id.rvHome)
        val home = { (rows.adapter as MultiTypeAdapter).items }
        waitUntil { home().any { it is HomeVideoTitleViewBinder.ViewBinderModel } }
        val section = home().indexOfFirst { it is HomeVideoTitleViewBinder.ViewBinderModel }
        // Scrolling to the section first lets row lay it out and find its holder.
        rows.scrollToPosition(section)
        val videos = rows.row(section).findViewById<RecyclerView>(R.id.rvVideoTitle)
        // Each item is cast to VideoTitleItemModel, so the inner list must hold only those; the
        // one for title 3 is clicked.
        videos.row((videos.adapter as MultiTypeAdapter).items.indexOfFirst { (it as HomeVideoTitleItemViewBinder.VideoTitleItemModel).titleId == 3 }).performClick()
        // youPlayers is reached through the class and so outlives this activity; clearing the slot
        // keeps the proxy away from later code.
        VideoChapterViewActivity.youPlayers[VideoChapterViewActivity.length - 1] = null

        // The home may start other activities first, so intents are popped until StoryActivity's.
        // If none is left, nextStartedActivity gives null, the sequence ends, and first throws.
        val intent = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == StoryActivity::class.java.name }
        val activity = Robolectric.buildActivity(StoryActivity::class.java, intent).setup().get()
        val name = app.server.store.title(3).get("name").asString
        // The visible page is the one resumed StoryItemFragment among the child fragments; single
        // fails when none or several are resumed.
        fun page() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<StoryItemFragment>().single { it.isResumed }
        waitUntil { page().requireView().findViewById<TextView>(R.id.txtStoryItemTitle).shows(name) }
        assertEquals(name, page().requireView().findViewById<TextView>(R.id.txtStoryItemTitle).text.toString())
    }

    @Test
    fun aTitlesVideoChaptersListAndTheChosenOneOpens() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        koin.get<VideoChapterNavigator>().gotoVideoChapterList(host, 1, TitleContentType.WEB_COMIC)
        val list = Robolectric.buildActivity(VideoChapterActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val rows = list.findViewById<RecyclerView>(R.id.rvVideoChapterList)
        waitUntil { (rows.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, rows.adapter!!.itemCount)
        // measure(0, 0) passes unspecified specs of size 0, leaving both dimensions unbounded
        // until layout fixes the bounds.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        // The row at position 1 is clicked; its click starts the chapter screen read below.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val intent = shadowOf(list).nextStartedActivity
        val chapter = Robolectric.buildActivity(VideoChapterViewActivity::class.java, intent).setup().get()
        val name = chapter.findViewById<TextView>(R.id.txtVideoChapterName)
        // The chapter screen shows the title's name together with the chosen episode.
        waitUntil { name.shows("The River Guard - episode 1 motion comic") }
        assertEquals("The River Guard - episode 1 motion comic", name.text.toString())
    }
}
