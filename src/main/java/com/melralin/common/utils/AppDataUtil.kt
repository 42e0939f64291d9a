package com.melralin.common.utils

import com.melralin.common.ui.common.view.AppDataProvider

/**
 * Login state. The access token and the stored login type are kept by the application, which
 * registers itself as the AppDataProvider once it has started; until then the token reads as empty
 * and a written one is dropped.
 */
class AppDataUtil {
    companion object {
        private var appDataProvider: AppDataProvider? = null

        /**
         * The encrypted guest uid of this device's guest account, sent again when the guest logs
         * in once more.
         */
        var guestToken: String = ""

        fun setAppDataProvider(provider: AppDataProvider) {
            appDataProvider = provider
        }

        fun getAccessToken(): String = appDataProvider?.getAppData().orEmpty()

        /**
         * An empty token logs the user out.
         */
        fun setAccessToken(accessToken: String) {
            appDataProvider?.writeAppData(accessToken)
        }

        /**
         * The type set in this run, else the one the application has stored.
         */
        var loginType: String = ""
            get() = field.ifEmpty { appDataProvider?.getLoginType().orEmpty() }
    }
}
