package com.melralin.home.navigation

import androidx.fragment.app.Fragment
import com.melralin.home.views.HomeFragment
import com.melralin.navigation.main.MainHomeFragmentProvider

class MainHomeFragmentProviderImpl : MainHomeFragmentProvider {
    /**
     * Builds a new HomeFragment on every call, since nothing is cached here.
     */
    override fun get(): Fragment {
        return HomeFragment.newInstance()
    }
}
