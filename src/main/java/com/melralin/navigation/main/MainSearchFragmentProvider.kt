/*
 * Interface with a single get() that supplies a Fragment; the implementation decides how it is
 * built.
 */
package com.melralin.navigation.main

import androidx.fragment.app.Fragment

interface MainSearchFragmentProvider {
    fun get(): Fragment
}
