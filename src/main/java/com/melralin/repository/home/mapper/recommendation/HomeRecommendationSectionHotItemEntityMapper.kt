/*
 * Maps the hot-hit section of the response: its components go through mapList on the hot item
 * mapper, while the name, id and option link are handled the same way as in the general and reward
 * section mappers. The result uses the same HomeRecommendationSectionItemEntity type as those
 * mappers, so only the component mapper decides how hot items look.
 */
package com.melralin.repository.home.mapper.recommendation

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.recommendation.HomeRecommendationSectionItemEntity
import com.melralin.remote.entities.home.HomeRecommendResponse

class HomeRecommendationSectionHotItemEntityMapper : Mapper<HomeRecommendResponse.HomeRecommendationSectionItem?, HomeRecommendationSectionItemEntity>() {

    private val homeRecommendationHotItemEntityMapper = HomeRecommendationHotItemEntityMapper()
    private val optionLinkEntityMapper = OptionLinkEntityMapper()

    /**
     * A null section still returns an entity; mapList then receives null components.
     */
    override fun map(input: HomeRecommendResponse.HomeRecommendationSectionItem?): HomeRecommendationSectionItemEntity {
        // appLink is read twice, once flattened into linkUrl and once kept inside optionalLink,
        // and a null optionalLink leaves both built from null.
        return HomeRecommendationSectionItemEntity(
            components = homeRecommendationHotItemEntityMapper.mapList(input?.components),
            componentsName = input?.componentsName.defaultEmpty(),
            linkUrl = input?.optionalLink?.appLink.defaultEmpty(),
            optionalLink = optionLinkEntityMapper.map(input?.optionalLink),
            componentsId = input?.componentsId.defaultEmpty()
        )
    }

    /**
     * Copies thumbnailType, optLink and appLink. Each section mapper nests its
     * own copy of this mapper.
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
