/*
 * Supplies a view pager with one favorite-list fragment per page, each page pairing a tab title
 * with a bookshelf item type. Pages are kept in the order addPage receives them, and count, title
 * and fragment are all read from that list by position, while getItemType and getIndex map between
 * positions and item types. addPage does not call notifyDataSetChanged, so a pager already
 * attached sees a new page only after that call.
 */
package com.melralin.bookshelf.views.tabs.favorite

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.melralin.bookshelf.model.BookshelfItemType
import com.melralin.bookshelf.views.tabs.favorite.list.BookshelfFavoriteListFragment

class BookshelfFavoritePagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val itemPages = mutableListOf<ItemPage>()

    override fun getItem(position: Int): Fragment {
        // Indexes without a range check, so an out-of-range position throws here, unlike in
        // getItemType and getPageTitle.
        val page = itemPages[position]

        return BookshelfFavoriteListFragment.newInstance(page.itemType)
    }

    fun getItemType(index: Int): BookshelfItemType? {
        return if (index in itemPages.indices) {
            itemPages[index].itemType
        } else {
            null
        }
    }

    override fun getCount(): Int {
        return itemPages.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return if (position in itemPages.indices) {
            itemPages[position].title
        } else {
            ""
        }
    }

    fun addPage(itemPage: ItemPage) {
        itemPages.add(itemPage)
    }

    fun getIndex(itemType: BookshelfItemType): Int? {
        // indexOfFirst gives -1 when no page matches, which the range check turns into null; with
        // duplicate types the first page wins.
        val foundIndex = itemPages.indexOfFirst {
            it.itemType == itemType
        }

        return if (foundIndex in itemPages.indices) {
            foundIndex
        } else {
            null
        }
    }

    data class ItemPage(
        val title: String,
        val itemType: BookshelfItemType
    )
}
