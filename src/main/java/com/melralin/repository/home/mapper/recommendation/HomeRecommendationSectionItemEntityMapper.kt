/*
 * Maps a general section item, the kind found in R1 to R3 sections, into its entity. Components
 * run through mapList on the general item mapper, so description and icon depend on extrauseinfo2,
 * while name and id come through defaultEmpty and the option link goes through the nested
 * OptionLinkEntityMapper.
 */
package com.melralin.repository.home.mapper.recommendation

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.recommendation.HomeRecommendationSectionItemEntity
import com.melralin.remote.entities.home.HomeRecommendResponse

class HomeRecommendationSectionItemEntityMapper : Mapper<HomeRecommendResponse.HomeRecommendationSectionItem?, HomeRecommendationSectionItemEntity>() {

    val homeRecommendationItemEntityMapper = HomeRecommendationItemEntityMapper()
    /**
     * This is this file's nested OptionLinkEntityMapper; the hot and reward section mappers each
     * nest a separate class with the same fields, so option link changes must be made in each.
     */
    val optionLinkEntityMapper = OptionLinkEntityMapper()

    override fun map(input: HomeRecommendResponse.HomeRecommendationSectionItem?): HomeRecommendationSectionItemEntity {
        // linkUrl and optionalLink.appLink both read the same response appLink.
        return HomeRecommendationSectionItemEntity(
            components = homeRecommendationItemEntityMapper.mapList(input?.components),
            componentsName = input?.componentsName.defaultEmpty(),
            linkUrl = input?.optionalLink?.appLink.defaultEmpty(),
            optionalLink = optionLinkEntityMapper.map(input?.optionalLink),
            componentsId = input?.componentsId.defaultEmpty()
        )
    }

    /**
     * Copies thumbnailType, optLink and appLink. A null optionalLink still
     * yields an OptionLink built from null input.
     */
    class OptionLinkEntityMapper : Mapper<HomeRecommendResponse.HomeRecommendationSectionItem.OptionLink?, HomeRecommendationSectionItemEntity.OptionLink>() {
        override fun map(input: HomeRecommendResponse.HomeRecommendationSectionItem.OptionLink?): HomeRecommendationSectionItemEntity.OptionLink {
            return HomeRecommendationSectionItemEntity.OptionLink(
                thumbnailType = input?.thumbnailType.defaultEmpty(),
                optLink = input?.optLink.defaultEmpty(),
                appLink = input?.appLink.defaultEmpty()
            )
        }
    }
}
