/*
 * Copies the six URL fields of a remote ThumbnailUrl into a ThumbnailUrlEntity as they are,
 * without fallback values.
 */
package com.melralin.repository.sample.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.ThumbnailUrlEntity
import com.melralin.remote.entities.ThumbnailUrl

class ElasticThumbnailEntityMapper : Mapper<ThumbnailUrl, ThumbnailUrlEntity>() {
    /**
     * Title mappers pass a fresh ThumbnailUrl() here when a title has no thumbnail.
     */
    override fun map(input: ThumbnailUrl): ThumbnailUrlEntity =
            ThumbnailUrlEntity(
                    url = input.url,
                    titleLargeUrl = input.titleLargeUrl,
                    titleMediumUrl = input.titleMediumUrl,
                    titleVerticalUrl = input.titleVerticalUrl,
                    titleHorizontalUrl = input.titleHorizontalUrl,
                    titleSquareUrl = input.titleSquareUrl
            )
}
