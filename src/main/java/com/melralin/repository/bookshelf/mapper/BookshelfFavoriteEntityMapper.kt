/*
 * Converts one favorite-shelf API response into the domain BookshelfFavoriteEntity. Each nullable
 * response field goes through a default helper before it is placed in the entity. The nested
 * thumbnail and status objects are read with safe calls, so a missing object leaves every inner
 * field at its fallback. The type and level strings go to the injected BookshelfTypeMapper, which
 * picks the shelf category, and the mapper keeps no state between calls.
 */
package com.melralin.repository.bookshelf.mapper

import com.melralin.common_jvm.extension.date.parseFromApiForBookshelf
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultToday
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.StatusEntity
import com.melralin.domain.entities.ThumbnailUrlEntity
import com.melralin.domain.entities.bookshelf.BookshelfFavoriteEntity
import com.melralin.remote.entities.bookshelf.favorite.BookshelfFavoriteResponse
import com.melralin.repository.comic.mapper.mapFreeCharge

/**
 * The injected BookshelfTypeMapper is the only collaborator; it turns the response's type and
 * level strings into a BookshelfType.
 */
class BookshelfFavoriteEntityMapper(
    private val bookshelfTypeMapper: BookshelfTypeMapper
) : Mapper<BookshelfFavoriteResponse, BookshelfFavoriteEntity>() {

    /**
     * updatedAt is parsed first and defaultToday is applied to the parse result; chargeType is
     * resolved by the shared mapFreeCharge; bookshelfType can come back null when the type and
     * level pair is not one the type mapper recognises.
     */
    override fun map(input: BookshelfFavoriteResponse) = BookshelfFavoriteEntity(
        titleId = input.id.defaultZero(),
        titleName = input.name.defaultEmpty(),
        authorName = input.author.defaultEmpty(),
        updatedDate = input.updatedAt.parseFromApiForBookshelf().defaultToday(),
        isAlarmOn = input.isAlarmOn.defaultFalse(),
        thumbnailUrlEntity = ThumbnailUrlEntity(
            url = input.thumbnailUrl?.url.defaultEmpty(),
            titleLargeUrl = input.thumbnailUrl?.titleLargeUrl.defaultEmpty(),
            titleMediumUrl = input.thumbnailUrl?.titleMediumUrl.defaultEmpty(),
            titleVerticalUrl = input.thumbnailUrl?.titleVerticalUrl.defaultEmpty(),
            titleHorizontalUrl = input.thumbnailUrl?.titleHorizontalUrl.defaultEmpty(),
            titleSquareUrl = input.thumbnailUrl?.titleSquareUrl.defaultEmpty()
        ),
        freeChargeStatus = mapFreeCharge(input.chargeType.defaultEmpty()),
        isFreeChargeFull = input.isFullCharge.defaultFalse(),
        status = StatusEntity(
            isNew = input.status?.isNew.defaultFalse(),
            isRested = input.status?.isRested.defaultFalse(),
            isFinished = input.status?.isFinished.defaultFalse(),
            isUpdated = input.status?.isUpdated.defaultFalse(),
            isOutOfContract = input.status?.isOutOfContract.defaultFalse(),
            isShortStory = input.status?.isShortStory.defaultFalse()
        ),
        bookshelfType = bookshelfTypeMapper.map(
            typeName = input.type.defaultEmpty(),
            levelName = input.level.defaultEmpty()
        )
    )
}
