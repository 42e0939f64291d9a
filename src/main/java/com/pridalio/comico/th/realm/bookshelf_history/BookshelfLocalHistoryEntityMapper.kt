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
     * time 0 instead of failing. lastReadChapterName carries the read date and readTime the same
     * instant, so they always agree.
     */
    override fun map(input: BookshelfTitleHistory?): BookshelfLocalHistoryEntity {
        return BookshelfLocalHistoryEntity(
            titleId = input?.titleID?.toInt().defaultZero(),
            titleName = input?.titleName.defaultEmpty(),
            titleLargeUrl = input?.titleLargeUrl.defaultEmpty(),
            titleVerticalUrl = input?.titleVerticalUrl.defaultEmpty(),
            titleHorizontalUrl = input?.titleHorizontalUrl.defaultEmpty(),
            titleSquareUrl = input?.titleSquareUrl.defaultEmpty(),
            lastReadChapterName = input?.readTime.defaultZero().toDateString(),
            readTime = input?.readTime.defaultZero(),
            isOutOfContract = input?.isOutOfContract.defaultFalse()
        )
    }
}
