/*
 * Pairs an active flag with one non-null event record.
 */
package com.melralin.domain.entities.home

data class HomeGachaEntity(
    val isActive: Boolean,
    val gachaUser: GachaEvent
) {
    /**
     * Dates, times and now stay raw strings with no parsing here, so callers must interpret their
     * format.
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
