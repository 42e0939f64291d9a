/*
 * Builds item entities for reward-coin sections, where the description is a view count taken from
 * viewcount and formatted with formatViewCount. The other fields are copied through the default
 * helpers as the general and hot item mappers do, but extrauseinfo2, newdescription and
 * description on the response are not read.
 */
package com.melralin.repository.home.mapper.recommendation

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.extension.number.formatViewCount
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.recommendation.HomeRecommendationItemEntity
import com.melralin.remote.entities.home.HomeRecommendResponse

/**
 * Item mapper for reward-coin sections. icon is always "view", whatever the response says.
 */
class HomeRecommendationRewardItemEntityMapper : Mapper<HomeRecommendResponse.HomeRecommendationSectionItem.HomeRecommendationItem?, HomeRecommendationItemEntity>() {
    override fun map(input: HomeRecommendResponse.HomeRecommendationSectionItem.HomeRecommendationItem?): HomeRecommendationItemEntity {
        // A null item and a null viewcount both give the literal "0"; only a present count goes
        // through formatViewCount, so no string parsing can fail here.
        val denotation = if (input?.viewcount != null) {
            input.viewcount!!.formatViewCount()
        } else {
            "0"
        }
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
            icon = "view"
        )
    }
}
