package com.melralin.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import com.melralin.comicobaselib.preference.BasePreference
import com.melralin.comicobaselib.preference.CommonPreference

/**
 * The device and the build as the server sees them. The application sets the flavor and version
 * name at start; the flavor names the build (a "plus" or "huawei" flavor makes the Plus or the
 * Huawei app, any other the Google one).
 */
class DeviceUtil {
    companion object {
        var flavor: String = ""
        var versionName: String = ""

        private var ga4Info: String? = null
        private var plusSwitch = false

        fun isPlusApp(): Boolean = flavor.contains("plus", ignoreCase = true)

        fun isHuaweiDevice(): Boolean = flavor.contains("huawei", ignoreCase = true)

        fun isGoogleApp(): Boolean = !isPlusApp() && !isHuaweiDevice()

        fun getVersionName(context: Context): String = versionName.ifEmpty {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        }

        /**
         * The ANDROID_ID, which the server keys this device by.
         */
        fun getUUID(context: Context): String =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

        fun getGa4Info(): String? = ga4Info

        fun setGa4Info(info: String?) {
            ga4Info = info
        }

        /**
         * Whether mature ("M") content is switched on; MainActivity stores the switch under
         * "switchOnM" in the login preference.
         */
        fun isPlusSwitch(): Boolean = plusSwitch

        fun setSwitch(isOn: Boolean) {
            plusSwitch = isOn
        }

        /**
         * Reads the stored switch again, so the value sent follows what was saved last.
         */
        fun getSwitchString(context: Context): String {
            plusSwitch = BasePreference(context, CommonPreference.loginPreferenceName)
                .get(CommonPreference.switchOnM, false)
            return plusSwitch.toString()
        }

        /**
         * The plain "comico" header: "UUID=<ANDROID_ID>; OS=A; LOGINTYPE=<type>; version=<name>;
         * HUAWEI=<bool>; AOS_PLUS=<bool>; ALLAGE_ADULT_SWITCH=<bool>".
         */
        fun getCertificationV2(context: Context): String =
            "UUID=" + getUUID(context) +
                    "; OS=A" +
                    "; LOGINTYPE=" + AppDataUtil.loginType +
                    "; version=" + getVersionName(context) +
                    "; HUAWEI=" + isHuaweiDevice() +
                    "; AOS_PLUS=" + isPlusApp() +
                    "; ALLAGE_ADULT_SWITCH=" + getSwitchString(context)

        @Suppress("DEPRECATION")
        fun isNetworkConnected(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return connectivityManager.activeNetworkInfo?.isConnected == true
        }
    }
}
