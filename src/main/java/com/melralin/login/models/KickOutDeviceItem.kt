/*
 * Describes one device entry as a KickOutDeviceModel, and since every field has a default it can
 * be built without arguments.
 */
package com.melralin.login.models

data class KickOutDeviceItem(
    val name: String = "",
    val token: String = "",
    val type: String = "",
    val typeName: String = "",
    val identifier: String = "",
    val isCurrent: Boolean = false
) : KickOutDeviceModel
