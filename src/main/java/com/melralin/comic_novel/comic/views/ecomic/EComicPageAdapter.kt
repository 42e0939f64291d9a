/*
 * Supplies ViewPager pages in the order they were added. Ranking entries create
 * EComicRankingFragment, and normal entries create EComicSectionFragment with their section id.
 * addPage does not notify the pager, so pages are added before the adapter is attached.
 */
package com.melralin.comic_novel.comic.views.ecomic

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class EComicPageAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(
    fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    private val itemPages = mutableListOf<ItemPage>()

    override fun getItem(position: Int): Fragment {
        // The manager calls getItem only when it holds no fragment for that position yet.
        return when (itemPages[position].eComicType) {
            is EComicType.EComicRanking -> {
                EComicRankingFragment.newInstance()
            }
            is EComicType.EComicNormal -> {
                EComicSectionFragment.newInstance(
                    sectionId = (itemPages[position].eComicType as EComicType.EComicNormal).sectionId
                )
            }
        }
    }

    override fun getCount(): Int = itemPages.size

    fun getIndexByItemType(eComicType: EComicType): Int? {
        // Matching uses data-class equality, so both the title and, for normal pages, the section
        // id must match. A miss gives -1, which is returned as null.
        val index = itemPages.indexOfFirst { it.eComicType == eComicType }
        return if (itemPages.indices.contains(index)) {
            index
        } else {
            null
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        // A position out of range gets an empty title instead of throwing.
        return if (itemPages.indices.contains(position)) {
            itemPages[position].eComicType.name
        } else {
            ""
        }
    }

    fun addPage(itemPage: ItemPage) {
        itemPages.add(itemPage)
    }

    /**
     * name is the text the tab layout shows for the page.
     */
    sealed class EComicType(val name: String) {
        data class EComicRanking(val title: String) : EComicType(title)
        data class EComicNormal(val title: String, val sectionId: Int) : EComicType(title)
    }

    data class ItemPage(val eComicType: EComicType)
}
