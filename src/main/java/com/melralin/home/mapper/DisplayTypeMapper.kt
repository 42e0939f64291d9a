/*
 * Chooses the display shape of a recommendation item from the thumbnailType of its option link.
 */
package com.melralin.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.recommendation.HomeRecommendationSectionItemEntity
import com.melralin.home.model.HomeRecommendationSectionItem

class DisplayTypeMapper : Mapper<HomeRecommendationSectionItemEntity.OptionLink?, HomeRecommendationSectionItem.DisplayType>() {

    /**
     * Only an exact "S" gives SQUARE. A null link, a null type, or any other value such as "s" or
     * "" falls back to RECTANGLE_VERTICAL.
     */
    override fun map(input: HomeRecommendationSectionItemEntity.OptionLink?): HomeRecommendationSectionItem.DisplayType =

        if (input?.thumbnailType.defaultEmpty() == "S") HomeRecommendationSectionItem.DisplayType.SQUARE
        else HomeRecommendationSectionItem.DisplayType.RECTANGLE_VERTICAL

}
