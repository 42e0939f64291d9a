/*
 * Declares storage for the login type and access token, availability checks for social providers,
 * and guest and logged-in flags, along with shared constant values for login types.
 */
package com.melralin.navigation.login

import android.content.Context

/**
 * Silences unused-member warnings for members that callers never reference.
 */
@Suppress("unused")
interface LoginManager {
    fun setLoginType(loginType: String)
    fun setAccessToken(accessToken: String)
    fun accessToken(): String
    fun loginType(): String

    fun disconnectFb()

    fun lineServiceAvailable(context: Context): Boolean

    val loginAppleUrl: String

    fun googleServiceAvailable(context: Context?): Boolean

    val isLogged: Boolean

    val isGuest: Boolean

    companion object {
        const val NEOID_SNSCD_GUEST = "guest"
        const val NEOID_SNSCD_FACEBOOK = "facebook"
        const val NEOID_SNSCD_LINE = "line"
        const val NEOID_SNSCD_GOOGLE = "google"
        const val NEOID_SNSCD_TWITTER = "twitter"
        /**
         * Unlike the lowercase codes above, this value is uppercase, so exact string comparisons
         * must match its case.
         */
        const val NEOID_SNSCD_APPLE = "APPLE_ID"
        const val SPECIAL_LINK_CODE = "|isLink"
        const val PACKAGE_LINE = "jp.naver.line.android"
        const val VERSION_CODE_LINE_PAY = 230
    }
}
