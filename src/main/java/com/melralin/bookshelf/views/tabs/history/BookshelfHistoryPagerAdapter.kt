/*
 * Feeds the history pager from an ordered list of title and item-type pairs that `addPage` fills.
 * Each position produces a `BookshelfHistoryListFragment` for its type. Lookups go both ways, type
 * by index and index by type, and return null when nothing matches. Only the visible page is
 * resumed; the others stay at most started.
 */
package com.melralin.bookshelf.views.tabs.history

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.melralin.bookshelf.model.BookshelfItemType
import com.melralin.bookshelf.views.tabs.history.list.BookshelfHistoryListFragment

class BookshelfHistoryPagerAdapter(fragmentManager: FragmentManager): FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val itemPages: MutableList<ItemPage> = mutableListOf()

    override fun getCount(): Int {
        return itemPages.size
    }

    /**
     * The framework calls this only when its manager holds no fragment for the position yet.
     */
    override fun getItem(position: Int): Fragment {
        val itemType = itemPages[position].itemType
        return BookshelfHistoryListFragment.newInstance(itemType)
    }

    override fun getPageTitle(position: Int): CharSequence {
        // A position outside the list gets an empty title.
        return if (position in itemPages.indices) {
            itemPages[position].title
        } else ""
    }

    fun getItemType(index: Int): BookshelfItemType? {
        return if (index in itemPages.indices) {
            itemPages[index].itemType
        } else null
    }

    fun addPage(itemPage: ItemPage) {
        itemPages.add(itemPage)
    }

    fun getIndex(itemType: BookshelfItemType): Int? {
        // `indexOfFirst` gives -1 when no page matches, which fails the range check and becomes
        // null; with duplicate types, the first page wins.
        val i = itemPages.indexOfFirst { itemPage -> itemPage.itemType == itemType }

        return if (i in itemPages.indices) {
            i
        } else {
            null
        }
    }

    data class ItemPage(
            val title: String,
            val itemType: BookshelfItemType
    )
}
