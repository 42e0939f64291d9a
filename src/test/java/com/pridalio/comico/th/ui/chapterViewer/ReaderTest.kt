/*
 * Drives the reader end to end under Robolectric, inside the signed-in test application, with the
 * backend that `app.server` serves. Each test opens a screen the way a user would reach it, then
 * builds the next activity from the intent that the screen started. It then advances the main
 * looper with `waitUntil` until the asynchronous loads have landed. The tests check several
 * things: chapter turns recorded in both the server's history and the device database, footer
 * recommendations tagged with their list, literal text in a novel page, offline reading from a
 * download, a one-time tutorial, and the crop hand-off.
 */
package com.pridalio.comico.th.ui.chapterViewer

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dinuscxj.pullzoom.PullZoomRecyclerView
import com.melralin.common.BaseActivity
import com.melralin.navigation.ChapterNavigator
import com.melralin.navigation.title_detail.TitleContentType
import com.pridalio.comico.th.R
import com.pridalio.comico.th.chapterData.repository.ContentRepository
import com.pridalio.comico.th.enums.EnumYesNo
import com.pridalio.comico.th.testing.SignedInApp
import com.pridalio.comico.th.testing.next
import com.pridalio.comico.th.ui.activity.popup.QuickTutorialActivity
import com.pridalio.comico.th.ui.chapter.ChapterActivity
import com.pridalio.comico.th.ui.download.activity.ArticleListDownloadingActivity
import com.pridalio.comico.th.ui.download.activity.ShowDownloadListActivity
import com.pridalio.comico.th.ui.download.realm.RealmController
import com.pridalio.comico.th.utils.ComicoUtil
import com.pridalio.comico.th.utils.DetailTypeUtil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The reader as users reach it, in the app that ComicoApplication wires, against the backend stand-in.
 * A chapter opened from its title page, then the next and previous ones. Offline mode without a network.
 * The e-novel reader's tutorial. The related and recommended titles under a chapter.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class ReaderTest {

    /**
     * An otherwise empty activity that only serves as the starting context for navigator calls and
     * for `ComicoUtil` intents, so the tests can read what gets started from its shadow.
     */
    class HostActivity : BaseActivity()

    /**
     * A getter, so each use fetches the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as SignedInApp

    /** Runs the main looper and its clock while the stand-in answers on its own threads, until [done] or 10 s. */
    private fun waitUntil(done: () -> Boolean) {
        // On timeout the loop just returns without failing, so the assertion that follows is what
        // reports a condition that was never met.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Each pass moves the main looper's clock forward 100 ms, so posted and delayed work
            // runs. The 10 ms sleep lets the server's threads answer before `done` is checked
            // again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** The title page as a title's tap opens it (ChapterNavigator), its chapter list loaded. */
    private fun titlePage(titleId: Int, type: TitleContentType): ChapterActivity {
        // `openChapterActivity` needs an activity to start from. The host's shadow then captures
        // the intent it fired, instead of Android launching it.
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        GlobalContext.get().koin.get<ChapterNavigator>().openChapterActivity(host, titleId, type)
        val title = Robolectric.buildActivity(ChapterActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val chapters = title.findViewById<PullZoomRecyclerView>(R.id.recycler_view).recyclerView
        // More than one item is taken to mean that the chapter rows have arrived, and not just
        // whatever the list shows before loading.
        waitUntil { (chapters.adapter?.itemCount ?: 0) > 1 }
        return title
    }

    /** Measures and lays out [view] on a phone's screen, as a drawn frame would. */
    private fun <T : View> laidOut(view: T): T = view.apply {
        // Without an explicit measure and layout the RecyclerView attaches no child views, so
        // `row` would find nothing to match.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** The list's row that shows [text] in its view [id]. */
    private fun ViewGroup.row(id: Int, text: String): View = (0 until laidOut(this).childCount).map { getChildAt(it) }
        .first { it.findViewById<TextView>(id)?.text?.toString() == text }

    /**
     * Assumes the reader currently shows its chapter-name label. `findViewById` would fail here if
     * the view were missing.
     */
    private fun chapterName(reader: DetailActivity) = reader.findViewById<TextView>(R.id.chapter_name_textView).text.toString()

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aComicAndANovelChapterOpenFromTheTitlePageTurnToTheNextAndPreviousAndTheReadsAreRecorded() {
        // Runs the same journey once for a comic and once for a novel, so both reader paths get
        // covered.
        for ((titleId, type) in listOf(1 to TitleContentType.WEB_COMIC, 3 to TitleContentType.WEB_NOVEL)) {
            // The chapter ids are derived from the title id. For example, title 1 gives 101 and
            // 102, and title 3 gives 301 and 302.
            val (first, second) = titleId * 100 + 1 to titleId * 100 + 2
            // bought in an earlier session
            app.user.state<MutableSet<Int>>("purchased") { HashSet() }.add(second)
            // The purchase is recorded before the title page loads, so Episode 2 opens without an
            // unlock page.
            val title = titlePage(titleId, type)
            title.findViewById<PullZoomRecyclerView>(R.id.recycler_view).recyclerView.row(R.id.title_text_view, "Episode 1").performClick()
            // `nextStartedActivity` removes the intent from the shadow's queue. Each later read
            // therefore sees only intents started after this one.
            val opened = shadowOf(title).nextStartedActivity
            val reader = Robolectric.buildActivity(DetailActivity::class.java, opened).setup().get()
            // The content type comes from the reader's own intent extra (0 when absent), so the
            // device-side read check queries under the same key that the reader stores with.
            val contentType = DetailTypeUtil.getContentType(opened.getIntExtra("TYPE_ACTIONBAR", 0))
            // A lambda, so every call queries the Realm database afresh.
            val read = { chapter: Int -> RealmController.getInstance().isArticleRead(titleId, chapter, contentType) }
            waitUntil { read(first) }
            assertEquals("Episode 1", chapterName(reader))
            if (type == TitleContentType.WEB_COMIC) {
                // each of the chapter's two pages (on this phone the first and the top of the second) shows its image
                // from the stand-in, none a Retry in its place
                val list = reader.findViewById<PullZoomRecyclerView>(R.id.content_recyclerView).recyclerView
                val rows = { (0 until list.childCount).map { list.getChildAt(it) } }
                val pages = { rows().mapNotNull { it.findViewById<ImageView>(R.id.photo_view) } }
                // Only rows that are attached count. The phone-sized qualifier on this test is
                // what puts exactly two pages on screen.
                waitUntil { pages().count { it.drawable != null } == 2 }
                assertEquals(2, pages().count { it.drawable != null })
                assertTrue(rows().none { it.findViewById<View>(R.id.retry_button)?.isShown == true })
            }

            // Turning to the next chapter is done inside the same reader activity, so no new
            // activity is built here.
            reader.findViewById<View>(R.id.detail_menu_bar_bottom_menu_next).performClick()
            waitUntil { read(second) }
            assertEquals("Episode 2", chapterName(reader))
            reader.findViewById<View>(R.id.detail_menu_bar_bottom_menu_prev).performClick()
            waitUntil { chapterName(reader) == "Episode 1" }
            assertEquals("Episode 1", chapterName(reader))

            // both reads recorded at the stand-in and on the device
            val history = app.user.state<List<Map<String, Any>>>("history") { ArrayList() }
            // The history is filtered by title, because one shared user records reads from both
            // loop passes.
            assertEquals(setOf(first, second), history.filter { it["titleId"] == titleId }.map { it["chapterId"] }.toSet())
            assertTrue(read(first) && read(second))
        }
    }

    @Test
    fun aRelatedAndARecommendedTitleUnderAComicChapterOpenTheirTitlePagesEachTaggedWithItsOwnList() {
        val title = titlePage(1, TitleContentType.WEB_COMIC)
        title.findViewById<PullZoomRecyclerView>(R.id.recycler_view).recyclerView.row(R.id.title_text_view, "Episode 1").performClick()
        val reader = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(title).nextStartedActivity).setup().get()
        // Waits for the content list to exist before it is cast and used below.
        waitUntil { reader.findViewById<View>(R.id.content_recyclerView) != null }
        val list = reader.findViewById<PullZoomRecyclerView>(R.id.content_recyclerView).recyclerView
        // the footer's list of [header], scrolled to its row [fromEnd] rows before the end
        val titles = { header: Int, fromEnd: Int ->
            list.scrollToPosition(list.adapter!!.itemCount - fromEnd)
            list.row(R.id.recommend_title_textView, reader.getString(header)).findViewById<RecyclerView>(R.id.recommend_recyclerView)
        }
        // Each pair holds a footer header string resource and that footer row's distance from the
        // end of the list: 3 for related titles and 2 for recommended ones.
        val related = R.string.bottom_recommend_related_header to 3
        val recommended = R.string.bottom_recommend_recommend_header to 2
        // Both `row` and `adapter!!` throw while a footer row has not been bound yet.
        // `runCatching` turns that into "not yet" so the wait keeps polling.
        waitUntil { runCatching { listOf(related, recommended).all { (header, at) -> titles(header, at).childCount > 0 } }.getOrDefault(false) }
        titles(related.first, related.second).getChildAt(0).performClick()
        // `KEY_KOOST` tells the started title page which list the tap came from. Related and
        // recommended titles must carry different values.
        assertEquals(EnumYesNo.BOTTOM_RECOMMENDATION_RELATED_C, shadowOf(reader).nextStartedActivity.getSerializableExtra("KEY_KOOST"))
        titles(recommended.first, recommended.second).getChildAt(0).performClick()
        assertEquals(EnumYesNo.BOTTOM_RECOMMENDATION_RECOMMEND_P, shadowOf(reader).nextStartedActivity.getSerializableExtra("KEY_KOOST"))
    }

    @Test
    fun aNovelChapterWhoseTextHasADollarSignShowsThatText() {
        // The backslash keeps the dollar sign literal in Kotlin, so the chapter text on the server
        // really contains `$5` and is not a string template.
        app.server.store.chapter(3, 301).addProperty("text", "<p>The ferry fare was \$5.</p>")
        val title = titlePage(3, TitleContentType.WEB_NOVEL)
        title.findViewById<PullZoomRecyclerView>(R.id.recycler_view).recyclerView.row(R.id.title_text_view, "Episode 1").performClick()
        val reader = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(title).nextStartedActivity).setup().get()
        // Stays null until the WebView exists and has had HTML loaded into it with a base URL.
        val page = { reader.findViewById<WebView>(R.id.content_web_view)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data } }
        waitUntil { page() != null }
        // On failure the message prints the whole loaded page.
        assertTrue(page().toString(), page()?.contains("The ferry fare was \$5.") == true)
    }

    @Test
    fun withoutANetworkTheSplashOpensTheDownloadsWhoseChapterIsReadFromTheDevice() {
        // a chapter downloaded in an earlier session, as the title page's download does it
        titlePage(1, TitleContentType.WEB_COMIC)
        // Reuses the title detail that `titlePage` just left in `ContentRepository`, which is why
        // the title page has to be opened first.
        val download = ArticleListDownloadingActivity.createActivityIntent(app, ContentRepository.instance.titleDetail, intArrayOf(101), false)
        Robolectric.buildActivity(ArticleListDownloadingActivity::class.java, download).setup()
        // The download is complete once the device database lists at least one article.
        waitUntil { RealmController.getInstance().listAllArticle().isNotEmpty() }
        // the next start: nothing in memory, no network and the backend out of reach
        ContentRepository.instance.clear()
        app.server.stop()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        // Launches whatever activity the manifest declares for the launcher, rather than naming
        // the splash class directly.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<BaseActivity>, launcher).setup().get()
        // The splash screen shows its popup once it has found that there is no network. Its
        // offline-mode button leads to the downloads list.
        waitUntil { splash.popupDialog?.isShowing == true }
        splash.popupDialog!!.findViewById<View>(R.id.btn_go_ofline_mode)!!.performClick()
        val offline = Robolectric.buildActivity(ShowDownloadListActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()

        val downloads = offline.findViewById<ViewGroup>(R.id.download_list_list_view)
        // The click goes to the cell layout inside the row, which is the view that handles taps in
        // this list.
        downloads.row(R.id.title_text_view, "Episode 1").findViewById<View>(R.id.list_cell_layout).performClick()
        val reader = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(offline).nextStartedActivity).setup().get()
        // The page image can only come from the device, because the server is stopped.
        waitUntil { reader.findViewById<ImageView>(R.id.photo_view)?.drawable != null }
        assertEquals("Episode 1", chapterName(reader))
        assertTrue(reader.findViewById<ImageView>(R.id.photo_view).drawable != null)
    }

    @Test
    fun theFirstENovelChapterShowsTheNovelViewersTutorialOnlyTheFirstTime() {
        val title = titlePage(4, TitleContentType.E_NOVEL)
        val chapters = title.findViewById<PullZoomRecyclerView>(R.id.recycler_view).recyclerView
        chapters.row(R.id.title_text_view, "Episode 1").performClick()
        // The tutorial is started by the reader, not by the title page, so it is taken from the
        // reader's started intents.
        val tutorial = next(next(title, DetailActivity::class.java), QuickTutorialActivity::class.java)
        assertTrue(tutorial.findViewById<View>(R.id.novel_viewer_quick_tutorial).isShown)
        // a tap anywhere closes it
        tutorial.findViewById<View>(R.id.container).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500f, 900f, 0))
        assertTrue(tutorial.isFinishing)

        // Opens the same chapter a second time from the same title page.
        chapters.row(R.id.title_text_view, "Episode 1").performClick()
        val reader = next(title, DetailActivity::class.java)
        // `generateSequence` stops at the first null, so this drains every intent the reader
        // started and checks that none carries the tutorial flag value.
        assertFalse(generateSequence { shadowOf(reader).nextStartedActivity }.any { it.getIntExtra("TYPE_SHOW_QUICK_TUTORIAL", 0) == 5 })
    }

    /** The reader's image cut hands the captured page to a crop app under an address that the app may read and write. */
    @Test
    fun aCutOfThePageGoesToTheCropAppUnderAnAddressItMayReadAndWrite() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // A made-up crop activity, so that the CROP intent has something to resolve to.
        val cropApp = ComponentName("com.example.crop", "com.example.crop.CropActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(cropApp)
        // The filter matches the CROP action, the default category and image data, which is what
        // the cut's intent is matched against.
        shadowOf(app.packageManager).addIntentFilterForActivity(cropApp, IntentFilter("com.android.camera.action.CROP").apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("image/*")
        })
        // The view is given a 300×300 bounds so there is an area to capture.
        ComicoUtil.shareImageCut(host, View(host).apply { layout(0, 0, 300, 300) })

        // Started for a result, so the reader can receive the cropped image back.
        val crop = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals("content", crop.data!!.scheme)
        // The output extra points at the same content URI as the input, so the crop app overwrites
        // the captured file in place.
        assertEquals(crop.data, crop.getParcelableExtra<Uri>("output"))
        assertTrue(crop.flags and Intent.FLAG_GRANT_WRITE_URI_PERMISSION != 0)
    }
}
