/*
 * Stores a FistLink value in a Bundle as a Serializable under one key and reads it back, falling
 * back to FIRST_LINK when the key is missing.
 */
package com.melralin.profile.views

import android.os.Bundle
import androidx.core.os.bundleOf

class NoticeLinkAccountDialogBundle {

    companion object {
        private const val EXTRA_NOTICE_LINK = "notice_link"
    }

    fun getDataByBundle(bundle: Bundle): FistLink {
        return if (bundle.containsKey(EXTRA_NOTICE_LINK)) {
            bundle.getSerializable(EXTRA_NOTICE_LINK) as FistLink
        } else {
            FistLink.FIRST_LINK
        }
    }

    fun createBundle(
        fistLink: FistLink
    ): Bundle {
        return bundleOf(
            EXTRA_NOTICE_LINK to fistLink
        )
    }

    enum class FistLink { FIRST_LINK, CONFIRM_LINK }
}
