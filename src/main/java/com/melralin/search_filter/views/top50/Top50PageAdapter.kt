/*
 * Supplies four Top50 pages to a ViewPager, one fragment per content type, in the fixed order of
 * TABS. getItem and getPageTitle map a position through TABS to a fragment factory and a string
 * resource. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed. Pages
 * that leave the pager are removed from their FragmentManager rather than detached.
 */
package com.melralin.search_filter.views.top50

import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.melralin.search_filter.R
import com.melralin.search_filter.views.top50.ecomic.Top50EComicFragment
import com.melralin.search_filter.views.top50.enovel.Top50ENovelFragment
import com.melralin.search_filter.views.top50.webcomic.Top50WebComicFragment
import com.melralin.search_filter.views.top50.webnovel.Top50WebNovelFragment

class Top50PageAdapter(private val mContext: Context, fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    companion object {
        private const val WEBCOMIC = 0
        private const val ECOMIC = 1
        private const val WEBNOVEL = 2
        private const val ENOVEL = 3
        /**
         * This is the position-to-tab table, and both when blocks index it directly, so a position
         * outside 0..3 throws.
         */
        private val TABS = intArrayOf(WEBCOMIC, ECOMIC, WEBNOVEL, ENOVEL)
    }

    override fun getCount(): Int {
        return TABS.size
    }

    override fun getItem(position: Int): Fragment {
        // For example, position 2 gives WEBNOVEL, so Top50WebNovelFragment; WEBCOMIC falls through
        // to else.
        return when (TABS[position]) {
            ECOMIC -> Top50EComicFragment.newInstance()
            WEBNOVEL -> Top50WebNovelFragment.newInstance()
            ENOVEL -> Top50ENovelFragment.newInstance()
            else -> Top50WebComicFragment.newInstance()
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (TABS[position]) {
            ECOMIC -> mContext.resources.getString(R.string.tab_top_50_e_comic)
            WEBNOVEL -> mContext.resources.getString(R.string.tab_top_50_web_novel)
            ENOVEL -> mContext.resources.getString(R.string.tab_top_50_e_novel)
            else -> mContext.resources.getString(R.string.tab_top_50_web_comic)
        }
    }


    // Removes the fragment instead of only detaching it.
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The guard skips positions at or past the four-page count. Removal goes through the
        // fragment's own manager with commit(), and super is not called.
        if (position < count) {
            val fragment = `object` as Fragment
            val manager = fragment.fragmentManager
            val trans = manager!!.beginTransaction()
            trans.remove(fragment)
            trans.commit()
        }
    }
}
