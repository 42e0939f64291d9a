/*
 * Supplies the four pages of the genre view pager in a fixed order: web comic, e-comic, web novel,
 * then e-novel. Each page is a fragment built for the same genre id, and each has a matching title
 * string. TABS maps a position to a tab kind, and getItem and getPageTitle both read it.
 * Reordering that array therefore moves pages and titles together. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed.
 */
package com.melralin.search_filter.views.genre

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.melralin.search_filter.R
import com.melralin.search_filter.views.genre.ecomic.GenreEComicFragment
import com.melralin.search_filter.views.genre.enovel.GenreENovelFragment
import com.melralin.search_filter.views.genre.webcomic.GenreWebComicFragment
import com.melralin.search_filter.views.genre.webnovel.GenreWebNovelFragment

class GenrePageAdapter constructor(
    private val mContext: Context,
    private val mGenreId: String,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    companion object {
        private const val WEBCOMIC = 0
        private const val ECOMIC = 1
        private const val WEBNOVEL = 2
        private const val ENOVEL = 3

        private val TABS = intArrayOf(WEBCOMIC, ECOMIC, WEBNOVEL, ENOVEL)
    }

    override fun getCount(): Int {
        return TABS.size
    }

    override fun getItem(position: Int): Fragment {
        // Position must lie in 0 until getCount; any other value fails on the array read before
        // the when is reached.
        return when (TABS[position]) {
            WEBCOMIC -> GenreWebComicFragment.newInstance(mGenreId)
            ECOMIC -> GenreEComicFragment.newInstance(mGenreId)
            WEBNOVEL -> GenreWebNovelFragment.newInstance(mGenreId)
            ENOVEL -> GenreENovelFragment.newInstance(mGenreId)
            else -> GenreWebComicFragment.newInstance(mGenreId)
        }
    }

    /**
     * Delegates to the default, which reports POSITION_UNCHANGED, so existing pages are kept
     * rather than recreated when the adapter is notified of changes.
     */
    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Same position-to-kind lookup as getItem; e.g. position 2 maps to WEBNOVEL and the web
        // novel title.
        return when (TABS[position]) {
            WEBCOMIC -> mContext.resources.getString(R.string.tab_top_50_web_comic)
            ECOMIC -> mContext.resources.getString(R.string.tab_top_50_e_comic)
            WEBNOVEL -> mContext.resources.getString(R.string.tab_top_50_web_novel)
            ENOVEL -> mContext.resources.getString(R.string.tab_top_50_e_novel)
            else -> mContext.resources.getString(R.string.tab_top_50_web_comic)
        }
    }
}
