/*
 * Builds item entities for the hot-hit section, copying ids, target, images, subject, package
 * number and target URL from the response item through the default helpers. Unlike the general and
 * reward item mappers, it reads neither extrauseinfo2, newdescription nor viewcount, so this
 * mapper does no number parsing or formatting at all.
 */
package com.melralin.repository.home.mapper.recommendation

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.recommendation.HomeRecommendationItemEntity
import com.melralin.remote.entities.home.HomeRecommendResponse

class HomeRecommendationHotItemEntityMapper: Mapper<HomeRecommendResponse.HomeRecommendationSectionItem.HomeRecommendationItem?, HomeRecommendationItemEntity>() {

    /**
     * A null item still yields an entity, with every field taken from the default helpers applied
     * to null.
     */
    override fun map(input: HomeRecommendResponse.HomeRecommendationSectionItem.HomeRecommendationItem?): HomeRecommendationItemEntity {
        // Unlike the general item mapper, description comes from genrenames and icon is
        // always empty, so hot items never carry a view or heart count.
        return HomeRecommendationItemEntity(
            titleno = input?.titleno.defaultZero(),
            articleno = input?.articleno.defaultZero(),
            contentListId = input?.contentListId.defaultZero(),
            target = input?.target.defaultEmpty(),
            thumbnail = input?.thumbnail.defaultEmpty(),
            thumbnailVertical = input?.thumbnailVertical.defaultEmpty(),
            subject = input?.subject.defaultEmpty(),
            description = input?.genrenames.defaultEmpty(),
            packageno = input?.packageno.defaultZero(),
            targetUrl = input?.targetUrl.defaultEmpty(),
            icon = ""
        )
    }
}
