package com.pridalio.comico.th.realm.bookshelf_history

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.extension.number.toDateString
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.navigation.main.bookshelf.BookshelfLocalHistoryEntity
import com.pridalio.comico.th.realm.BookshelfTitleHistory

class BookshelfLocalHistoryEntityMapper :
    Mapper<BookshelfTitleHistory?, BookshelfLocalHistoryEntity>() {

    /**
     * A null history maps to a placeholder with id 0, empty texts, false contract flag and read
     * time 0 instead of failing. dateString and sinceTime come from the same readTime, so they
     * always agree.
     */
    override fun map(input: BookshelfTitleHistory?): BookshelfLocalHistoryEntity {
        return BookshelfLocalHistoryEntity(
            id = input?.titleID?.toInt().defaultZero(),
            title = input?.titleName.defaultEmpty(),
            largeThumb = input?.titleLargeUrl.defaultEmpty(),
            verticalThumb = input?.titleVerticalUrl.defaultEmpty(),
            horizontalThumb = input?.titleHorizontalUrl.defaultEmpty(),
            squareThumb = input?.titleSquareUrl.defaultEmpty(),
            dateString = input?.readTime.defaultZero().toDateString(),
            sinceTime = input?.readTime.defaultZero(),
            isOutOfContract = input?.isOutOfContract.defaultFalse()
        )
    }
}
