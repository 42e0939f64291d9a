/*
 * Declares opening a tutorial from an Activity, chosen from the eight TutorialType values.
 */
package com.melralin.navigation

import android.app.Activity

interface TutorialNavigator {
    enum class TutorialType {
        HOME, GIFT, TITLE, DETAIL, NOVEL, PURCHASE_ALL, AUTO_PURCHASE, PASS,
    }

    fun openTutorial(
        activity: Activity,
        tutorialType: TutorialType
    )
}
