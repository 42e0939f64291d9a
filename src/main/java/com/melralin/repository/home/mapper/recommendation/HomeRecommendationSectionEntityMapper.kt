/*
 * Maps one R section of an item group into a section entity whose list comes from mapList over the
 * general section item mapper, so each entry gets the general item rules and option link handling.
 */
package com.melralin.repository.home.mapper.recommendation

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.recommendation.HomeRecommendationSectionEntity
import com.melralin.remote.entities.home.HomeRecommendResponse

class HomeRecommendationSectionEntityMapper : Mapper<HomeRecommendResponse.HomeRecommendationItemGroup.HomeRecommendationSection?, HomeRecommendationSectionEntity>() {

    val homeRecommendationSectionItemEntityMapper = HomeRecommendationSectionItemEntityMapper()

    override fun map(input: HomeRecommendResponse.HomeRecommendationItemGroup.HomeRecommendationSection?): HomeRecommendationSectionEntity {
        return HomeRecommendationSectionEntity(
            list = homeRecommendationSectionItemEntityMapper.mapList(input?.list)
        )
    }

}
