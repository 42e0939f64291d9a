/*
 * Four book formats: web and e-book forms of comics and novels.
 */
package com.melralin.home.model

enum class BookType {
    WEBCOMIC,
    ECOMIC,
    WEBNOVEL,
    ENOVEL,
}
