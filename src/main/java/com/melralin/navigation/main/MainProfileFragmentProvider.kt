/*
 * One-method interface: get() hands back a Fragment, with creation left to the implementation.
 */
package com.melralin.navigation.main

import androidx.fragment.app.Fragment

interface MainProfileFragmentProvider {
    fun get(): Fragment
}
