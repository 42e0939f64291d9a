/*
 * Builds pager pages from a list filled through addPage. Each ItemPage's type decides whether its
 * position yields a ranking fragment or a section fragment for its sectionId, and its name becomes
 * the tab title. Because of BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's
 * fragment is resumed.
 */
package com.melralin.comic_novel.novel.views.enovel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ENovelPageAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val itemPages = mutableListOf<ItemPage>()

    data class ItemPage(
        val eNovelType: ENovelPageAdapter.ENovelType
    )

    sealed class ENovelType(val name: String) {
        data class ENovelRanking(val title: String) : ENovelType(title)
        data class ENovelNormal(val title: String, val sectionId: Int) : ENovelType(title)
    }
    override fun getItem(position: Int): Fragment {
        return when (val page = itemPages[position].eNovelType) {
            is ENovelType.ENovelRanking -> {
                ENovelRankingFragment.newInstance()
            }
            is ENovelType.ENovelNormal -> ENovelSectionFragment.newInstance(page.sectionId)
        }
    }

    override fun getCount(): Int {
        return itemPages.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // An out-of-range position gets an empty title instead of throwing.
        return if (itemPages.indices.contains(position)) {
            itemPages[position].eNovelType.name
        } else {
            ""
        }
    }

    /**
     * Matches by data-class equality, so both the title and the sectionId must match; indexOfFirst
     * gives -1 when nothing matches, which is turned into null.
     */
    fun getIndexByItemType(eNovelType: ENovelType): Int? {

        val index = itemPages.indexOfFirst {
            it.eNovelType == eNovelType
        }
        return if (itemPages.indices.contains(index)) {
            index
        } else {
            null
        }
    }

    fun addPage(itemPage: ItemPage){
        itemPages.add(itemPage)
    }

}
