/*
 * Switches the main screen to its sale tab when a sales deep link or app link arrives. It needs no
 * injected navigator, because it talks to the activity directly.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity
import com.melralin.main.MainActivity
import com.melralin.navigation.main.MainChildScreen
import com.melralin.navigation.scheme.SchemeManager

class SaleSchemeResolver : SchemeManager.AbstractSchemeResolver(deepLink, appLink){
    companion object {
        const val deepLink = "melralin://sales"
        const val appLink = "https://www.comic-reader.example/sales"
    }

    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        // Only a MainActivity can change its child screen. From any other activity nothing
        // happens, yet true is still returned.
        if (activity is MainActivity) {
            activity.changeChildScreen(MainChildScreen.SALE)
        }
        return true
    }

    override val deeplinkType: SchemeManager.DeeplinkType get() {
        return SchemeManager.DeeplinkType.SALE
    }
}
