/*
 * Single-method contract whose get() returns a Fragment; callers see only this interface.
 */
package com.melralin.navigation.main

import androidx.fragment.app.Fragment

interface MainBookShelfFragmentProvider {
    fun get(): Fragment
}
