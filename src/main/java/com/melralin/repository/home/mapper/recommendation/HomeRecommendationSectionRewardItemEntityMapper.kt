/*
 * Maps the reward-coin section into a section entity, sending its components through mapList on
 * the reward item mapper, so each item's description comes from viewcount. Name, id, linkUrl and
 * the option link follow the general and hot section mappers, and both child mappers are private
 * and built once per instance.
 */
package com.melralin.repository.home.mapper.recommendation

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.recommendation.HomeRecommendationSectionItemEntity
import com.melralin.remote.entities.home.HomeRecommendResponse

class HomeRecommendationSectionRewardItemEntityMapper : Mapper<HomeRecommendResponse.HomeRecommendationSectionItem?, HomeRecommendationSectionItemEntity>() {

    private val homeRecommendationRewardItemEntityMapper = HomeRecommendationRewardItemEntityMapper()
    private val optionLinkEntityMapper = OptionLinkEntityMapper()

    override fun map(input: HomeRecommendResponse.HomeRecommendationSectionItem?): HomeRecommendationSectionItemEntity {
        // rewardCoinGroups is mapped with map, not mapList, in HomeRecommendEntityMapper, so this
        // mapper sees one section item per response.
        return HomeRecommendationSectionItemEntity(
            components = homeRecommendationRewardItemEntityMapper.mapList(input?.components),
            componentsName = input?.componentsName.defaultEmpty(),
            linkUrl = input?.optionalLink?.appLink.defaultEmpty(),
            optionalLink = optionLinkEntityMapper.map(input?.optionalLink),
            componentsId = input?.componentsId.defaultEmpty()
        )
    }

    /**
     * Copies thumbnailType, optLink and appLink. A null optionalLink still
     * produces an OptionLink, built from null input.
     */
    class OptionLinkEntityMapper : Mapper<HomeRecommendResponse.HomeRecommendationSectionItem.OptionLink?, HomeRecommendationSectionItemEntity.OptionLink>() {
        /**
         * Every field is read through a safe call, so a null link is never dereferenced here.
         */
        override fun map(input: HomeRecommendResponse.HomeRecommendationSectionItem.OptionLink?): HomeRecommendationSectionItemEntity.OptionLink {
            return HomeRecommendationSectionItemEntity.OptionLink(
                thumbnailType = input?.thumbnailType.defaultEmpty(),
                optLink = input?.optLink.defaultEmpty(),
                appLink = input?.appLink.defaultEmpty()
            )
        }
    }
}
