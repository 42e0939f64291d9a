/*
 * Converts one nullable related-title entry into its model, reading the thumbnail URL from the
 * entry's nested thumbnail object.
 */
package com.melralin.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.recommendation.HomeRecommendationRelatedSectionItemEntity
import com.melralin.home.model.HomeRecommendationRelatedSectionItem

/**
 * isSquare is fixed for each instance: true selects titleSquareUrl and false selects
 * titleVerticalUrl.
 */
class HomeRelatedItemMapper(val isSquare: Boolean): Mapper<HomeRecommendationRelatedSectionItemEntity.HomeRelatedItemEntity?, HomeRecommendationRelatedSectionItem.HomeRecommendationRelatedItem>() {
    override fun map(input: HomeRecommendationRelatedSectionItemEntity.HomeRelatedItemEntity?): HomeRecommendationRelatedSectionItem.HomeRecommendationRelatedItem {
        // A null input or a null thumbnail object leaves the URL null, and defaultEmpty then
        // replaces it; id goes through defaultZero and every other field goes through
        // defaultEmpty.
        val thumbnailUrl = if (isSquare) input?.thumbnail?.titleSquareUrl else input?.thumbnail?.titleVerticalUrl
        return HomeRecommendationRelatedSectionItem.HomeRecommendationRelatedItem(
            thumbnail = thumbnailUrl.defaultEmpty(),
            copy = input?.copy.defaultEmpty(),
            author = input?.author.defaultEmpty(),
            type = input?.type.defaultEmpty(),
            level = input?.level.defaultEmpty(),
            id = input?.id.defaultZero(),
            name = input?.name.defaultEmpty(),
        )
    }
}
