/*
 * Contract for showing the age popup, with results reported to a VerifyAgeListener.
 */
package com.melralin.navigation.verify_age

import android.app.Activity

interface VerifyAgePopUpNavigator {
    fun showVerifyAgePopUp(activity: Activity, verifyAgeListener: VerifyAgeListener, currentBirthDay: String?, deniedBefore: Boolean)
}
