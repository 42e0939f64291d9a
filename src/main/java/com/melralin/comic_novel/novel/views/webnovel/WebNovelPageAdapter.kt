package com.melralin.comic_novel.novel.views.webnovel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.util.Calendar

class WebNovelPageAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * itemPages - Tiêu đề và loại tab của từng trang, tiêu đề cũng là tên của từng tab layout
     */
    private val itemPages: MutableList<ItemPage> = mutableListOf()

    override fun getItem(position: Int): Fragment = itemPages[position].let {
        return@let when(it.itemTab) {
            WebNovelItemTab.RANKING -> WebNovelRankingFragment.newInstance()
            WebNovelItemTab.MON, WebNovelItemTab.TUE, WebNovelItemTab.WED, WebNovelItemTab.THU, WebNovelItemTab.FRI, WebNovelItemTab.SAT, WebNovelItemTab.SUN -> WebNovelWeekFragment.newInstance(it.itemTab)
            WebNovelItemTab.COMPLETED -> WebNovelCompletedFragment.newInstance(it.itemTab)
        }
    }

    override fun getCount(): Int {
        return itemPages.size
    }

    /**
     * indexByToDay - Trả về index của Fragment tương ứng với ngày hiện tại
     * Ex: Hôm nay là thứ hai, phương thức sẽ trả về 1.
     *      Vì Fragment thứ nhất tương ứng với Top 50. Fragment thứ 2 tương ứng với Thứ 2.
     */
    fun getIndexByToDay(): Int? {
        val calendar = Calendar.getInstance()
        val todayTab = when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> WebNovelItemTab.MON
            Calendar.TUESDAY -> WebNovelItemTab.TUE
            Calendar.WEDNESDAY -> WebNovelItemTab.WED
            Calendar.THURSDAY -> WebNovelItemTab.THU
            Calendar.FRIDAY -> WebNovelItemTab.FRI
            Calendar.SATURDAY -> WebNovelItemTab.SAT
            Calendar.SUNDAY -> WebNovelItemTab.SUN
            else -> WebNovelItemTab.RANKING
        }
        return getIndexByItemType(todayTab)
    }

    fun getIndexByItemType(itemTypeWeb: WebNovelItemTab) : Int? {
        val currentIndex = itemPages.indexOfFirst { it.itemTab == itemTypeWeb }
        return if(itemPages.indices.contains(currentIndex))
            currentIndex
        else
            null
    }

    /**
     * getPageTitle - Lấy title của các Fragment
     */
    override fun getPageTitle(position: Int): CharSequence = itemPages.let {
        return@let if(it.indices.contains(position))
            it[position].title
        else
            ""
    }

    fun addPage(itemPage: ItemPage) {
        itemPages.add(itemPage)
    }


    data class ItemPage(
            val title: String,
            val itemTab: WebNovelItemTab
    )
}
