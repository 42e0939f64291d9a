/*
 * Converts one rent/buy shelf API response into a BookshelfRentBuyEntity, adding author, subtitle,
 * like count and full-charge flag to the shared title and thumbnail fields. Nullable fields go
 * through default helpers and nested objects are read with safe calls. The type and level strings
 * are resolved by the injected BookshelfTypeMapper, which returns null for an unrecognised pair.
 */
package com.melralin.repository.bookshelf.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.StatusEntity
import com.melralin.domain.entities.ThumbnailUrlEntity
import com.melralin.domain.entities.bookshelf.BookshelfRentBuyEntity
import com.melralin.remote.entities.bookshelf.rent_buy.BookshelfRentBuyResponse
import com.melralin.repository.comic.mapper.mapFreeCharge

class BookshelfRentBuyEntityMapper(
    private val bookshelfTypeMapper: BookshelfTypeMapper
) : Mapper<BookshelfRentBuyResponse, BookshelfRentBuyEntity>() {

    /**
     * subTitleName is taken from the response's copy field; in the status object, isShortStory
     * comes from the top-level response field while the other five flags come from input.status,
     * and there is no date field in this entity.
     */
    override fun map(input: BookshelfRentBuyResponse) = BookshelfRentBuyEntity(
        titleId = input.id.defaultZero(),
        titleName = input.name.defaultEmpty(),
        authorName = input.author.defaultEmpty(),
        subTitleName = input.copy.defaultEmpty(),
        isFullCharge = input.isFullCharge.defaultFalse(),
        likeCount = input.likeCount.defaultZero(),
        thumbnailUrlEntity = ThumbnailUrlEntity(
            url = input.thumbnailUrl?.url.defaultEmpty(),
            titleLargeUrl = input.thumbnailUrl?.titleLargeUrl.defaultEmpty(),
            titleMediumUrl = input.thumbnailUrl?.titleMediumUrl.defaultEmpty(),
            titleVerticalUrl = input.thumbnailUrl?.titleVerticalUrl.defaultEmpty(),
            titleHorizontalUrl = input.thumbnailUrl?.titleHorizontalUrl.defaultEmpty(),
            titleSquareUrl = input.thumbnailUrl?.titleSquareUrl.defaultEmpty()
        ),
        chargeType = mapFreeCharge(input.chargeType.defaultEmpty()),
        status = StatusEntity(
            isNew = input.status?.isNew.defaultFalse(),
            isRested = input.status?.isRested.defaultFalse(),
            isFinished = input.status?.isFinished.defaultFalse(),
            isUpdated = input.status?.isUpdated.defaultFalse(),
            isOutOfContract = input.status?.isOutOfContract.defaultFalse(),
            isShortStory = input.isShortStory.defaultFalse()
        ),
        bookshelfType = bookshelfTypeMapper.map(
            typeName = input.type.defaultEmpty(),
            levelName = input.level.defaultEmpty()
        )
    )
}
