/*
 * Starts the login, registration and onboarding activities from a calling activity, passing
 * options as string-keyed intent extras. The login and register methods use
 * startActivityForResult, so the caller's requestCode returns with the result. Onboarding and the
 * deep-link login start without a result. A deep-link URL is either parsed into the intent's data
 * URI, only when non-empty, or handed to onboarding as a raw string extra. No state is kept
 * between calls.
 */
package com.melralin.login.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.melralin.login.LoginActivity
import com.melralin.login.OnBoardingActivity
import com.melralin.login.RegisterActivity
import com.melralin.navigation.login.LoginNavigator

internal class LoginNavigatorImpl : LoginNavigator {
    override fun openLoginScreen(
        activity: Activity,
        requestCode: Int,
        fromChangeAccount: Boolean,
        referralUserId: Long
    ) {
        // The extra keys are repeated in each login method here, so renaming one means changing
        // every copy.
        val loginIntent = Intent(activity, LoginActivity::class.java)
        loginIntent.putExtra("REFERRAL_USER_ID", referralUserId)
        loginIntent.putExtra("CHANGE_ACCOUNT", fromChangeAccount)
        activity.startActivityForResult(loginIntent, requestCode)
    }

    override fun openLoginScreen(
        activity: Activity,
        requestCode: Int,
        fromChangeAccount: Boolean,
        referralUserId: Long,
        deepLinkUrl: String
    ) {
        val loginIntent = Intent(activity, LoginActivity::class.java)
        loginIntent.putExtra("REFERRAL_USER_ID", referralUserId)
        loginIntent.putExtra("CHANGE_ACCOUNT", fromChangeAccount)
        // An empty URL leaves the intent's data unset instead of parsing an empty URI.
        if (deepLinkUrl.isNotEmpty()) {
            val intentData = Uri.parse(deepLinkUrl)
            loginIntent.data = intentData
        }
        activity.startActivityForResult(loginIntent, requestCode)
    }

    override fun openRegisterScreen(
        activity: Activity,
        requestCode: Int,
        fromLogin: Boolean,
        accessToken: String,
        loginType: String
    ) {
        val registerIntent = Intent(activity, RegisterActivity::class.java)
        registerIntent.putExtra("OPEN_FROM_LOGIN", fromLogin)
        registerIntent.putExtra("ACCESS_TOKEN", accessToken)
        registerIntent.putExtra("LOGIN_TYPE", loginType)
        activity.startActivityForResult(registerIntent, requestCode)
    }

    override fun openOnBoardScreen(
        activity: Activity,
        referralUserId: Long,
        deepLinkUrl: String
    ) {
        val onBoardingIntent = Intent(activity, OnBoardingActivity::class.java)
        onBoardingIntent.putExtra("REFERRAL_USER_ID", referralUserId)
        // Unlike the login methods, the URL goes in as a string extra, even when it is empty.
        onBoardingIntent.putExtra("DEEP_LINK_URL", deepLinkUrl)
        activity.startActivity(onBoardingIntent)
    }

    /**
     * Starts without a request code, so the caller gets no result back.
     */
    override fun openLoginToDeepLink(activity: Activity, url: String) {
        val loginIntent = Intent(activity, LoginActivity::class.java)
        if (url.isNotEmpty()) {
            val intentData = Uri.parse(url)
            loginIntent.data = intentData
        }
        activity.startActivity(loginIntent)
    }
    override fun openLoginClearTop(
        activity: Activity,
        requestCode: Int,
        fromChangeAccount: Boolean,
        referralUserId: Long
    ) {
        val loginIntent = Intent(activity, LoginActivity::class.java)
        loginIntent.putExtra("REFERRAL_USER_ID", referralUserId)
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing LoginActivity in the task to the top and
        // finishes the activities above it, instead of stacking a new copy.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        loginIntent.putExtra("CHANGE_ACCOUNT", fromChangeAccount)
        activity.startActivityForResult(loginIntent, requestCode)
    }
}
