/*
 * Turns a home recommendation response into a HomeRecommendationEntity by handing each of its four
 * parts to a child mapper created with this instance. Reward-coin and hot-hit groups each map as
 * one section item, related-title groups go through mapList, and groups go to the item group
 * mapper, which fans out into the R1 to R3 sections.
 */
package com.melralin.repository.home.mapper.recommendation

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.recommendation.HomeRecommendationEntity
import com.melralin.remote.entities.home.HomeRecommendResponse

class HomeRecommendEntityMapper : Mapper<HomeRecommendResponse?, HomeRecommendationEntity>() {

    val homeRecommendationItemGroupMapper = HomeRecommendationItemGroupEntityMapper()
    val homeRecommendationSectionItemEntityMapper = HomeRecommendationSectionItemEntityMapper()
    val homeRecommendationSectionRewardItemEntityMapper = HomeRecommendationSectionRewardItemEntityMapper()
    val homeRecommendationSectionHotItemEntityMapper = HomeRecommendationSectionHotItemEntityMapper()
    val homeRecommendationRelatedSectionItemEntityMapper = HomeRecommendationRelatedSectionItemEntityMapper()

    override fun map(input: HomeRecommendResponse?): HomeRecommendationEntity {
        // A null response reaches every child mapper as null through the safe calls, so an entity
        // is still returned.
        return HomeRecommendationEntity(
            rewardCoinGroups = homeRecommendationSectionRewardItemEntityMapper.map(input?.rewardCoinGroups),
            hotHitGroups = homeRecommendationSectionHotItemEntityMapper.map(input?.hotHitGroups),
            relatedTitleGroups = homeRecommendationRelatedSectionItemEntityMapper.mapList(input?.relatedTitleGroups),
            groups = homeRecommendationItemGroupMapper.map(input?.groups),
        )
    }

}
