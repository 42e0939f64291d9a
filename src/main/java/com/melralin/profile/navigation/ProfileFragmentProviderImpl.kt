/*
 * Supplies the profile drawer screen to main navigation, building a new ProfileDrawerFragment on
 * every get call.
 */
package com.melralin.profile.navigation

import androidx.fragment.app.Fragment
import com.melralin.navigation.main.MainProfileFragmentProvider
import com.melralin.profile.views.ProfileDrawerFragment

class ProfileFragmentProviderImpl : MainProfileFragmentProvider {
    override fun get(): Fragment {
        return ProfileDrawerFragment.newInstance()
    }
}
