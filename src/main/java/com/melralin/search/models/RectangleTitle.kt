/*
 * Carries one title's display data plus mutable popular and relavancy scores as a
 * RecommendSearchModel variant; its fields match SquareTitle, yet data-class equality never treats
 * the two types as equal.
 */
package com.melralin.search.models

import com.melralin.domain.entities.DiscountEntity
import com.melralin.domain.entities.StatusEntity
import com.melralin.domain.entities.ThumbnailUrlEntity

/**
 * Since popular and relavancy are constructor vars, setting them later changes equals and
 * hashCode; discount has no default, so positional calls must also pass both scores.
 */
data class RectangleTitle(
    val avatarUrl:String,
    val id:Int,
    val name:String,
    val description:String,
    val author:String,
    val favoriteCount:Long,
    val contentType:String,
    val status:StatusEntity,
    val thumbnailUrl:ThumbnailUrlEntity,
    val likeCount:Long,
    val chargeType:String,
    val isFullCharge:Boolean,
    var popular:Double = 0.0,
    var relavancy:Double = 0.0,
    val discount:DiscountEntity
):RecommendSearchModel
