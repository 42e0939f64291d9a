/*
 * Converts a possibly null ThumbnailUrl into a ThumbnailUrlEntity, passing each of its six URL
 * fields through defaultEmpty.
 */
package com.melralin.repository.splash.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.ThumbnailUrlEntity
import com.melralin.remote.entities.ThumbnailUrl

class ThumbnailEntityMapper : Mapper<ThumbnailUrl?, ThumbnailUrlEntity>() {
    override fun map(input: ThumbnailUrl?): ThumbnailUrlEntity {
        // With a null input, every input?. read is null, so the entity is still built and each URL
        // holds the defaultEmpty fallback.
        return ThumbnailUrlEntity(
            url = defaultEmpty(input?.url),
            titleLargeUrl = defaultEmpty(input?.titleLargeUrl),
            titleMediumUrl = defaultEmpty(input?.titleMediumUrl),
            titleVerticalUrl = defaultEmpty(input?.titleVerticalUrl),
            titleHorizontalUrl = defaultEmpty(input?.titleHorizontalUrl),
            titleSquareUrl = defaultEmpty(input?.titleSquareUrl)
        )

    }

}
