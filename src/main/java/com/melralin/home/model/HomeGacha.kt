/*
 * Pairs an active flag with one GachaEvent holding ticket count, schedule and ad types.
 */
package com.melralin.home.model

data class HomeGacha(
    val isActive: Boolean,
    val gachaUser: GachaEvent
) {
    /**
     * Dates and times, including now, are kept here as unparsed strings.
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
