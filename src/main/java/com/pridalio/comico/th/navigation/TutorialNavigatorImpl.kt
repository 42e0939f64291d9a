/*
 * Launches the quick tutorial screen for a tutorial type unless the matching stored flag in Utils
 * is already set, and passes a number that tells the screen which tutorial to show.
 */
package com.pridalio.comico.th.navigation

import android.app.Activity
import android.content.Intent

import com.melralin.navigation.TutorialNavigator
import com.melralin.navigation.TutorialNavigator.TutorialType
import com.pridalio.comico.th.ui.activity.popup.QuickTutorialActivity
import com.pridalio.comico.th.utils.Utils

class TutorialNavigatorImpl : TutorialNavigator {
    // Shows each quick tutorial once; the extra selects which tutorial screen to display
    override fun openTutorial(activity: Activity, tutorialType: TutorialType) {
        // One intent is built before the when and reused, and only the branch for the given type
        // adds the extra and starts it, so nothing starts when that type's flag is already true.
        val intent = Intent(activity, QuickTutorialActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        when (tutorialType) {
            TutorialType.HOME -> {
                if (!Utils.getQuickTutorialHome()) {
                    intent.putExtra("TYPE_SHOW_QUICK_TUTORIAL", 1)
                    activity.startActivity(intent)
                }
            }
            TutorialType.GIFT -> {
                // For example, GIFT checks getQuickTutorialGilf and sends 2 while that flag is
                // false, and the seven handled types map in order to 1 through 7.
                if (!Utils.getQuickTutorialGilf()) {
                    intent.putExtra("TYPE_SHOW_QUICK_TUTORIAL", 2)
                    activity.startActivity(intent)
                }
            }
            TutorialType.TITLE -> {
                if (!Utils.getQuickTutorialArticle()) {
                    intent.putExtra("TYPE_SHOW_QUICK_TUTORIAL", 3)
                    activity.startActivity(intent)
                }
            }
            TutorialType.DETAIL -> {
                if (!Utils.getQuickTutorialDetail()) {
                    intent.putExtra("TYPE_SHOW_QUICK_TUTORIAL", 4)
                    activity.startActivity(intent)
                }

            }
            TutorialType.NOVEL -> {
                if (!Utils.getQuickTutorialNovelViewer()) {
                    intent.putExtra("TYPE_SHOW_QUICK_TUTORIAL", 5)
                    activity.startActivity(intent)
                }
            }
            TutorialType.PURCHASE_ALL -> {
                if (!Utils.getQuickTutorialPurchaseAll()) {
                    intent.putExtra("TYPE_SHOW_QUICK_TUTORIAL", 6)
                    activity.startActivity(intent)
                }
            }
            TutorialType.AUTO_PURCHASE -> {
                if (!Utils.getQuickTutorialAutoPurchase()) {
                    intent.putExtra("TYPE_SHOW_QUICK_TUTORIAL", 7)
                    activity.startActivity(intent)
                }
            }
            else -> {}
        }
    }
}
