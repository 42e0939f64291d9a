/*
 * Mirrors RectangleTitle field for field as a separate RecommendSearchModel type, so code can
 * choose the item by its class while one title's data and scores stay identical.
 */
package com.melralin.search.models

import com.melralin.domain.entities.DiscountEntity
import com.melralin.domain.entities.StatusEntity
import com.melralin.domain.entities.ThumbnailUrlEntity

/**
 * Mutating popular or relavancy alters equals and hashCode, so an instance changed while stored in
 * a HashSet or as a map key can no longer be found there.
 */
data class SquareTitle(
    val avatarUrl:String,
    val id:Int,
    val name:String,
    val description:String,
    val author:String,
    val favoriteCount:Long,
    val contentType:String,
    val status: StatusEntity,
    val thumbnailUrl:ThumbnailUrlEntity,
    val likeCount:Long,
    val chargeType:String,
    val isFullCharge:Boolean,
    var popular:Double = 0.0,
    var relavancy:Double = 0.0,
    val discount: DiscountEntity
):RecommendSearchModel
