/*
 * Converts one nullable recommendation entry into a HomeRecommendationItem. It picks the square or
 * the vertical thumbnail by the isSquare flag given at construction, then fills every field
 * through defaultEmpty or defaultZero.
 */
package com.melralin.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.recommendation.HomeRecommendationItemEntity
import com.melralin.home.model.HomeRecommendationItem

class HomeRecommendationItemMapper(val isSquare: Boolean): Mapper<HomeRecommendationItemEntity?, HomeRecommendationItem>() {
    override fun map(input: HomeRecommendationItemEntity?): HomeRecommendationItem {
        // When isSquare is true the URL comes from thumbnail, otherwise from thumbnailVertical; a
        // null input leaves the URL null, and defaultEmpty below replaces it.
        val thumbnailUrl = if (isSquare) input?.thumbnail else input?.thumbnailVertical
        return HomeRecommendationItem(
            thumbUrl = thumbnailUrl.defaultEmpty(),
            target = input?.target.defaultEmpty(),
            packageID = input?.packageno.defaultZero(),
            titleID = input?.titleno.defaultZero(),
            chapterID = input?.articleno.defaultZero(),
            targetUrl = input?.targetUrl.defaultEmpty(),
            contentListId = input?.contentListId.defaultZero(),
            subject = input?.subject.defaultEmpty(),
            description = input?.description.defaultEmpty(),
            icon = input?.icon.defaultEmpty(),
        )
    }
}
