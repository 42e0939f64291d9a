/*
 * Converts one nullable related-item response from the home recommendation payload into a domain
 * related-item entity. The thumbnail URL goes to a thumbnail mapper, and every other field passes
 * through defaultEmpty or defaultZero, so even a null input produces an entity.
 */
package com.melralin.repository.home.mapper.recommendation

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.extension.number.formatViewCount
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.recommendation.HomeRecommendationRelatedSectionItemEntity
import com.melralin.remote.entities.home.HomeRecommendResponse
import com.melralin.repository.splash.mapper.ThumbnailEntityMapper

class HomeRelatedItemEntityMapper :
    Mapper<HomeRecommendResponse.HomeRecommendationRelatedSectionItem.HomeRecommendationRelatedItem?, HomeRecommendationRelatedSectionItemEntity.HomeRelatedItemEntity>() {
    /**
     * Created once per mapper instance and reused by every map call.
     */
    val thumbnailEntityMapper = ThumbnailEntityMapper()

    override fun map(input: HomeRecommendResponse.HomeRecommendationRelatedSectionItem.HomeRecommendationRelatedItem?): HomeRecommendationRelatedSectionItemEntity.HomeRelatedItemEntity {
        return HomeRecommendationRelatedSectionItemEntity.HomeRelatedItemEntity(
            thumbnail = thumbnailEntityMapper.map(input?.thumbnailUrl),
            copy = input?.copy.defaultEmpty(),
            // The formatted like count, when present, takes the place of the author name
            author = input?.likeCount?.let {
                // When likeCount is null, the elvis falls back to author.
                it.formatViewCount()
            } ?: input?.author.defaultEmpty(),
            type = input?._type.defaultEmpty(),
            level = input?.level.defaultEmpty(),
            id = input?.id.defaultZero(),
            name = input?.name.defaultEmpty()
        )
    }
}
