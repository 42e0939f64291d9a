/*
 * Contract for opening top-up history for one TopupHistoryType.
 */
package com.melralin.navigation.topup

import android.app.Activity

interface TopupHistoryNavigator {

    fun openHistory(activity: Activity, topupHistoryType: TopupHistoryType)
}
