/*
 * Callback given to KickOutDeviceViewBinder; the fragment's implementation deletes the tapped
 * device.
 */
package com.melralin.login.views.kickout

import com.melralin.login.models.KickOutDeviceItem

interface KickOutDeviceListener {

    fun kickOut(device: KickOutDeviceItem)
}
