/*
 * True when at least one activity resolves the intent under MATCH_DEFAULT_ONLY, meaning
 * startActivity has a target for it.
 */
package com.melralin.common.extension

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

fun Context.isIntentAvailable(intent: Intent): Boolean {
    val list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
    return list.isNotEmpty()
}
