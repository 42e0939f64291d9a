/*
 * Holds one chapter row of a title. The id, subject and thumbnail are fixed. The read, like, free,
 * download and ticket flags and likeCount are var and can change in place.
 */
package com.melralin.domain.entities.title_detail

import java.util.Date

/**
 * Changing any var field also changes equals and hashCode, because a data class compares every
 * constructor property. Any of the three dates may be null.
 */
data class TitleItemEntity(val chapterId: Int,
                           val subject: String,
                           val thumbnailUrl: String,
                           val isUp: Boolean,
                           var isLike: Boolean,
                           var isFree: Boolean,
                           var isReaded: Boolean,
                           var isLastReadChapter: Boolean,
                           var isDownloaded: Boolean,
                           var likeCount: Int,
                           var isAvailableRentTicket: Boolean,
                           var isAvailableCollectionTicket: Boolean,
                           val ownedExpiryDateTime: Date?,
                           val displayOpenDateTime: Date?,
                           val lastVisibleTime: Date?)
