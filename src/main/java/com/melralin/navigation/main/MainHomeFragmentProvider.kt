/*
 * Single-method contract whose get() returns a Fragment, leaving its construction to the
 * implementer.
 */
package com.melralin.navigation.main

import androidx.fragment.app.Fragment

interface MainHomeFragmentProvider {
    fun get(): Fragment
}
