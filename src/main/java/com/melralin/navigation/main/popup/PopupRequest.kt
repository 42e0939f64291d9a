/*
 * Closed set of popup requests; banners carry a screen group, recharge carries a device
 * identifier.
 */
package com.melralin.navigation.main.popup

sealed class PopupRequest {
    data class PopupBanner(val popupBannerGroup: PopupBannerGroup) : PopupRequest()
    object NewGift : PopupRequest()
    object Coupon : PopupRequest()
    data class Recharge(val deviceIdentifier: String) : PopupRequest()
}
