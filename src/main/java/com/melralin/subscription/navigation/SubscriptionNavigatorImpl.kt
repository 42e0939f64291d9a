/*
 * Implements SubscriptionNavigator by starting SubscriptionActivity with an explicit intent built
 * from the caller's context, passing no extras.
 */
package com.melralin.subscription.navigation

import android.content.Context
import android.content.Intent
import com.melralin.navigation.topup.SubscriptionNavigator
import com.melralin.subscription.SubscriptionActivity

class SubscriptionNavigatorImpl: SubscriptionNavigator {
    override fun goToSubscription(context: Context) {
        context.startActivity(Intent(context, SubscriptionActivity::class.java))
    }
}
