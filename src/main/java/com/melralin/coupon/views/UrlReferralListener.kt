/*
 * Receives either a created Uri or an error message string.
 */
package com.melralin.coupon.views

import android.net.Uri

interface UrlReferralListener {
    fun onCreateSuccess(url: Uri)

    fun onCreateFail(err: String)
}
