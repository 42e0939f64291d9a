/*
 * Carries one event page: its name, type, comment status and app link, two thumbnails each with a
 * width and height, a category-tab flag and the categories of titles.
 */
package com.melralin.remote.entities.home

import java.util.ArrayList

data class EventPageResponse(
    val eventName: String?,
    val thumbnailWidth: Int?,
    val thumbnailHeight: Int?,
    val thumbnail: String?,
    val commentStatus: String?,
    val eventType: String?,
    val hasCategoryTab: Boolean?,
    val eventCategoryList: ArrayList<EventPageCategory>?,
    val contentThumbnail: String?,
    val contentThumbnailWidth: Int?,
    val contentThumbnailHeight: Int?,
    val appLinkUrl: String?
)
