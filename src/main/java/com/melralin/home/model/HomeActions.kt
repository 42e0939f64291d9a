/*
 * Mutable holder for optional gift, gacha and attendance entries, each possibly null.
 */
package com.melralin.home.model

data class HomeActions(
    var newGift: HomeNewGift? = null,
    var gachaEvent: HomeGacha? = null,
    var attendance: HomeAttendance? = null,
)
