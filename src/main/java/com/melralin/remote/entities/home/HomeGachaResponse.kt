/*
 * Pairs an active flag with one gacha event record, all fields kept as plain values.
 */
package com.melralin.remote.entities.home

data class HomeGachaResponse(
    val isActive: Boolean,
    val gachaUser: GachaEvent
) {
    /**
     * Dates, times and now stay unparsed strings.
     */
    data class GachaEvent(
        val eventNo: String,
        val eventName: String,
        val gachaTicket: Int,
        val starttime: String,
        val endtime: String,
        val startdate: String,
        val enddate: String,
        val now: String,
        val gachaPlayType: String,
        val adsTypes: List<String>
    )
}
