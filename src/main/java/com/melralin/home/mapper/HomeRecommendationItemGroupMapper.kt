/*
 * Maps the three recommendation slots r1, r2 and r3 of a nullable group entity into a
 * HomeRecommendationItemGroup, passing each slot through the same section mapper.
 */
package com.melralin.home.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.recommendation.HomeRecommendationItemGroupEntity
import com.melralin.home.model.HomeRecommendation.HomeRecommendationItemGroup

class HomeRecommendationItemGroupMapper: Mapper<HomeRecommendationItemGroupEntity?, HomeRecommendationItemGroup>() {
    private val homeRecommendationSectionMapper: HomeRecommendationSectionMapper = HomeRecommendationSectionMapper()
    override fun map(input: HomeRecommendationItemGroupEntity?): HomeRecommendationItemGroup {
        return HomeRecommendationItemGroup(
            homeRecommendationSectionMapper.map(input?.r1, name = "recommend1"),
            homeRecommendationSectionMapper.map(input?.r2, name = "recommend2"),
            homeRecommendationSectionMapper.map(input?.r3, name = "recommend3"),

        )
    }
}
