/*
 * Supplies a ViewPager with four new-release tabs, turning each page position into a fragment and
 * a title. getCount limits positions to the size of TABS, and both getItem and getPageTitle look
 * up TABS[position], so reordering TABS moves fragments and titles together. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is resumed.
 */
package com.melralin.search_filter.views.newrelease

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.melralin.search_filter.R
import com.melralin.search_filter.views.genre.ecomic.NewReleaseEComicFragment
import com.melralin.search_filter.views.genre.enovel.NewReleaseENovelFragment
import com.melralin.search_filter.views.genre.webcomic.NewReleaseWebComicFragment
import com.melralin.search_filter.views.genre.webnovel.NewReleaseWebNovelFragment

class NewReleasePageAdapter(
    private val mContext: Context,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return TABS.size
    }

    override fun getItem(position: Int): Fragment {
        // A position outside TABS throws before the when runs; for example, position 2 reads
        // WEBNOVEL and yields the web novel fragment.
        return when(TABS[position]) {
            WEBCOMIC -> {
                NewReleaseWebComicFragment.newInstance()
            }
            ECOMIC -> {
                NewReleaseEComicFragment.newInstance()
            }
            WEBNOVEL -> {
                NewReleaseWebNovelFragment.newInstance()
            }
            ENOVEL -> {
                NewReleaseENovelFragment.newInstance()
            }
            else -> NewReleaseWebComicFragment.newInstance()
        }
    }

    /**
     * Keeps the base result, POSITION_UNCHANGED, so existing pages are kept when
     * notifyDataSetChanged is called.
     */
    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }

    /**
     * Titles are read from resources through mContext on every call, so they follow the current
     * configuration.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when(TABS[position]) {
            WEBCOMIC -> {
                mContext.resources.getString(R.string.tab_top_50_web_comic)
            }
            ECOMIC -> {
                mContext.resources.getString(R.string.tab_top_50_e_comic)
            }
            WEBNOVEL -> {
                mContext.resources.getString(R.string.tab_top_50_web_novel)
            }
            ENOVEL -> {
                mContext.resources.getString(R.string.tab_top_50_e_novel)
            }
            else -> mContext.resources.getString(R.string.tab_top_50_web_comic)
        }
    }

    companion object {
        private const val WEBCOMIC = 0
        private const val ECOMIC = 1
        private const val WEBNOVEL = 2
        private const val ENOVEL = 3
        /**
         * The array order is the tab order; each constant's value also equals its index.
         */
        private val TABS = intArrayOf(
            WEBCOMIC,
            ECOMIC,
            WEBNOVEL,
            ENOVEL
        )
    }

}
