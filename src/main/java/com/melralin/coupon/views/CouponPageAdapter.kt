/*
 * Supplies the two tabs of the coupon screen, the coupon list and the coupon history, to a view
 * pager. TABS fixes their order, and getItem and getPageTitle both map a position through it, so
 * each fragment stays paired with its title.
 */
package com.melralin.coupon.views

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.melralin.coupon.R
import com.melralin.coupon.views.tabs.couponHistory.CouponHistoryFragment
import com.melralin.coupon.views.tabs.couponList.CouponListFragment

class CouponPageAdapter(private val mContext: Context,
                        fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    companion object {
        private const val COUPON_LIST = 0
        private const val COUPON_HISTORY = 1

        private val TABS = intArrayOf(
                COUPON_LIST,
                COUPON_HISTORY
        )
    }

    override fun getItem(position: Int): Fragment {
        // A position outside 0..1 throws when TABS is indexed, before the else branch is reached.
        return when (TABS[position]) {
            COUPON_LIST -> CouponListFragment.newInstance()
            COUPON_HISTORY -> CouponHistoryFragment.newInstance()
            else -> CouponListFragment.newInstance()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (TABS[position]) {
            COUPON_LIST -> mContext.resources.getString(R.string.tab_coupon_list)
            COUPON_HISTORY -> mContext.resources.getString(R.string.tab_coupon_history)
            else -> mContext.resources.getString(R.string.tab_coupon_list)
        }
    }

    override fun getCount(): Int {
        return TABS.size
    }

    override fun getItemPosition(obj: Any): Int {
        // The default returns POSITION_UNCHANGED, so existing pages are kept when the data set
        // changes.
        return super.getItemPosition(obj)
    }
}
