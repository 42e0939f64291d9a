/*
 * Opens the top-up screen, but sends guest users to the account-linking screen instead. Each
 * method does nothing when the activity is null and looks up its LoginManager and
 * ProfileInfoNavigator through Koin at call time. For signed-in users it starts TopupActivity,
 * adding extras specific to the entry point. Only the chapter entry point waits for a result.
 */
package com.melralin.topup.navigation

import android.app.Activity
import android.content.Intent
import com.melralin.navigation.login.LoginManager
import com.melralin.navigation.profile.ProfileInfoNavigator
import com.melralin.navigation.topup.TopUpNavigator
import com.melralin.topup.TopupActivity
import org.koin.core.KoinComponent
import org.koin.core.inject

class TopUpNavigatorImpl : TopUpNavigator, KoinComponent {

    override fun openTopUp(activity: Activity?) {
        if (activity == null) return
        // These are lazy local delegates, so each is resolved only when first read; the profile
        // navigator is looked up only on the guest branch.
        val loginManager: LoginManager by inject()
        val profileInfoNavigator: ProfileInfoNavigator by inject()
        if (loginManager.isGuest) {
            profileInfoNavigator.openProfileLinkAccount(activity)
        } else {
            val intent = Intent(activity, TopupActivity::class.java)
            // REORDER_TO_FRONT brings an existing TopupActivity in the task to the top rather than
            // stacking a second copy.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            activity.startActivity(intent)
        }
    }

    override fun openTopUpCoupon(activity: Activity?, couponBoxId: String?) {
        if (activity == null) return
        val loginManager: LoginManager by inject()
        val profileInfoNavigator: ProfileInfoNavigator by inject()
        if (loginManager.isGuest) {
            profileInfoNavigator.openProfileLinkAccount(activity)
        } else {
            val intent = Intent(activity, TopupActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            // A null couponBoxId is still put under the key, so the receiver sees the key with no
            // value.
            intent.putExtra("ARG_COUPON_BOX_ID", couponBoxId)
            activity.startActivity(intent)
        }
    }

    override fun openTopupSubscription(activity: Activity?, isSubscription: Boolean) {
        if (activity == null) return
        val loginManager: LoginManager by inject()
        val profileInfoNavigator: ProfileInfoNavigator by inject()
        if (loginManager.isGuest) {
            profileInfoNavigator.openProfileLinkAccount(activity)
        } else {
            val intent = Intent(activity, TopupActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            intent.putExtra("OPEN_SUBSCRIPTION", isSubscription)
            activity.startActivity(intent)
        }
    }

    override fun openTopupChapter(activity: Activity?, articleId: Int, requestCode: Int) {
        if (activity == null) return
        val loginManager: LoginManager by inject()
        val profileInfoNavigator: ProfileInfoNavigator by inject()
        if (loginManager.isGuest) {
            // The same request code goes to the linking screen, so the caller's result handler
            // gets that code on either path.
            profileInfoNavigator.openProfileLinkAccount(activity, requestCode)
        } else {
            val intent = Intent(activity, TopupActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            // Zero means no chapter, so the index extra is left out entirely rather than sent as
            // 0.
            if (articleId != 0) {
                intent.putExtra("INTENT_KEY_CHAPTER_INDEX", articleId)
            }
            intent.putExtra("INTENT_KEY_IS_STARTED_FROM_CHAPTER", true)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
