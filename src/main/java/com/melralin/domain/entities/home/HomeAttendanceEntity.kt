/*
 * Carries one attendance record; every field is required and non-null, and ad types are a list of
 * strings.
 */
package com.melralin.domain.entities.home

data class HomeAttendanceEntity(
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
