/*
 * Immutable attendance record that keeps day, level and date as strings and ad types as a string
 * list.
 */
package com.melralin.home.model

data class HomeAttendance(
    val id: String,
    val passPriceFlag: Boolean,
    val thumbnailImage: String,
    val type: String,
    val currentDay: String,
    val currentLevel: String,
    val currentDt: String,
    val isAttended: Boolean,
    val gachaPlayType: String,
    val adsTypes: List<String>,
)
