/*
 * Maps the six URL fields of a ThumbnailUrlEntity into a ThumbnailUrl, passing each one through
 * defaultEmpty.
 */
package com.melralin.splash.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.ThumbnailUrlEntity
import com.melralin.splash.models.restore_history.ThumbnailUrl

class ThumbnailUrlMapper : Mapper<ThumbnailUrlEntity, ThumbnailUrl>() {

    override fun map(input: ThumbnailUrlEntity): ThumbnailUrl {
        val thumbnailUrl = input.url.defaultEmpty()
        val thumbnailLarge = input.titleLargeUrl.defaultEmpty()
        val thumbnailMedium = input.titleMediumUrl.defaultEmpty()
        val thumbnailSquare = input.titleSquareUrl.defaultEmpty()
        val thumbnailVertical = input.titleVerticalUrl.defaultEmpty()
        val thumbnailHorizontal = input.titleHorizontalUrl.defaultEmpty()

        // ThumbnailUrl is built positionally in the order url, large, medium, vertical,
        // horizontal, square. Square is read fourth above but passed last, so any change to the
        // constructor's parameter order would swap URLs without a compile error.
        return ThumbnailUrl(
            thumbnailUrl,
            thumbnailLarge,
            thumbnailMedium,
            thumbnailVertical,
            thumbnailHorizontal,
            thumbnailSquare,
        )
    }
}
