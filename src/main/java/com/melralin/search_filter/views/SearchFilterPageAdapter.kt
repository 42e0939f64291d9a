/*
 * Keeps pages and their tab titles in two parallel lists that addFragment always fills together,
 * so one index gives both a page and its title. Only the page on screen is resumed.
 */
package com.melralin.search_filter.views

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.melralin.common.BaseFragment

class SearchFilterPageAdapter(
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragmentList = mutableListOf<BaseFragment>()
    private val fragmentTitleList = mutableListOf<String>()

    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getCount(): Int = fragmentList.size

    override fun getPageTitle(position: Int): CharSequence = fragmentTitleList[position]

    /**
     * Returns the index of the first fragment whose class equals the given class exactly, so
     * subclasses don't match, or -1 if there is none.
     */
    fun <T : BaseFragment> getItemPositionByType(baseFragmentType: Class<T>): Int {
        fragmentList.forEachIndexed { index, baseFragment ->
            if (baseFragment::class.java == baseFragmentType) {
                return index
            }
        }
        return -1
    }

    fun addFragment(fragment: BaseFragment, title: String) {
        fragmentList.add(fragment)
        fragmentTitleList.add(title)
    }
}
