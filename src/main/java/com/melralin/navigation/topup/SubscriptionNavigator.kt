/*
 * Navigation contract for opening the subscription screen from a Context.
 */
package com.melralin.navigation.topup

import android.content.Context

interface SubscriptionNavigator {

    fun goToSubscription(context: Context)
}
