/*
 * Implements GiftListNavigator by starting GiftListActivity or building a home GiftListFragment
 * wired to the given menu listener. The last fragment built is kept so hideTitle can reach it.
 */
package com.melralin.gift_list.navigation

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.melralin.gift_list.views.GiftListActivity
import com.melralin.gift_list.views.GiftListFragment
import com.melralin.navigation.GiftListNavigator

class GiftListNavigatorImpl: GiftListNavigator {

    /**
     * Null until get runs, so hideTitle does nothing before then; each get call replaces it.
     */
    var fragment: GiftListFragment? = null

    override fun openGiftListActivity(activity: Activity) {
        activity.startActivity(Intent(activity, GiftListActivity::class.java))
    }

    override fun get(listener: GiftListNavigator.GiftMenuListener): Fragment {
        fragment = GiftListFragment.newHomeInstance()
        fragment!!.setMenuListener(listener)
        return fragment!!
    }

    override fun hideTitle() {
        fragment?.hideTitle()
    }


}
