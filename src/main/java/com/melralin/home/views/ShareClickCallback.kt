/*
 * Forwards a share tap, with its share type, to the fragment.
 */
package com.melralin.home.views

import com.melralin.home.model.ShareType

class ShareClickCallback(private val fragment: HomeFragment, private val share: ShareType) : () -> Unit {
    override fun invoke() {
        fragment.onShareClick(share)
    }
}
