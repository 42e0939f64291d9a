/*
 * Chapter action built for E_COMIC items; its equality compares only titleId.
 */
package com.melralin.bookshelf.navigation

import com.melralin.common.navigation.NavigateAction

data class BookshelfEComicChapterNavigateAction(val titleId: Int) : NavigateAction.ToAction()
