/*
 * Builds a dialog fragment from a token string. Implementations decide what the dialog shows.
 */
package com.melralin.navigation.login

import androidx.fragment.app.DialogFragment

interface KickOutDeviceFragmentProvider {
    fun get(token: String): DialogFragment
}
