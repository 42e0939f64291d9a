/*
 * Bundles four genre strings, one for each top-50 title category.
 */
package com.melralin.domain.entities

data class AllTop50SelectionGenre(
    val eComicGenres: String,
    val eNovelGenres: String,
    val webComicGenres: String,
    val webNovelGenres: String
)
