/*
 * Activity helpers for three jobs: placing fragments into a container, styling the status bar, and
 * opening the system notification settings for this app. Every fragment helper builds its add or
 * replace inside inTransaction, which commits it with state loss allowed. The status bar helpers
 * combine StatusBarUtil calls with raw window flags. The two goToNotificationSetting overloads
 * pick the settings screen by API level.
 */
package com.melralin.common.extension

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.melralin.common.BaseFragment
import com.jaeger.library.StatusBarUtil

/**
 * The func block must return the FragmentTransaction itself, which add, replace and addToBackStack
 * all do. commitAllowingStateLoss does not throw when called after the host has saved its state,
 * but a change made then can be lost if that state is later restored.
 */
inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    beginTransaction().func().commitAllowingStateLoss()
}

/**
 * The cast to Fragment throws ClassCastException if the given BaseFragment is not also a Fragment;
 * the same holds for the other BaseFragment overloads.
 */
fun AppCompatActivity.addFragment(fragment: BaseFragment, frameId: Int) {
    supportFragmentManager.inTransaction {
        add(frameId, fragment as Fragment)
    }
}

/**
 * Unlike addFragment, this records the transaction on the back stack, so pressing Back removes the
 * added fragment again.
 */
fun AppCompatActivity.addToBackStackFragment(fragment: BaseFragment, frameId: Int) {
    supportFragmentManager.inTransaction {
        add(frameId, fragment as Fragment)
        addToBackStack(null)
    }
}

fun AppCompatActivity.replaceFragment(fragment: BaseFragment, frameId: Int) {
    supportFragmentManager.inTransaction {
        replace(frameId, fragment as Fragment)
    }
}

fun AppCompatActivity.replaceFragment(fragment: Fragment, frameId: Int) {
    supportFragmentManager.inTransaction {
        replace(frameId, fragment)
    }
}

/**
 * This styles the passed activity, not the receiver. The third setColor argument is
 * StatusBarUtil's status bar alpha (0 to 255); these helpers pass 0, 191 and 102.
 */
fun AppCompatActivity.applyStatusBar(activity: AppCompatActivity) {
    StatusBarUtil.setLightMode(activity)
    StatusBarUtil.setColor(activity, Color.WHITE, 0)
}

fun AppCompatActivity.applyStatusBarDark(activity: AppCompatActivity) {
    StatusBarUtil.setDarkMode(activity)
    StatusBarUtil.setColor(activity, Color.BLACK, 0)
}

/**
 * On API 21 and above, the window draws its own system bar background, translucent status is
 * cleared, and the status bar color is set to 0, which is fully transparent ARGB. Older APIs only
 * get the translucent status flag.
 */
fun FragmentActivity.applyStatusBarLightMode() {
    StatusBarUtil.setLightMode(this as Activity)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = 0
    } else {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }
}

fun FragmentActivity.applyStatusBarPopUp() {
    StatusBarUtil.setLightMode(this as Activity)
    StatusBarUtil.setColor(this, Color.WHITE, 191)
}

fun FragmentActivity.applyStatusBarCouponAndGift() {
    StatusBarUtil.setLightMode(this as Activity)
    StatusBarUtil.setColor(this, Color.WHITE, 102)
}

/**
 * Above API 25, the app notification screen gets the standard EXTRA_APP_PACKAGE extra. From API 21
 * to 25 it gets the "app_package" and "app_uid" extras instead. Below 21, it falls back to the app
 * details page, addressed by a "package:" URI.
 */
fun Activity.goToNotificationSetting() {
    val intent = Intent()

    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra("app_package", packageName)
        intent.putExtra("app_uid", applicationInfo.uid)
    } else {
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:$packageName")
    }

    startActivity(intent)
}

/**
 * This has the same body as the Activity overload. Kotlin picks this more specific extension
 * whenever the receiver's static type is AppCompatActivity.
 */
fun AppCompatActivity.goToNotificationSetting() {
    val intent = Intent()

    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra("app_package", packageName)
        intent.putExtra("app_uid", applicationInfo.uid)
    } else {
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:$packageName")
    }

    startActivity(intent)
}

/**
 * Reads the app-level notification switch through NotificationManagerCompat.
 */
fun Activity.isNotificationsEnabled(): Boolean {
    return NotificationManagerCompat.from(this).areNotificationsEnabled()
}
