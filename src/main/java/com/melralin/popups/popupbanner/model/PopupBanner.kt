/*
 * Holds one popup banner's url, id, tap target with two parameters, button text, color and
 * hide-button flag; both classes are Serializable so the whole object can be passed.
 */
package com.melralin.popups.popupbanner.model

import java.io.Serializable

data class PopupBanner(
    val url: String,
    val bannerId: Int,
    val target: Target,
    val textButton: String,
    val color: String,
    val hideButton: Boolean
) : Serializable {

    data class Target(
        val target: String,
        val param1: String,
        val param2: String
    ) : Serializable
}
