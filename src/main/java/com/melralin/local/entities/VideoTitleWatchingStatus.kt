/*
 * The two watching states a video title status row can hold.
 */
package com.melralin.local.entities

enum class VideoTitleWatchingStatus{
    WATCHING, WATCHED
}
