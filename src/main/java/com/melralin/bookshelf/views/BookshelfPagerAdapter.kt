/*
 * Supplies the bookshelf pager with one fragment per registered page, in the order pages were
 * added. The fragment fills the list through addPage before attaching the adapter, because
 * getCount reads the list size. getIndex and getItemType convert between pager positions and page
 * types. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
 * state.
 */
package com.melralin.bookshelf.views

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.melralin.bookshelf.views.tabs.download.BookshelfDownloadFragment
import com.melralin.bookshelf.views.tabs.favorite.BookshelfFavoriteFragment
import com.melralin.bookshelf.views.tabs.history.BookshelfHistoryFragment
import com.melralin.bookshelf.views.tabs.rent_buy.BookshelfRentBuyFragment

class BookshelfPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    enum class ItemType {
        FAVORITE,
        HISTORY,
        RENT_BUY,
        DOWNLOAD
    }

    data class ItemPage(
        val title: String,
        val itemType: ItemType
    )

    private val itemPages: MutableList<ItemPage> = mutableListOf()

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for the position, so each
     * call creates a new instance.
     */
    override fun getItem(position: Int): Fragment {
        /**
         * A position outside the list throws here, unlike getItemType and getPageTitle.
         */
        val itemType = itemPages[position].itemType
        return when (itemType) {
            ItemType.FAVORITE -> BookshelfFavoriteFragment.newInstance()
            ItemType.HISTORY -> BookshelfHistoryFragment.newInstance()
            ItemType.RENT_BUY -> BookshelfRentBuyFragment.newInstance()
            ItemType.DOWNLOAD -> BookshelfDownloadFragment.newInstance()
        }
    }

    fun getItemType(index: Int): ItemType? {
        return if (itemPages.indices.contains(index)) itemPages[index].itemType else null
    }

    override fun getCount(): Int = itemPages.size
    /**
     * Out-of-range positions get an empty title.
     */
    override fun getPageTitle(position: Int): CharSequence? = if (itemPages.indices.contains(position)) {
        itemPages[position].title
    } else ""

    fun addPage(itemPage: ItemPage) {
        itemPages.add(itemPage)
    }

    /**
     * indexOfFirst gives -1 when nothing matches, which takeIf turns into null; with duplicate
     * types, the first position wins.
     */
    fun getIndex(itemType: ItemType): Int? {
        return itemPages.indexOfFirst { it.itemType == itemType }.takeIf {
            itemPages.indices.contains(it)
        }
    }
}
