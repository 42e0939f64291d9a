/*
 * Describes one banner nested in BannerPopupResponse; without @SerializedName, Gson matches each
 * JSON key to the property name, so renaming a property breaks parsing.
 */
package com.melralin.remote.entities.popup

class BannerPopupItemResponse(
    val id: Int?,
    val platform: String?,
    val name: String?,
    val color: String?,
    val hideButton: Int?,
    val textButton: String?,
    val description: String?,
    val imageUrl: String?,
    val display: List<String>?,
    val appearOption: String?,
    val urlTarget: EnumBannerTargetType?,
    val urlParameter1: String?,
    val urlParameter2: String?,
    val isDisplay: Boolean?,
    val component: List<BannerSetComponent>?
)
