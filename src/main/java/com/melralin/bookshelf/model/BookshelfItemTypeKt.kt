/*
 * Maps each bookshelf item type to its chapter navigation action and passes the given id through
 * unchanged. The JvmName annotation sets the Java-facing class name for this top-level function.
 */
@file:JvmName("BookshelfItemTypeKt")

package com.melralin.bookshelf.model

import com.melralin.bookshelf.navigation.BookshelfEComicChapterNavigateAction
import com.melralin.bookshelf.navigation.BookshelfENovelChapterNavigateAction
import com.melralin.bookshelf.navigation.BookshelfWebComicChapterNavigateAction
import com.melralin.bookshelf.navigation.BookshelfWebNovelChapterNavigateAction
import com.melralin.common.navigation.NavigateAction

/**
 * The when is exhaustive over the enum, so adding a constant stops compilation until it gets a
 * branch here.
 */
fun BookshelfItemType.toChapterNavigateAction(id: Int): NavigateAction.ToAction = when (this) {
    BookshelfItemType.WEB_COMIC -> BookshelfWebComicChapterNavigateAction(id)
    BookshelfItemType.E_COMIC -> BookshelfEComicChapterNavigateAction(id)
    BookshelfItemType.WEB_NOVEL -> BookshelfWebNovelChapterNavigateAction(id)
    BookshelfItemType.E_NOVEL -> BookshelfENovelChapterNavigateAction(id)
}
