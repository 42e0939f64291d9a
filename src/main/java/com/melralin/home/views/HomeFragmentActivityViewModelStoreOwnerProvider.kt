/*
 * Supplies a fragment's host activity as a ViewModelStoreOwner, reading it only when invoked.
 */
package com.melralin.home.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentActivityViewModelStoreOwnerProvider(
    private val fragment: Fragment
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // Activity is null while the fragment is detached, so calling this outside attach and
        // detach throws.
        val activity = fragment.activity
            ?: throw TypeCastException("null cannot be cast to non-null type androidx.lifecycle.ViewModelStoreOwner")
        return activity as ViewModelStoreOwner
    }
}
