/*
 * Gives the main screen's pager one fragment per registered page, and the page's item type decides
 * which injected provider builds it. Pages are appended with addPage, and their list order is the
 * tab order. The page count, the titles and the fragments all read that same list. The providers
 * come lazily from Koin, so each one resolves on first use.
 */
package com.melralin.main.views

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.melralin.navigation.GiftListNavigator
import com.melralin.navigation.main.ItemType
import com.melralin.navigation.main.MainBookShelfFragmentProvider
import com.melralin.navigation.main.MainComicType
import com.melralin.navigation.main.MainHomeFragmentProvider
import com.melralin.navigation.main.MainNovelType
import com.melralin.navigation.main.MainSearchFragmentProvider
import com.melralin.navigation.main.comic.MainComicFragmentProvider
import com.melralin.navigation.main.novel.MainNovelFragmentProvider
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED, and the other
 * created pages stop at STARTED.
 */
class MainPageAdapter(val fragmentManager: FragmentManager) : FragmentPagerAdapter(
    fragmentManager,
    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
), KoinComponent {

    data class ItemPage(
        val title: String,
        @DrawableRes val iconResId: Int,
        val itemType: ItemType
    )

    /**
     * Pages in tab order. The pager's positions index straight into this list, and duplicate
     * entries each get their own position.
     */
    private val itemPages = mutableListOf<ItemPage>()

    private val mainHomeFragmentProvider by inject<MainHomeFragmentProvider>()
    private val mainComicFragmentProvider by inject<MainComicFragmentProvider>()
    private val mainNovelFragmentProvider by inject<MainNovelFragmentProvider>()
    private val mainSearchFragmentProvider by inject<MainSearchFragmentProvider>()
    private val mainBookShelfFragmentProvider by inject<MainBookShelfFragmentProvider>()
    private val giftListNavigator by inject<GiftListNavigator>()

    /**
     * The list is indexed with [], so a position outside it throws IndexOutOfBoundsException
     * instead of returning null.
     */
    override fun getItem(position: Int): Fragment {
        return when (val itemType = itemPages[position].itemType) {
            ItemType.Home -> {
                mainHomeFragmentProvider.get()
            }
            is ItemType.Comic -> {
                when (val type = itemType.mainComicType) {
                    is MainComicType.WebMainComic -> {
                        mainComicFragmentProvider.getWebComic(type.weekItemTab)
                    }
                    is MainComicType.EMainComic -> {
                        mainComicFragmentProvider.getEComic(type.sectionId)
                    }
                    MainComicType.Sale -> {
                        mainComicFragmentProvider.getSale()
                    }
                }
            }
            is ItemType.Novel -> {
                when (val type = itemType.mainNovelType) {
                    is MainNovelType.WebMainNovel -> {
                        mainNovelFragmentProvider.getWebNovel(type.weekItemTab)
                    }
                    is MainNovelType.EMainNovel -> {
                        mainNovelFragmentProvider.getENovel(type.sectionId)
                    }
                }
            }
            ItemType.Search -> {
                mainSearchFragmentProvider.get()
            }
            ItemType.Gift -> {
                // The Gift page gets a listener whose onMenuClick does nothing, so menu clicks
                // from that fragment have no effect here.
                giftListNavigator.get(object : GiftListNavigator.GiftMenuListener {
                    override fun onMenuClick() {}
                })
            }
            // Shortcut reuses the search provider, so it builds the same kind of fragment as
            // Search.
            ItemType.Shortcut -> {
                mainSearchFragmentProvider.get()
            }
            is ItemType.Bookshelf -> {
                mainBookShelfFragmentProvider.get()
            }
        }
    }

    /**
     * A position outside the list gives null here instead of throwing like getItem. For example,
     * position 3 with three pages gives null.
     */
    fun getItemPage(position: Int): ItemPage? {
        return itemPages.getOrNull(position)
    }

    override fun getCount(): Int {
        return itemPages.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // A position outside the list gives an empty title instead of an exception.
        return if (position in itemPages.indices) {
            itemPages[position].title
        } else {
            ""
        }
    }

    /**
     * A new page takes the next position, which equals the count before adding. For example, the
     * third page added sits at position 2.
     */
    fun addPage(itemPage: ItemPage) {
        itemPages.add(itemPage)
    }
}
