/*
 * Converts a nullable history entity into a non-null BookshelfLocalHistoryEntity, replacing each
 * missing value with the defaultZero, defaultEmpty or defaultFalse fallback. A null input
 * therefore yields a record built entirely from those fallbacks.
 */
package com.melralin.bookshelf.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.bookshelf.BookshelfHistoryEntity
import com.melralin.navigation.main.bookshelf.BookshelfLocalHistoryEntity

class BookshelfLocalHistoryEntityMapper : Mapper<BookshelfHistoryEntity?, BookshelfLocalHistoryEntity>() {
    /**
     * The safe-call chain means a null thumbnailUrlEntity blanks only the four URL fields, while
     * the other fields still come from the input.
     */
    override fun map(input: BookshelfHistoryEntity?) =
        BookshelfLocalHistoryEntity(
            input?.titleId.defaultZero(),
            input?.titleName.defaultEmpty(),
            input?.thumbnailUrlEntity?.titleLargeUrl.defaultEmpty(),
            input?.thumbnailUrlEntity?.titleVerticalUrl.defaultEmpty(),
            input?.thumbnailUrlEntity?.titleHorizontalUrl.defaultEmpty(),
            input?.thumbnailUrlEntity?.titleSquareUrl.defaultEmpty(),
            input?.lastReadChapterName.defaultEmpty(),
            input?.readTime?.time.defaultZero(),
            input?.isOutOfContract.defaultFalse()
        )
}
