/*
 * Wraps the list of sections in a nullable recommendation entity into a HomeRecommendationSection,
 * mapping each section through the single section item mapper this class owns.
 */
package com.melralin.home.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.recommendation.HomeRecommendationSectionEntity
import com.melralin.home.model.HomeRecommendationSection

class HomeRecommendationSectionMapper: Mapper<HomeRecommendationSectionEntity?, HomeRecommendationSection>() {
    private val homeRecommendationSectionItemMapper = HomeRecommendationSectionItemMapper()
    override fun map(input: HomeRecommendationSectionEntity?): HomeRecommendationSection {
        return HomeRecommendationSection(
            homeRecommendationSectionItemMapper.mapList(input?.list),
        )
    }

    /**
     * Sets the item mapper's name before mapping, so every section in the list gets name as its
     * position; the one-argument map skips this step and keeps whatever name was set last.
     */
    fun map(input: HomeRecommendationSectionEntity?, name: String): HomeRecommendationSection {
        homeRecommendationSectionItemMapper.name = name
        return HomeRecommendationSection(
            homeRecommendationSectionItemMapper.mapList(input?.list),
        )
    }
}
