/*
 * Packs a chosen avatar id and url into an Intent extra as a parcelable Avatar, and reads it back
 * from a Bundle under the same key, returning null when that key is absent.
 */
package com.melralin.profile.views

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

class AvatarDialogBundle {

    companion object {
        private const val EXTRA_AVATAR = "avatar"
    }

    fun getDataByBundle(bundle: Bundle): Avatar? {
        return if (bundle.containsKey(EXTRA_AVATAR)) {
            bundle.getParcelable<Avatar>(EXTRA_AVATAR)
        } else {
            null
        }
    }

    fun createIntent(
        avatarId: Int,
        url: String
    ): Intent {
        val intent = Intent()
        intent.putExtra(EXTRA_AVATAR, Avatar(avatarId, url))
        return intent
    }

    @Parcelize
    data class Avatar(val id: Int, val url: String) : Parcelable
}
