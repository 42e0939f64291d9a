/*
 * Passes both notification-off prompt decisions straight to BookshelfSharedPrefs: one asks whether
 * the prompt should be shown, and the other records that it was shown.
 */
package com.melralin.bookshelf.views.tabs.favorite

import com.melralin.bookshelf.config.BookshelfSharedPrefs
import com.melralin.common.BaseViewModel

class BookshelfFavoriteViewModel(
    private val bookshelfSharedPrefs: BookshelfSharedPrefs
) : BaseViewModel() {

    fun shouldShowNotificationOff(): Boolean {
        return bookshelfSharedPrefs.shouldShowNotificationOff()
    }

    fun setLastTimeNotificationOffShowed() {
        bookshelfSharedPrefs.setLastTimeNotificationOffShowed()
    }
}
