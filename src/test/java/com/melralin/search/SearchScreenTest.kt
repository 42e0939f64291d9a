/*
 * Drives SearchActivity end to end under Robolectric. Typed text brings suggestions into a
 * MultiTypeAdapter list, and one row is laid out so its label can be read. The search button then
 * fills a TabLayout with one tab per result type. Each wait goes through frames so that bound
 * views catch up before anything is read.
 */
package com.melralin.search

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.tabs.TabLayout
import com.melralin.search.models.HashTag
import com.melralin.search.models.RectangleTitle
import com.melralin.search.models.SquareTitle
import com.melralin.testing.AppKoin.Companion.waitUntil
import com.pridalio.comico.th.testing.SignedInApp
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Search by keyword as SearchActivity runs it against the backend stand-in, whose catalogue has 3 titles of each type and 4 hashtags with an "o". */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class SearchScreenTest {

    /** As [waitUntil], with the clock running a frame each turn, so that data bindings rebind. */
    private fun frames(condition: () -> Boolean) =
        waitUntil { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); condition() }

    @Test
    fun typingSuggestsOneTitleOfEachTypeThenTheHashtagsAndSearchingCountsResultsByType() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()

        // The input is set directly on the field, and the suggestions follow from that change
        // alone, with no other call.
        activity.findViewById<TextView>(R.id.edtSearchInput).text = "o"
        val suggestions = activity.findViewById<RecyclerView>(R.id.rvRecommendSearch).adapter as MultiTypeAdapter
        frames { suggestions.itemCount > 0 }
        assertEquals(
            listOf("webComic", "webNovel", "eComic", "eNovel", "tag", "tag", "tag", "tag"),
            suggestions.items.map {
                // Titles are reduced to their content type and hashtags to "tag"; anything else
                // prints itself, so an unexpected item shows in the failure message.
                when (it) {
                    is SquareTitle -> it.contentType
                    is RectangleTitle -> it.contentType
                    is HashTag -> "tag"
                    else -> it.toString()
                }
            }
        )

        val rows = activity.findViewById<RecyclerView>(R.id.rvRecommendSearch)
        // A RecyclerView makes no view holders until it is measured and laid out, so without these
        // two lines the lookup below returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        val slowburn = rows.findViewHolderForAdapterPosition(suggestions.items.indexOfFirst { it is HashTag && it.id == 2 })!!.itemView
        // The hashtag with id 2 shows its name after a "#".
        assertEquals("#slowburn", slowburn.findViewById<TextView>(R.id.txtRecommendInfo).text.toString())

        activity.findViewById<View>(R.id.imgSearchAction).performClick()
        val tabs = activity.findViewById<TabLayout>(R.id.tlSearchResult)
        // The tabs can exist before their custom views are set, so both are awaited before any
        // label is read.
        frames { tabs.tabCount == 6 && tabs.getTabAt(0)?.customView != null }
        // The all tab counts everything: 3 titles of each of 4 types plus 4 hashtags gives 12 + 4
        // = 16.
        assertEquals(
            listOf(
                R.string.tab_all_search to 16, R.string.tab_web_comic_search to 3, R.string.tab_e_comic_search to 3,
                R.string.tab_web_novel_search to 3, R.string.tab_e_novel_search to 3, R.string.tab_hash_tag_search to 4
            ).map { (title, count) -> activity.getString(title) + "($count)" },
            (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() }
        )
    }
}
