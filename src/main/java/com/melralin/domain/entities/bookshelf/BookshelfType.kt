/*
 * Four bookshelf categories, pairing WEB and E variants of comic and novel.
 */
package com.melralin.domain.entities.bookshelf

enum class BookshelfType {
    WEB_COMIC,
    E_COMIC,
    WEB_NOVEL,
    E_NOVEL
}
