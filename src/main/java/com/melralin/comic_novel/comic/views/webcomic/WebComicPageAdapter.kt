/*
 * Supplies web comic pages to a ViewPager from an ordered list that addPage fills. getItem builds
 * a ranking, weekday or completed fragment for each page's WebComicItemTab. The lookups translate
 * between tabs and positions. Pages must be added before the adapter is attached, because getCount
 * reads the list size.
 */
package com.melralin.comic_novel.comic.views.webcomic

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.util.Calendar

class WebComicPageAdapter(fragmentManager: FragmentManager)
    : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    data class ItemPage(val title: String, val itemTab: WebComicItemTab)

    private val itemPages: MutableList<ItemPage> = mutableListOf()

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for the position. A
     * position outside itemPages throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Fragment {
        val itemPage = itemPages[position]
        return when (itemPage.itemTab) {
            WebComicItemTab.RANKING -> WebComicRankingFragment.newInstance()
            WebComicItemTab.MON,
            WebComicItemTab.TUE,
            WebComicItemTab.WED,
            WebComicItemTab.THU,
            WebComicItemTab.FRI,
            WebComicItemTab.SAT,
            WebComicItemTab.SUN -> WebComicWeekFragment.newInstance(itemPage.itemTab)
            WebComicItemTab.COMPLETED -> WebComicCompletedFragment.newInstance(itemPage.itemTab)
        }
    }

    override fun getCount(): Int {
        return itemPages.size
    }

    /***
     * Get Index base on Calendar
     */
    val indexByToDay: Int?
        @SuppressLint("WrongConstant")
        get() {
            // DAY_OF_WEEK uses the default time zone. For example, a Friday yields FRI, which is
            // index 5 in the fragment's page order.
            val calendarDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
            val dayChecked = when(calendarDay) {
                Calendar.SUNDAY -> WebComicItemTab.SUN
                Calendar.MONDAY -> WebComicItemTab.MON
                Calendar.TUESDAY -> WebComicItemTab.TUE
                Calendar.WEDNESDAY -> WebComicItemTab.WED
                Calendar.THURSDAY -> WebComicItemTab.THU
                Calendar.FRIDAY -> WebComicItemTab.FRI
                Calendar.SATURDAY -> WebComicItemTab.SAT
                else -> WebComicItemTab.RANKING
            }
            return getIndexByItemType(dayChecked)
        }

    fun getIndexByItemType(itemTypeWeb: WebComicItemTab): Int? {
        // indexOfFirst returns -1 when no page matches, which fails the indices check and becomes
        // null. When tabs repeat, the first match wins.
        var indexItem = itemPages.indexOfFirst { it.itemTab == itemTypeWeb }
        if (indexItem in itemPages.indices) {
            return indexItem
        }
        return null
    }

    override fun getPageTitle(position: Int): CharSequence {
        if (position in itemPages.indices) {
            val itemPage = itemPages[position]
            return itemPage.title
        }
        // A position out of range gets an empty title instead of throwing.
        return ""
    }

    fun addPage(itemPage: ItemPage) {
        itemPages.add(itemPage)
    }
}
