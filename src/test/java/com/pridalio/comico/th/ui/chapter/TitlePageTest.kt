package com.pridalio.comico.th.ui.chapter

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melralin.main.MainActivity
import com.pridalio.comico.th.R
import com.pridalio.comico.th.testing.SignedInApp
import com.pridalio.comico.th.testing.tap
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The title page as a tap on Home opens it, in the app started from its launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class TitlePageTest {

    private val app = RuntimeEnvironment.getApplication() as SignedInApp

    /** Runs the main looper while the stand-in answers on its own threads, until [done] or 10 s. */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** The texts that [activity] shows, laid out as on a 1080x1920 screen. */
    private fun shown(activity: Activity): List<TextView> {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        fun walk(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
        return walk(root).filterIsInstance<TextView>().filter { it.isShown }
    }

    private fun texts(activity: Activity) = shown(activity).map { it.text.toString() }

    /** The title page that a tap on [name] in the Home feed of the launcher's main screen opens. */
    private fun openFromHome(name: String): ChapterActivity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher).setup().get()
        runUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val title = { shown(main).firstOrNull { it.text.toString() == name } }
        runUntil { title() != null }
        generateSequence<View>(title()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // the home tutorial opened over the feed first
        val page = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component!!.className == ChapterActivity::class.java.name }
        return Robolectric.buildActivity(ChapterActivity::class.java, page).setup().get()
    }

    @Test
    fun aTitleTappedOnHomeListsItsChaptersAndRecommendations() {
        val page = openFromHome("The River Guard")
        val chapters = listOf("Episode 1", "Episode 2", "Episode 3")
        runUntil { texts(page).containsAll(chapters) }
        assertTrue(texts(page).toString(), texts(page).containsAll(chapters))
        // Its first tab shares, with no error page over it
        assertTrue(texts(page).toString(), "Share" in texts(page))
        assertFalse(page.findViewById<View>(R.id.error_page).isShown)
        // the recommendations tab: the stand-in's other webcomics
        val related = listOf("Night Market Detectives", "Rooftop Gardeners")
        runUntil { texts(page).containsAll(related) }
        assertTrue(texts(page).toString(), texts(page).containsAll(related))
    }

    @Test
    fun theTitlesGiftIsClaimedFromTheChapterListAndAnAdAddsItsBonus() {
        val page = openFromHome("The River Guard")
        val received = { page.findViewById<View>(R.id.horizental_received_button) }
        runUntil { received()?.isShown == true }
        received()!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.submit_btn).performClick()

        // the welcome pass's two rental passes of the title are now the user's at the stand-in
        val passes = { app.user.state<MutableMap<Int, Int>>("tickets") { HashMap() }[1] }
        runUntil { passes() == 2 && page.findViewById<TextView>(R.id.ticket_total_textView).text.toString() == "2" }
        assertEquals(2, passes())
        assertEquals("2", page.findViewById<TextView>(R.id.ticket_total_textView).text.toString())

        // the received gift's ad bonus: the ad plays, and the stand-in adds its one pass, once
        tap(page, "Watch an ad")
        runUntil { page.findViewById<TextView>(R.id.ticket_total_textView).text.toString() == "3" }
        assertEquals(3, passes())
        assertEquals("3", page.findViewById<TextView>(R.id.ticket_total_textView).text.toString())
        assertTrue(texts(page).toString(), "Watch an ad" !in texts(page))
    }
}
