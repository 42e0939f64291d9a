/*
 * Room type converters that store Date as epoch milliseconds (null stays null) and
 * VideoTitleWatchingStatus as its enum ordinal.
 */
package com.melralin.local

import androidx.room.TypeConverter

import com.melralin.local.entities.VideoTitleWatchingStatus

import java.util.Date

class Converters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }


    @TypeConverter
    fun toWatchingStatus(value: Int) = enumValues<VideoTitleWatchingStatus>()[value]

    @TypeConverter
    fun fromWatchingStatus(value: VideoTitleWatchingStatus) = value.ordinal

}
