/*
 * Callbacks that receive one show outcome each: an earned reward amount, a close, a failure to
 * show, or a cancel.
 */
package com.melralin.navigation

interface AdShowListener {

    fun onUserEarnedReward(amount: Int)

    fun ondAdClosed()

    fun onAdFailedToShow()

    fun onAdCancel()
}
