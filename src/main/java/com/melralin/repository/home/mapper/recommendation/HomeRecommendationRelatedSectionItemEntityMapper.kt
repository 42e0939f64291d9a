/*
 * Maps a related-title section to its entity by copying the section name through defaultEmpty and
 * running its title list through mapList on a HomeRelatedItemEntityMapper kept for the life of
 * this mapper.
 */
package com.melralin.repository.home.mapper.recommendation

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.recommendation.HomeRecommendationRelatedSectionItemEntity
import com.melralin.remote.entities.home.HomeRecommendResponse

class HomeRecommendationRelatedSectionItemEntityMapper : Mapper<HomeRecommendResponse.HomeRecommendationRelatedSectionItem?, HomeRecommendationRelatedSectionItemEntity>() {

    val homeRelatedItemEntityMapper = HomeRelatedItemEntityMapper()

    override fun map(input: HomeRecommendResponse.HomeRecommendationRelatedSectionItem?): HomeRecommendationRelatedSectionItemEntity {
        // Null input reaches both the name default and mapList as null.
        return HomeRecommendationRelatedSectionItemEntity(
            titleName = input?.titleName.defaultEmpty(),
            titleList = homeRelatedItemEntityMapper.mapList(input?.titleList)
        )
    }

}
