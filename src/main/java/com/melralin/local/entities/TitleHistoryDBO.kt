/*
 * Room entity for the titleHistoryDBO table, keyed by a caller-supplied uniqueId, holding one
 * title's id, name, image URLs per shape, type, read time and user number.
 */
package com.melralin.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "titleHistoryDBO",
    primaryKeys = [
        "uniqueId"
    ]
)
/**
 * Every property is a var, so a loaded row can be edited in place before an update; queries must
 * use the column names, such as chargeOrder for isOutOfContract and titleId for titleID.
 */
data class TitleHistoryDBO(
    @ColumnInfo(name = "uniqueId")
    var uniqueId: String,
    @ColumnInfo(name = "titleHistoryID")
    var titleHistoryID: String? = null,
    @ColumnInfo(name = "titleId")
    var titleID: Long = 0,
    @ColumnInfo(name = "titleName")
    var titleName: String? = null,
    @ColumnInfo(name = "titleLargeUrl")
    var titleLargeUrl: String? = null,
    @ColumnInfo(name = "titleVerticalUrl")
    var titleVerticalUrl: String? = null,
    @ColumnInfo(name = "titleHorizontalUrl")
    var titleHorizontalUrl: String? = null,
    @ColumnInfo(name = "titleSquareUrl")
    var titleSquareUrl: String? = null,
    @ColumnInfo(name = "titleType")
    var titleType: Long = 0,
    @ColumnInfo(name = "readTime")
    var readTime: Long = 0,


    @ColumnInfo(name = "userNo")
    var userNo: Long = 0,
    @ColumnInfo(name = "chargeOrder")
    var isOutOfContract: Boolean = false
)
