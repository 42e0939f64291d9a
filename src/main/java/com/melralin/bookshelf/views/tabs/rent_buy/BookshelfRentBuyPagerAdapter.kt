/*
 * Feeds a ViewPager one rent/buy list fragment per page, drawn from an in-memory list of title and
 * item-type pairs. Pages must be added with addPage before the pager reads the count. Each
 * fragment is built only from its page's item type, and getIndex and getItemType map between tab
 * positions and item types.
 */
package com.melralin.bookshelf.views.tabs.rent_buy

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.melralin.bookshelf.model.BookshelfItemType
import com.melralin.bookshelf.views.tabs.rent_buy.list.BookshelfRentBuyListFragment

class BookshelfRentBuyPagerAdapter(
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    data class ItemPage(
        val title: String,
        val itemType: BookshelfItemType
    )

    private val itemPages: MutableList<ItemPage> = mutableListOf()

    override fun getItem(position: Int): Fragment {
        val itemPage = itemPages[position]
        return BookshelfRentBuyListFragment.newInstance(itemPage.itemType)
    }

    fun getItemType(index: Int): BookshelfItemType? {
        return if (index in itemPages.indices) itemPages[index].itemType else null
    }

    override fun getCount(): Int = itemPages.size

    override fun getPageTitle(position: Int): CharSequence? {
        // A position outside the list yields an empty title instead of null.
        return if (position in itemPages.indices) itemPages[position].title else ""
    }

    fun addPage(itemPage: ItemPage) {
        itemPages.add(itemPage)
    }

    fun getIndex(itemType: BookshelfItemType): Int? {
        val index = itemPages.indexOfFirst { it.itemType == itemType }
        // indexOfFirst returns -1 when no page matches, which lies outside indices and so becomes
        // null. If two pages share a type, the first one's index is returned.
        return if (index in itemPages.indices) index else null
    }

}
