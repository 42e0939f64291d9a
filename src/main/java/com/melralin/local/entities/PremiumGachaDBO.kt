/*
 * Room entity for the premiumGacha table, keyed by id, which defaults to a random UUID string so a
 * new row needs only a day value.
 */
package com.melralin.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.util.UUID

@Entity(
    tableName = "premiumGacha",
    primaryKeys = [
        "id"
    ]
)
/**
 * Only day lacks a default; userNo defaults to 0 and the other strings to empty.
 */
data class PremiumGachaDBO(
    @ColumnInfo(name = "id")
    val id: String = UUID.randomUUID().toString(),
    @ColumnInfo(name = "userNo")
    val userNo: Long = 0,
    @ColumnInfo(name = "day")
    val day: String,

    @ColumnInfo(name = "event")
    val event: String = "",
    @ColumnInfo(name = "backup")
    val backup: String = "",
    @ColumnInfo(name = "backup1")
    val backup1: String = "",
    @ColumnInfo(name = "backup2")
    val backup2: String = ""
){
}
