/*
 * Opens the shortcut tab inside a bare host activity and follows the activities it starts, reading
 * the shown texts of each screen. Expected titles and genre names come from the StubServer's store
 * through app, so they follow its data. Navigators only record intents on the host. started pops
 * the next recorded intent and builds that activity, so intents are taken in the order they were
 * started.
 */
package com.melralin.search_filter

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melralin.common.BaseActivity
import com.melralin.navigation.NewReleaseNavigator
import com.melralin.navigation.Top50Navigator
import com.melralin.navigation.main.MainSearchFragmentProvider
import com.melralin.testing.AppKoin.Companion.waitUntil
import com.pridalio.comico.th.testing.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The shortcut tab and the screens it opens (Top 50, new releases, a genre's titles, favorite hashtags),
 * reached through the package's provider and navigators, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class, qualifiers = "h2000dp")
class SearchFilterScreensTest {

    /**
     * A plain BaseActivity that holds fragments and receives the navigators' startActivity calls.
     */
    class HostActivity : BaseActivity()

    private val app get() = RuntimeEnvironment.getApplication() as SignedInApp
    /**
     * A getter, so each use reaches whichever Koin is running at that moment.
     */
    private val koin get() = GlobalContext.get().koin

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun awaitTexts(view: View, expected: List<String>) {
        waitUntil { texts(view).containsAll(expected) }
        assertTrue("${texts(view)} lacks $expected", texts(view).containsAll(expected))
    }

    /**
     * setup() runs the activity to resumed, and visible() attaches its window, which isShown
     * needs.
     */
    private fun host() = Robolectric.buildActivity(HostActivity::class.java).setup().visible().get()

    /** The activity that the host was asked to start, opened. */
    @Suppress("UNCHECKED_CAST")
    private fun started(host: Activity): Activity {
        // Robolectric removes the intent it hands back, so two calls return two different starts;
        // if the host started nothing, the intent is null and the next line fails.
        val intent = shadowOf(host).nextStartedActivity
        // The class is loaded by the name in the intent, so any activity the host started can be
        // built.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().visible().get()
    }

    private fun views(view: View, which: (View) -> Boolean): List<View> =
        (if (which(view)) listOf(view) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it), which) } else emptyList()

    /**
     * Titles of one kind, by name, read from the server's store rather than written out.
     */
    private fun names(kind: String) = app.server.store.titles(kind).map { it.get("name").asString }

    private fun genres() = app.server.store.array("genres").map { it.asJsonObject.get("name").asString }

    @Test
    fun theShortcutTabShowsTheGenresAndTheShortcuts() {
        val host = host()
        val tab = koin.get<MainSearchFragmentProvider>().get()
        // commitNow attaches the fragment at once, so requireView works on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        awaitTexts(tab.requireView(), genres() + listOf("Hot Hit", "Crown Gems"))
    }

    @Test
    fun aCuratedListOfTheShortcutTabShowsItsTitles() {
        val host = host()
        val tab = koin.get<MainSearchFragmentProvider>().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The click goes to the label's parent, the view that holds the label, which is found by
        // its text.
        awaitTexts(tab.requireView(), listOf("Crown Gems"))
        (views(tab.requireView()) { it is TextView && it.text.toString() == "Crown Gems" }.single().parent as View).performClick()
        awaitTexts(started(host).window.decorView, listOf("Crown Gems", "Rooftop Gardeners", "The Last Ferry"))
    }

    @Test
    fun theHeartOfTheShortcutTabOpensTheFavoriteHashtags() {
        val host = host()
        val tab = koin.get<MainSearchFragmentProvider>().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The favorite icon opens a screen that lists no hashtags for this user.
        tab.requireView().findViewById<View>(R.id.search_home_img_favorite).performClick()
        awaitTexts(started(host).window.decorView, listOf("No favorite hashtags yet"))
    }

    @Test
    fun top50ListsTheWebComicsAndFiltersThemByGenre() {
        val host = host()
        koin.get<Top50Navigator>().openTop50(host)
        val top50 = started(host).window.decorView
        // Top 50 shows both type labels and every web comic in the store.
        awaitTexts(top50, listOf("Web comics", "E-comics") + names("webcomic"))

        views(top50) { it.id == R.id.imgFilter }.first().performClick()
        waitUntil { ShadowDialog.getLatestDialog() != null }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        awaitTexts(sheet, listOf("All") + genres())
        (views(sheet) { it is TextView && it.text.toString() == "ดราม่า" }.single().parent as View).performClick()
        // Idling runs whatever the genre click posted before confirm is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        sheet.findViewById<View>(R.id.filter_confirm).performClick()
        // The River Guard leaves the list once the filter applies; after that, Rooftop Gardeners
        // is the only one of the store's web comics still shown.
        waitUntil { "The River Guard" !in texts(top50) }
        assertEquals(listOf("Rooftop Gardeners"), names("webcomic").filter { it in texts(top50) })
    }

    @Test
    fun newReleasesListTheNewWebComics() {
        val host = host()
        koin.get<NewReleaseNavigator>().openNewRelease(host)
        awaitTexts(started(host).window.decorView, names("webcomic"))
    }

    @Test
    fun aGenreShowsItsNameAndTitles() {
        // The genre's name and id travel as string extras under the keys of Constants.
        val intent = Intent(RuntimeEnvironment.getApplication(), GenreActivity::class.java)
            .putExtra(Constants.GENRE_KEY_NAME, "โรมานซ์").putExtra(Constants.GENRE_KEY_ID, "1")
        val genre = Robolectric.buildActivity(GenreActivity::class.java, intent).setup().visible().get()
        // The screen shows the name from the intent and a title of that genre.
        awaitTexts(genre.window.decorView, listOf("โรมานซ์", "The River Guard"))
    }
}
