/*
 * Builds the general recommendation item entity, choosing the description text and icon from the
 * extrauseinfo2 label on the response item. Without a label the plain description is used; with
 * any label the newdescription text replaces it, and for the two known labels that text is parsed
 * as a whole number and reformatted with formatViewCount.
 */
package com.melralin.repository.home.mapper.recommendation

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.extension.number.formatViewCount
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.recommendation.HomeRecommendationItemEntity
import com.melralin.remote.entities.home.HomeRecommendResponse

/**
 * General item mapper. Both description and icon depend on extrauseinfo2.
 */
class HomeRecommendationItemEntityMapper: Mapper<HomeRecommendResponse.HomeRecommendationSectionItem.HomeRecommendationItem?, HomeRecommendationItemEntity>() {

    override fun map(input: HomeRecommendResponse.HomeRecommendationSectionItem.HomeRecommendationItem?): HomeRecommendationItemEntity {
        var denotation = input?.description.defaultEmpty()
        // Once a label is present, description is never consulted, so an item whose newdescription
        // is null ends with the default-helper value even if description has text.
        if (input?.extrauseinfo2 != null) {
            denotation = input.newdescription.defaultEmpty()
            if (denotation.isNotEmpty()) {
                if (input.extrauseinfo2 == "View Count") {
                    // toLong fails on text such as "1.2k" or "12,345"; the exception is printed
                    // and the unparsed newdescription is kept as the description.
                    try {
                        denotation = denotation.toLong().formatViewCount()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (input.extrauseinfo2 == "Heart Count") {
                    try {
                        // Heart counts are formatted with the same formatViewCount call as view
                        // counts.
                        denotation = denotation.toLong().formatViewCount()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // icon follows extrauseinfo2 alone. It can be "view" or "heart" even when the
        // description text could not be formatted.
        return HomeRecommendationItemEntity(
            titleno = input?.titleno.defaultZero(),
            articleno = input?.articleno.defaultZero(),
            contentListId = input?.contentListId.defaultZero(),
            target = input?.target.defaultEmpty(),
            thumbnail = input?.thumbnail.defaultEmpty(),
            thumbnailVertical = input?.thumbnailVertical.defaultEmpty(),
            subject = input?.subject.defaultEmpty(),
            description = denotation,
            packageno = input?.packageno.defaultZero(),
            targetUrl = input?.targetUrl.defaultEmpty(),
            icon = if (input?.extrauseinfo2 == "View Count") "view" else if (input?.extrauseinfo2 == "Heart Count") "heart" else ""
        )
    }
}
