/*
 * Holds the login type and access token in memory and answers availability checks for Facebook,
 * Google Play services and the LINE app. The token setter also passes the value to AppDataUtil.
 * isLogged reads only the in-memory token, so it becomes true only after setAccessToken is called
 * on this instance with a non-empty value. isGuest compares loginType with the literal guest.
 */
package com.melralin.login.manager

import android.content.Context
import android.content.pm.PackageManager
import com.melralin.common.utils.AppDataUtil
import com.melralin.navigation.login.LoginManager
import com.facebook.AccessToken
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class LoginManagerImpl constructor(var appleLoginUrl: String) : LoginManager {

    private var accessToken: String = ""
    private var loginType: String = ""

    override fun loginType(): String {
        return this.loginType
    }

    override fun setLoginType(loginType: String) {
        this.loginType = loginType
    }

    override fun accessToken(): String {
        return this.accessToken
    }

    override fun setAccessToken(accessToken: String) {
        // AppDataUtil receives the token before the field changes, so if that call throws, this
        // instance keeps its old token.
        AppDataUtil.setAccessToken(accessToken)
        this.accessToken = accessToken
    }

    override fun disconnectFb() {
        // With no current Facebook token, logOut is skipped.
        AccessToken.getCurrentAccessToken() ?: return
        com.facebook.login.LoginManager.getInstance().logOut()
    }

    override fun googleServiceAvailable(context: Context?): Boolean {
        val gg = GoogleApiAvailability.getInstance()
        // A null context throws NullPointerException here instead of returning false.
        val result = gg.isGooglePlayServicesAvailable(context!!)
        return result == ConnectionResult.SUCCESS
    }

    override fun lineServiceAvailable(context: Context): Boolean {
        val packageManager = context.packageManager
        var result = false
        try {
            val packageInfo = packageManager.getPackageInfo("jp.naver.line.android", 0)
            // LINE app must be at least version code 230
            if (230 <= packageInfo.versionCode) result = true
        } catch (e: PackageManager.NameNotFoundException) {
            // An uninstalled LINE app reports false rather than propagating the exception.
            result = false
        }
        return result
    }

    override val isLogged: Boolean
        get() = this.accessToken.isNotEmpty()

    override val isGuest: Boolean
        get() = loginType == "guest"

    override val loginAppleUrl: String
        get() = this.appleLoginUrl


}
