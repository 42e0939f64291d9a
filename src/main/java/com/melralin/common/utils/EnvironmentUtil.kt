package com.melralin.common.utils

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * The installed package: whether it was never updated, its version code, and its store page.
 */
object EnvironmentUtil {

    private const val APP_URL = "market://details?id=com.pridalio.comico.th"

    fun isFirstInstall(context: Context): Boolean {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return info.firstInstallTime == info.lastUpdateTime
    }

    fun getVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    fun getAppUrl(): String = APP_URL
}
