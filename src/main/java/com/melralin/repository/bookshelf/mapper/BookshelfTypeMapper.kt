/*
 * Resolves a pair of API strings, a content type and a level, into one of four BookshelfType
 * values, returning null for any pair it does not list.
 */
package com.melralin.repository.bookshelf.mapper

import com.melralin.domain.entities.bookshelf.BookshelfType

class BookshelfTypeMapper {

    fun map(typeName: String, levelName: String): BookshelfType? {
        // Type is matched first, then level; for example "_novel" with "TLEV04" gives E_NOVEL,
        // while "_title" with any other level string gives null.
        return when (typeName) {
            // 만화
            Type.COMIC.typeName -> {
                when (levelName) {
                    Level.WEB.levelName -> BookshelfType.WEB_COMIC
                    Level.E.levelName -> BookshelfType.E_COMIC
                    else -> null
                }
            }
            // 소설
            Type.NOVEL.typeName -> {
                when (levelName) {
                    Level.WEB.levelName -> BookshelfType.WEB_NOVEL
                    Level.E.levelName -> BookshelfType.E_NOVEL
                    else -> null
                }
            }
            else -> null
        }
    }

    enum class Type(
        val typeName: String
    ) {
        COMIC("_title"),
        NOVEL("_novel")
    }

    enum class Level(
        val levelName: String
    ) {
        WEB("TLEV01"),
        E("TLEV04")
    }
}
