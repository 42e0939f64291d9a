/*
 * Supplies the kick-out device dialog to callers that hold only the navigation interface, building
 * it from a token through the fragment's factory.
 */
package com.melralin.login.navigation

import androidx.fragment.app.DialogFragment

import com.melralin.login.views.kickout.KickOutDeviceFragment
import com.melralin.navigation.login.KickOutDeviceFragmentProvider

internal class KickOutDeviceFragmentProviderImpl : KickOutDeviceFragmentProvider {
    override fun get(token: String): DialogFragment {
        return KickOutDeviceFragment.newInstance(token)
    }
}
