/*
 * Declares a single call that opens the FAQ screen from an Activity.
 */
package com.melralin.navigation

import android.app.Activity

interface FAQNavigator {
    fun goToFAQ(activity : Activity)
}
