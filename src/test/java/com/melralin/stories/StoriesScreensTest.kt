package com.melralin.stories

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melralin.common.BaseActivity
import com.melralin.navigation.StoryNavigator
import com.melralin.navigation.VideoChapterNavigator
import com.melralin.navigation.title_detail.TitleContentType
import com.melralin.stories.navigation.StoryBundle
import com.melralin.stories.views.StoryItemFragment
import com.melralin.stories.views.VideoChapterActivity
import com.melralin.stories.views.VideoChapterViewActivity
import com.melralin.testing.AppKoin.Companion.waitUntil
import com.pridalio.comico.th.testing.SignedInApp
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

    @Test
    fun storiesOpenOnTheChosenTitleAndShowItsName() {
        val titles = listOf(StoryNavigator.Title(1, TitleContentType.WEB_COMIC), StoryNavigator.Title(3, TitleContentType.WEB_COMIC))
        // StoryNavigatorImpl's intent; it starts it only once the YouTube players are ready, which this host never makes them.
        val intent = Intent(RuntimeEnvironment.getApplication(), StoryActivity::class.java)
            .putExtras(StoryBundle().createItemBundle(titles, 3))
        val activity = Robolectric.buildActivity(StoryActivity::class.java, intent).setup().get()

        val name = app.server.store.title(3).get("name").asString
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
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val intent = shadowOf(list).nextStartedActivity
        val chapter = Robolectric.buildActivity(VideoChapterViewActivity::class.java, intent).setup().get()
        val name = chapter.findViewById<TextView>(R.id.txtVideoChapterName)
        waitUntil { name.shows("The River Guard - episode 1 motion comic") }
        assertEquals("The River Guard - episode 1 motion comic", name.text.toString())
    }
}
