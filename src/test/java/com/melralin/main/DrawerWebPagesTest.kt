package com.melralin.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.melralin.common.widget.WebViewActivity
import com.melralin.testing.AppKoin.Companion.waitUntil
import com.pridalio.comico.th.testing.SignedInApp
import com.pridalio.comico.th.ui.activity.DashboardWebActivity
import com.pridalio.comico.th.ui.fragment.WebViewFragment
import com.pridalio.comico.th.ui.setting.ToastWebActivity
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The web pages that the profile drawer opens (notices, FAQ, terms, privacy), from the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class DrawerWebPagesTest {

    private val app get() = RuntimeEnvironment.getApplication() as SignedInApp

    /** The main shell with its drawer opened from the header (LauncherTest checks that it slides open). */
    private fun drawer(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.vgHome).performClick()
        shadowOf(main.mainLooper).idle()
        return main
    }

    /** Taps [item] in the drawer and starts the screen that it opens, which must be [screen]. */
    private fun <T : Activity> tap(main: MainActivity, item: Int, screen: Class<T>): T {
        main.findViewById<View>(item).performClick()
        shadowOf(main.mainLooper).idle()
        val intent: Intent = shadowOf(main).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** The URL that [webView] was asked to load, which the stand-in answers with an HTML page. */
    private fun loaded(webView: WebView): String {
        val url = shadowOf(webView).lastLoadedUrl
        val page = URL(url).openConnection()
        assertTrue(page.contentType.startsWith("text/html"))
        assertTrue(page.getInputStream().reader().readText().contains("<body>"))
        return url
    }

    @Test
    fun noticesOpenTheWebsitesNoticePage() {
        val notices = tap(drawer(), R.id.linearProfileNotice, DashboardWebActivity::class.java)
        val fragment = notices.supportFragmentManager.findFragmentById(R.id.overlay_layout) as WebViewFragment
        assertEquals("http://127.0.0.1:18080/notice", loaded(fragment.webView))
    }

    @Test
    fun helpLoadsTheFaqOnceTheCustomerCentreGivesItsAccessToken() {
        val help = tap(drawer(), R.id.linearProfileFAQ, ToastWebActivity::class.java)
        val webView = help.findViewById<WebView>(R.id.webView)
        waitUntil { shadowOf(webView).lastLoadedUrl != null }
        assertEquals("http://127.0.0.1:18080/oc", loaded(webView))
        assertEquals(app.user.token, shadowOf(webView).lastAdditionalHttpHeaders["token"])
    }

    /** A link on the FAQ opens as it came: its query's escapes, plus signs and a lone percent sign stay as they are. */
    @Test
    fun aLinkOnTheFaqOpensWithItsQueryAsItCame() {
        val help = tap(drawer(), R.id.linearProfileFAQ, ToastWebActivity::class.java)
        val webView = help.findViewById<WebView>(R.id.webView)
        waitUntil { shadowOf(webView).lastLoadedUrl != null }
        val client = shadowOf(webView).webViewClient
        for (link in listOf("http://example.com/search?q=50%25+off%26more", "http://example.com/search?q=100%")) {
            client.shouldOverrideUrlLoading(webView, link)
            assertEquals(link, shadowOf(webView).lastLoadedUrl)
        }
        // a link on the customer centre's own host still gets its access token
        client.shouldOverrideUrlLoading(webView, "http://127.0.0.1:18080/faq?q=a%26b")
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("http://127.0.0.1:18080/faq?q=a%26b&accessToken="))
    }

    @Test
    fun termsAndPrivacyOpenTheirPagesInTheAppsWebView() {
        val main = drawer()
        for ((item, url) in listOf(R.id.txtDrawerTerms to "terms", R.id.txtDrawerPrivacy to "privacy")) {
            val page = tap(main, item, WebViewActivity::class.java)
            assertEquals("http://127.0.0.1:18080/$url", loaded(page.findViewById(R.id.webView)))
        }
    }
}
