/*
 * Maps each navigation SubType to a bookshelf item type; the exhaustive when stops compilation if
 * a new SubType is added.
 */
package com.melralin.bookshelf.mapper

import com.melralin.bookshelf.model.BookshelfItemType
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.navigation.main.MainBookshelfType

class BookshelfItemTypeMapper : Mapper<MainBookshelfType.SubType, BookshelfItemType>() {
    override fun map(input: MainBookshelfType.SubType) =
            when (input) {
                MainBookshelfType.SubType.COMIC -> BookshelfItemType.WEB_COMIC
                MainBookshelfType.SubType.NOVEL -> BookshelfItemType.WEB_NOVEL
            }
}
