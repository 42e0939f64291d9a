/*
 * Declares the entry points into the login, register and onboarding screens. Most parameters
 * default to zero, false or empty strings, so callers pass only what they need.
 */
package com.melralin.navigation.login

import android.app.Activity

interface LoginNavigator {
    fun openLoginScreen(
        activity: Activity,
        requestCode: Int = 0,
        fromChangeAccount: Boolean = false,
        referralUserId: Long = 0L
    )

    fun openRegisterScreen(
        activity: Activity,
        requestCode: Int = 0,
        fromLogin: Boolean = false,
        accessToken: String = "",
        loginType: String = ""
    )

    /**
     * This overload has a required deepLinkUrl after the defaulted parameters, so callers that
     * skip any earlier argument must pass deepLinkUrl by name.
     */
    fun openLoginScreen(
        activity: Activity,
        requestCode: Int = 0,
        fromChangeAccount: Boolean = false,
        referralUserId: Long = 0L,
        deepLinkUrl: String
    )

    fun openLoginClearTop(
        activity: Activity,
        requestCode: Int = 0,
        fromChangeAccount: Boolean = false,
        referralUserId: Long = 0L
    )

    /**
     * deepLinkUrl has no default, so a call that relies on the referralUserId default must name
     * it.
     */
    fun openOnBoardScreen(
        activity: Activity,
        referralUserId: Long = 0L,
        deepLinkUrl: String
    )

    fun openLoginToDeepLink(
        activity: Activity,
        url: String
    )
}
