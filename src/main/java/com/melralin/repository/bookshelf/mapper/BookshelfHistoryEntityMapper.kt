/*
 * Converts one reading-history API response into a BookshelfHistoryEntity, taking the title,
 * thumbnail set, last-read chapter and out-of-contract flag. Unlike the favorite and rent/buy
 * mappers, it does no shelf-type lookup and has no dependencies, so it is created without
 * arguments.
 */
package com.melralin.repository.bookshelf.mapper

import com.melralin.common_jvm.extension.date.parseFromApiForBookshelf
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultToday
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.ThumbnailUrlEntity
import com.melralin.domain.entities.bookshelf.BookshelfHistoryEntity
import com.melralin.remote.entities.bookshelf.history.BookshelfHistoryResponse

class BookshelfHistoryEntityMapper : Mapper<BookshelfHistoryResponse, BookshelfHistoryEntity>() {

    /**
     * readAt is parsed only when both chapterHistory and readAt are present, and defaultToday is
     * applied to whatever the chain yields, including the null produced when either is absent;
     * only isOutOfContract is read from status.
     */
    override fun map(input: BookshelfHistoryResponse) = BookshelfHistoryEntity(
        titleId = input.id.defaultZero(),
        titleName = input.name.defaultEmpty(),
        thumbnailUrlEntity = ThumbnailUrlEntity(
            url = input.thumbnailUrl?.url.defaultEmpty(),
            titleLargeUrl = input.thumbnailUrl?.titleLargeUrl.defaultEmpty(),
            titleMediumUrl = input.thumbnailUrl?.titleMediumUrl.defaultEmpty(),
            titleVerticalUrl = input.thumbnailUrl?.titleVerticalUrl.defaultEmpty(),
            titleHorizontalUrl = input.thumbnailUrl?.titleHorizontalUrl.defaultEmpty(),
            titleSquareUrl = input.thumbnailUrl?.titleSquareUrl.defaultEmpty()
        ),
        lastReadChapterName = input.chapterHistory?.name.defaultEmpty(),
        readTime = input.chapterHistory?.readAt?.parseFromApiForBookshelf().defaultToday(),
        isOutOfContract = input.status?.isOutOfContract.defaultFalse()
    )
}
