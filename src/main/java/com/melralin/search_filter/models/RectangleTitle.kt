/*
 * Holds one title's display data as a record that can be passed wherever a RecommendSearchModel is
 * expected.
 */
package com.melralin.search_filter.models

import com.melralin.domain.entities.StatusEntity
import com.melralin.domain.entities.ThumbnailUrlEntity

/**
 * rankingTrend is the only var and defaults to 0, and changing it alters equals and hashCode.
 */
data class RectangleTitle (
    val avatarUrl: String,
    val id : Int,
    val name : String,
    val description : String,
    val author : String,
    val favoriteCount : Long,
    val contentType: String,
    val status : StatusEntity,
    val thumbnailUrl: ThumbnailUrlEntity,
    val likeCount : Long,
    val chargeType : String,
    val isFullCharge : Boolean,
    var rankingTrend: Int = 0
): RecommendSearchModel
