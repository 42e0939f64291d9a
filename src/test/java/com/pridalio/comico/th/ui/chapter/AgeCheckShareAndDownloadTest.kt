package com.pridalio.comico.th.ui.chapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.melralin.main.MainActivity
import com.pridalio.comico.th.R
import com.pridalio.comico.th.testing.SignedInApp
import com.pridalio.comico.th.testing.next
import com.pridalio.comico.th.testing.runUntil
import com.pridalio.comico.th.testing.shown
import com.pridalio.comico.th.testing.tap
import com.pridalio.comico.th.ui.chapterViewer.DetailActivity
import com.pridalio.comico.th.ui.download.activity.ArticleDownLoadSelectActivity
import com.pridalio.comico.th.ui.download.activity.ArticleListDownloadingActivity
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs

/**
 * The title page that a tap on Home opens, in the app started from its launcher, against the
 * backend stand-in: the 18+ check of a linked member, the title page's and the reader's shares, and downloads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class AgeCheckShareAndDownloadTest {

    private val app = RuntimeEnvironment.getApplication() as SignedInApp
    private lateinit var main: MainActivity

    /** The title page that a tap on [name] in the Home feed of the launcher's main screen opens, once it lists the chapters. */
    private fun openFromHome(name: String): ChapterActivity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher).setup().get()
        main = next(splash, MainActivity::class.java)
        tap(main, name)
        return next(main, ChapterActivity::class.java).also { page -> runUntil { shown(page.window.decorView).any { it.text.toString() == "Episode 1" } } }
    }

    /** What [activity] started outside the app (the title page also opens its tutorial). */
    private fun started(activity: Activity): Intent =
        generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component == null }

    @Test
    fun anAdultChapterAsksALinkedMemberTheirAgeAndSendsIt() {
        // a member whom an earlier session left signed in with LINE
        app.user.state<MutableMap<String, String>>("links") { LinkedHashMap() }["LINE"] = "line-token-1"
        app.getSharedPreferences("login.dat", Context.MODE_PRIVATE).edit().putString("loginType", "LI").commit()
        val page = openFromHome("Night Market Detectives")

        tap(page, "Episode 1")
        val ageCheck = { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<View>(R.id.btnConfirmVerifyAge) != null } }
        runUntil { ageCheck() != null }
        assertEquals("Are you 18 or older?", ageCheck()!!.findViewById<TextView>(R.id.txtVerifyAgeTitle).text.toString())
        // the birthday picker opens over it; the reader takes the date it shows
        runUntil { ShadowDialog.getLatestDialog().findViewById<View>(R.id.picker_accept) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.picker_accept).performClick()
        ageCheck()!!.findViewById<View>(R.id.btnConfirmVerifyAge).performClick()

        val reader = next(page, DetailActivity::class.java)
        assertEquals(501, reader.intent.getIntExtra("articleNo", 0))
        // the stand-in holds the birthday sent, 18 years ago today
        assertEquals(LocalDate.now().minusYears(18).toString(), app.user.birthday)
    }

    @Test
    fun theSharesOfTheTitlePageAndTheReaderStartTwitterAndLine() {
        val page = openFromHome("The River Guard")
        val shareTo = { button: Int ->
            page.findViewById<View>(R.id.actionbar_share).performClick()
            runUntil { (page.supportFragmentManager.findFragmentByTag("share_url") as DialogFragment?)?.view != null }
            (page.supportFragmentManager.findFragmentByTag("share_url") as DialogFragment).requireView().findViewById<View>(button).performClick()
            started(page)
        }
        // Twitter's composer hands the share word and the title's address to Android's share sheet
        val tweet = shareTo(R.id.twitter_button)
        assertEquals(Intent.ACTION_CHOOSER, tweet.action)
        assertTrue(tweet.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("/titles/1"))
        assertTrue(shareTo(R.id.line_button).dataString!!.startsWith("line://msg/text/?"))

        // the reader's share dialog, with the LINE app (from version 230, as the share needs) on the phone
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "jp.naver.line.android"; longVersionCode = 300 })
        tap(page, "Episode 1")
        val reader = next(page, DetailActivity::class.java)
        val readerShareTo = { button: Int ->
            reader.findViewById<View>(R.id.detail_menu_bar_bottom_menu_share).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
            started(reader)
        }
        val readerTweet = readerShareTo(R.id.share_dialog_twitter)
        assertEquals(Intent.ACTION_CHOOSER, readerTweet.action)
        assertTrue(readerTweet.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("/titles/1"))
        assertTrue(readerShareTo(R.id.share_dialog_line).dataString!!.startsWith("http://line.naver.jp/msg/text/"))
    }

    @Test
    fun aDownloadedChapterIsOnTheBookshelf() {
        // a phone with 4 GB free
        ShadowStatFs.registerStats(app.filesDir, 1_048_576, 1_048_576, 1_048_576)
        val page = openFromHome("The River Guard")
        page.findViewById<View>(R.id.download_layout).performClick()
        val select = next(page, ArticleDownLoadSelectActivity::class.java)
        select.findViewById<View>(R.id.select_all_download).performClick()
        select.findViewById<View>(R.id.buttonDownload).performClick()
        // "You are on mobile data. Download anyway?"
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btOK).performClick()

        val downloading = next(select, ArticleListDownloadingActivity::class.java)
        val done = { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvQuestion)?.text?.toString() }
        runUntil { done() == "The download is complete." }
        assertEquals("The download is complete.", done())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btOK).performClick()
        assertTrue(downloading.isFinishing)

        // the bookshelf's downloads
        main.findViewById<TabLayout>(R.id.tlMain).getTabAt(4)!!.customView!!.performClick()
        runUntil { main.findViewById<ViewPager>(R.id.viewPagerBookshelf) != null }
        main.findViewById<ViewPager>(R.id.viewPagerBookshelf).currentItem = 3
        val downloads = { shown(main.window.decorView).map { it.text.toString() } }
        runUntil { downloads().containsAll(listOf("The River Guard", "Episode 1")) }
        assertTrue(downloads().toString(), downloads().containsAll(listOf("The River Guard", "Episode 1")))
    }
}
