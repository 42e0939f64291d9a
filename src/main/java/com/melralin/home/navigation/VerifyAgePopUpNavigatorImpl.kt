package com.melralin.home.navigation

import android.app.Activity
import com.melralin.common_jvm.extension.nullable.default
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.number.toBirthDayString
import com.melralin.home.extension.DialogNegativeCallback
import com.melralin.home.extension.DialogPositiveCallback
import com.melralin.home.extension.showVerifyAgePopUp
import com.melralin.navigation.verify_age.VerifyAgeListener
import com.melralin.navigation.verify_age.VerifyAgePopUpNavigator
import java.util.Calendar

class VerifyAgePopUpNavigatorImpl : VerifyAgePopUpNavigator {
    override fun showVerifyAgePopUp(
        activity: Activity,
        verifyAgeListener: VerifyAgeListener,
        currentBirthDay: String?,
        deniedBefore: Boolean
    ) {
        val calendar = Calendar.getInstance()
        // Subtracting 18 years gives the latest birth date of someone who turns eighteen today.
        calendar.add(Calendar.YEAR, -18)
        val time = calendar.time
        val minimunAge = time.toBirthDayString()
        // A null birthday becomes empty through defaultEmpty, and an empty one falls back to the
        // eighteen-year date.
        val currentBirthDayToShow = currentBirthDay.defaultEmpty().let {
            if (it.isEmpty()) minimunAge else it
        }
        activity.showVerifyAgePopUp(
            object : DialogPositiveCallback {
                override fun onPositiveClicked(mVerifyBirthDay: String) {
                    verifyAgeListener.verifyAgeIsUnder18(mVerifyBirthDay)
                }

                override fun gotoProfile() {
                    verifyAgeListener.goToProfile()
                }
            },
            object : DialogNegativeCallback {
                override fun onNegativeCallback() {
                    verifyAgeListener.verifyAgeCanceled()
                }
            },
            deniedBefore = deniedBefore, currentBirthDayToShow.default(minimunAge)
        )
    }
}
