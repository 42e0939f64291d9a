/*
 * Supplies the six tabs of the search result pager. TABS maps each position to a tab id, and both
 * getItem and getPageTitle look up that id: one creates a fresh fragment, the other returns the
 * matching title string. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's
 * fragment is resumed, and the other fragments are held at the started state.
 */
package com.melralin.search.views.searchresult

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.melralin.search.R
import com.melralin.search.views.searchresult.all.AllSearchFragment
import com.melralin.search.views.searchresult.ecomic.EComicSearchFragment
import com.melralin.search.views.searchresult.enovel.ENovelSearchFragment
import com.melralin.search.views.searchresult.hashtag.HashTagSearchFragment
import com.melralin.search.views.searchresult.webcomic.WebComicSearchFragment
import com.melralin.search.views.searchresult.webnovel.WebNovelSearchFragment

class SearchResultPageAdapter(
  private val mContext: Context,
  fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  override fun getCount(): Int {
    return TABS.size
  }

  /**
   * FragmentPagerAdapter calls this only when it has no fragment yet for the position, so each
   * call builds a new instance. A position outside TABS throws an index exception.
   */
  override fun getItem(position: Int): Fragment {
    when (TABS[position]) {
      ALL -> return AllSearchFragment.newInstance()
      WEBCOMIC -> return WebComicSearchFragment.newInstance()
      ECOMIC -> return EComicSearchFragment.newInstance()
      WEBNOVEL -> return WebNovelSearchFragment.newInstance()
      ENOVEL -> return ENovelSearchFragment.newInstance()
      HASHTAG -> return HashTagSearchFragment.newInstance()
    }
    // Reached only if TABS held an id that none of the cases above match; it falls back to the web
    // comic fragment.
    return WebComicSearchFragment.newInstance()
  }

  /**
   * Returns the PagerAdapter default, POSITION_UNCHANGED, so existing pages are kept when
   * notifyDataSetChanged is called.
   */
  override fun getItemPosition(`object`: Any): Int {
    return super.getItemPosition(`object`)
  }

  override fun getPageTitle(position: Int): CharSequence {
    when (TABS[position]) {
      ALL -> return mContext.resources.getString(R.string.tab_all_search)
      WEBCOMIC -> return mContext.resources.getString(R.string.tab_web_comic_search)
      ECOMIC -> return mContext.resources.getString(R.string.tab_e_comic_search)
      WEBNOVEL -> return mContext.resources.getString(R.string.tab_web_novel_search)
      ENOVEL -> return mContext.resources.getString(R.string.tab_e_novel_search)
      HASHTAG -> return mContext.resources.getString(R.string.tab_hash_tag_search)
    }
    // Same fallback rule as getItem: an unmatched id gets the all-search title.
    return mContext.resources.getString(R.string.tab_all_search)
  }


  companion object {
    private const val ALL = 0
    private const val WEBCOMIC = 1
    private const val ECOMIC = 2
    private const val WEBNOVEL = 3
    private const val ENOVEL = 4
    private const val HASHTAG = 5

    /**
     * Defines the tab order by position. Both getItem and getPageTitle index this array, so
     * reordering it moves pages and titles together.
     */
    private val TABS = intArrayOf(ALL, WEBCOMIC, ECOMIC, WEBNOVEL, ENOVEL, HASHTAG)
  }
}
