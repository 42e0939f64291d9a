/*
 * Maps a recommendation item group by sending its R1, R2 and R3 sections through one shared
 * section mapper, so the three slots always get the same mapping rules.
 */
package com.melralin.repository.home.mapper.recommendation

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.recommendation.HomeRecommendationItemGroupEntity
import com.melralin.remote.entities.home.HomeRecommendResponse

class HomeRecommendationItemGroupEntityMapper: Mapper<HomeRecommendResponse.HomeRecommendationItemGroup?, HomeRecommendationItemGroupEntity>() {

    val homeRecommendationSectionEntityMapper = HomeRecommendationSectionEntityMapper()

    override fun map(input: HomeRecommendResponse.HomeRecommendationItemGroup?): HomeRecommendationItemGroupEntity {
        // A null group passes null for all three sections, and each still becomes a section
        // entity.
        return HomeRecommendationItemGroupEntity(
            r1 = homeRecommendationSectionEntityMapper.map(input?.R1),
            r2 = homeRecommendationSectionEntityMapper.map(input?.R2),
            r3 = homeRecommendationSectionEntityMapper.map(input?.R3),
        )
    }
}
