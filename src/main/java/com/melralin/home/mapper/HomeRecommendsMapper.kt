/*
 * Assembles the whole home recommendation model from a nullable entity: two single sections, a
 * list of related-title sections and the three-slot group. The section item mapper's name must be
 * set right before each single-section call, because that field becomes the position of the
 * result.
 */
package com.melralin.home.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.recommendation.HomeRecommendationEntity
import com.melralin.home.model.HomeRecommendation

class HomeRecommendsMapper: Mapper<HomeRecommendationEntity?, HomeRecommendation>() {
    private val homeRecommendationSectionItemMapper = HomeRecommendationSectionItemMapper()
    private val homeRecommendationItemGroupMapper = HomeRecommendationItemGroupMapper()
    private val homeRecommendationRelatedMapper = HomeRecommendationRelatedSectionMapper()
    override fun map(input: HomeRecommendationEntity?): HomeRecommendation {
        homeRecommendationSectionItemMapper.name = "hotHitGroups"
        // Moving these assignments would give hot hits the reward-coin label, or the reverse.
        val hotHitGroups = homeRecommendationSectionItemMapper.map(input?.hotHitGroups)
        homeRecommendationSectionItemMapper.name = "rewardCoinGroups"
        val rewardCoinGroups = homeRecommendationSectionItemMapper.map(input?.rewardCoinGroups)
        val relatedTitleGroups = homeRecommendationRelatedMapper.mapList(input?.relatedTitleGroups)
        val groups = homeRecommendationItemGroupMapper.map(input?.groups)
        return HomeRecommendation(
            rewardCoinGroups = rewardCoinGroups,
            hotHitGroups = hotHitGroups,
            relatedTitleGroups = relatedTitleGroups,
            groups = groups,
        )
    }
}
