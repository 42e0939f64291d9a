/*
 * Maps a nullable related-title section to its model: the section title goes through defaultEmpty,
 * and each entry in the title list goes through a related-item mapper that was built for square
 * thumbnails.
 */
package com.melralin.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.recommendation.HomeRecommendationRelatedSectionItemEntity
import com.melralin.home.model.HomeRecommendationRelatedSectionItem

class HomeRecommendationRelatedSectionMapper : Mapper<HomeRecommendationRelatedSectionItemEntity?, HomeRecommendationRelatedSectionItem>() {
    private val homeRelatedItemSquareMapper: HomeRelatedItemMapper = HomeRelatedItemMapper(true)
    private val homeRelatedItemVerticalMapper: HomeRelatedItemMapper = HomeRelatedItemMapper(false)
    override fun map(input: HomeRecommendationRelatedSectionItemEntity?): HomeRecommendationRelatedSectionItem {
        return HomeRecommendationRelatedSectionItem(
            titleName = input?.titleName.defaultEmpty(),
            titleList = homeRelatedItemSquareMapper.mapList(input?.titleList)
        )
    }
}
