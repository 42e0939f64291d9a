/*
 * Declares building the gift list as a Fragment that reports menu clicks to a listener, or opening
 * it as its own Activity.
 */
package com.melralin.navigation

import android.app.Activity
import androidx.fragment.app.Fragment

interface GiftListNavigator {

    //return giftListFragment
    fun get(listener : GiftMenuListener) : Fragment
    fun openGiftListActivity(activity: Activity)
    fun hideTitle()
    interface GiftMenuListener{
        fun onMenuClick()
    }
}
