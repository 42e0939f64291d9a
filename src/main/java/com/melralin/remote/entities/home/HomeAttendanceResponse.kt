/*
 * Carries one attendance record as immutable data with no nullable fields.
 */
package com.melralin.remote.entities.home

data class HomeAttendanceResponse(
    val id: String,
    val passPriceFlag: Boolean,
    val thumbnailImage: String,
    val type: String,
    val currentDay: String,
    val currentLevel: String,
    val currentDt: String,
    val isAttended: Boolean,
    val gachaPlayType: String,
    val adsTypes: List<String>
)
