/*
 * Room entity for the videoTitleStatus table, keyed by a string id, storing a title's watching
 * status as an enum plus a createdAt number.
 */
package com.melralin.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "videoTitleStatus",
    primaryKeys = [
        "id"
    ]
)
data class VideoTitleStatusDBO(
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "titleId")
    val titleId: Int,
    @ColumnInfo(name = "titleType")
    val titleType: String,
    @ColumnInfo(name = "watchingStatus")
    val watchingStatus: VideoTitleWatchingStatus,
    @ColumnInfo(name = "createdAt")
    val createdAt: Long
){
}
