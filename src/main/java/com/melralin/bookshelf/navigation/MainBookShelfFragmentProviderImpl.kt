/*
 * Supplies the main bookshelf fragment: each get call delegates to BookshelfFragment.newInstance,
 * and the provider keeps no state.
 */
package com.melralin.bookshelf.navigation

import androidx.fragment.app.Fragment
import com.melralin.bookshelf.views.BookshelfFragment
import com.melralin.navigation.main.MainBookShelfFragmentProvider

class MainBookShelfFragmentProviderImpl : MainBookShelfFragmentProvider {
    override fun get(): Fragment = BookshelfFragment.newInstance()
}
