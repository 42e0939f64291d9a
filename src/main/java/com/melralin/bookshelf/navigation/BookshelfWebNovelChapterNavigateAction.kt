/*
 * Chapter action built for WEB_NOVEL items; its equality compares only titleId.
 */
package com.melralin.bookshelf.navigation

import com.melralin.common.navigation.NavigateAction

data class BookshelfWebNovelChapterNavigateAction(val titleId: Int) : NavigateAction.ToAction()
