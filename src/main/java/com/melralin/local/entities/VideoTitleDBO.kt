/*
 * Room entity for the videoTitle table, keyed by a string id, linking a title id and type to a
 * video chapter id.
 */
package com.melralin.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "videoTitle",
    primaryKeys = [
        "id"
    ]
)
data class VideoTitleDBO(
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "titleId")
    val titleId: Int,
    @ColumnInfo(name = "titleType")
    val titleType: String,
    @ColumnInfo(name = "videoChapterId")
    val videoChapterId: Int
){
}
