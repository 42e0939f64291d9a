/*
 * Starts the app from its launcher activity and follows it through Home, the title page and the
 * reader into the comment screen, then checks posting, liking and reporting comments against what
 * app.server stores and app.user records. Each screen is handed to the next with next(), which
 * takes the activity of the given class that the previous one started. Every wait goes through
 * runUntil, which polls a condition while the server answers. The second test drives
 * CommentListItemWrapper alone on an inflated comment_cell, loading a picture from the server's
 * port and then clearing it.
 */
package com.pridalio.comico.th.ui.comment

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.melralin.main.MainActivity
import com.pridalio.comico.th.R
import com.pridalio.comico.th.testing.SignedInApp
import com.pridalio.comico.th.testing.laidOut
import com.pridalio.comico.th.testing.next
import com.pridalio.comico.th.testing.runUntil
import com.pridalio.comico.th.testing.tap
import com.pridalio.comico.th.ui.chapter.ChapterActivity
import com.pridalio.comico.th.ui.chapterViewer.DetailActivity
import com.pridalio.comico.th.ui.comment.adapter.CommentPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A chapter's comments as the reader's comment button opens them, in the app started from its launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class CommentsTest {

    private val app = RuntimeEnvironment.getApplication() as SignedInApp

    /** The comments of "The River Guard"'s first chapter: Home, the title page, the reader, then its comment button. */
    private fun openComments(): CommentActivity {
        // The launcher intent names the launcher activity's class, so the test starts whatever the
        // manifest marks as launcher without naming it; the !! fails the test if there is none.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Class.forName yields Class<*>, so the unchecked cast lets buildActivity take it; setup()
        // runs the activity through create, start and resume.
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher).setup().get()
        // The splash leads to MainActivity, the title to ChapterActivity, and its first episode to
        // DetailActivity.
        val main = next(splash, MainActivity::class.java)
        tap(main, "The River Guard")
        val page = next(main, ChapterActivity::class.java)
        tap(page, "Episode 1")
        val reader = next(page, DetailActivity::class.java)
        // the button's badge shows the chapter's comment count once the chapter is in
        runUntil { reader.findViewById<TextView>(R.id.badge_view).text.toString() == "3" }
        // The click waits for the badge to read 3, so the screen opens on a loaded chapter, and
        // the later title check follows from it: 3 comments plus the posted one gives Comments(4).
        reader.findViewById<View>(R.id.detail_menu_bar_bottom_menu_comment).performClick()
        return next(reader, CommentActivity::class.java)
    }

    /**
     * Posts a comment, likes another reader's comment and then reports it, in that order; each
     * step waits for the list to show its result before checking what the user record holds.
     */
    @Test
    fun aPostedCommentIsListedAndOthersAreLikedAndReported() {
        val comments = openComments()
        val pager = comments.findViewById<ViewPager>(R.id.comment_activity_pager)
        // The fragment is looked up once; row() asks it for its view on every call, because a
        // report rebuilds that view.
        val tab = (pager.adapter as CommentPagerAdapter).findFragmentByPosition(pager, pager.currentItem)
        // row returns the first child of the laid-out list whose comment text matches exactly, or
        // null; only children the list has laid out are searched.
        val row = { text: String ->
            laidOut(comments.window.decorView)
            // a report rebuilds the pager, and the list's view with it
            val list = tab.requireView().findViewById<ListView>(R.id.refresh_list)
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.comment_text_view).text.toString() == text }
        }
        // The catalogue's comment must be listed before the input box is used.
        runUntil { row("Waiting for Monday.") != null }

        tab.requireView().findViewById<EditText>(R.id.comment_input_box).setText("Hello there")
        tab.requireView().findViewById<View>(R.id.writeComment).performClick()
        runUntil { row("Hello there") != null }
        assertEquals("Your comment was posted.", ShadowToast.getTextOfLatestToast())
        // The user's comments record holds exactly the one posted comment.
        assertEquals(1, app.user.state<List<Any>>("comments") { ArrayList() }.size)
        assertEquals("Comments(4)", comments.findViewById<TextView>(R.id.actionbar_title).text.toString())

        // another reader's comment in the stand-in's catalogue
        val other = app.server.store.array("comments").map { it.asJsonObject }.first { it.get("text").asString == "Waiting for Monday." }
        // The id and likeCount are read from the server's store, so the expected values follow the
        // catalogue instead of fixed numbers.
        val otherId = other.get("id").asInt
        row("Waiting for Monday.")!!.findViewById<View>(R.id.layout_like_comment).performClick()
        val likes = { row("Waiting for Monday.")!!.findViewById<TextView>(R.id.goodText).text.toString() }
        // One like raises the count by one: a stored likeCount of n must show as n + 1.
        runUntil { likes() == "${other.get("likeCount").asInt + 1}" }
        assertEquals("${other.get("likeCount").asInt + 1}", likes())
        // The likes record holds only the liked comment's id.
        assertEquals(setOf(otherId), app.user.state<Set<Int>>("commentLikes") { HashSet() })

        row("Waiting for Monday.")!!.findViewById<View>(R.id.report_button).performClick()
        // report() stays null until the latest dialog has the report button.
        val report = { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.button_report) }
        runUntil { report() != null }
        report()!!.performClick()
        // the list comes back without the reported comment
        runUntil { row("Hello there") != null && row("Waiting for Monday.") == null }
        assertNotNull(row("Hello there"))
        assertNull(row("Waiting for Monday."))
        // Only the ids of the stored reports are compared, so other fields of each entry don't
        // affect the check.
        assertEquals(listOf(otherId), app.user.state<List<Map<String, Any>>>("commentReports") { ArrayList() }.map { it["id"] })
    }

    /** A row that the list reuses for a comment without a picture shows none, not the picture of the comment it showed before. */
    @Test
    fun aReusedRowShowsNoPictureForACommentWithoutOne() {
        // Inflated without a parent and outside any activity, so the wrapper is tested apart from
        // the list.
        val row = View.inflate(app, R.layout.comment_cell, null)
        val wrapper = CommentListItemWrapper(row, app)
        val picture = row.findViewById<ImageView>(R.id.profile_image_view)
        // laidOut gives the row a size before the first picture is set.
        laidOut(row)
        wrapper.setThumbnail("http://127.0.0.1:${app.server.port()}/images/avatar1.png")
        runUntil { picture.drawable != null }
        assertNotNull(picture.drawable)
        // No wait follows the empty URL: the drawable must already be cleared when setThumbnail
        // returns.
        wrapper.setThumbnail("")
        assertNull(picture.drawable)
    }
}
