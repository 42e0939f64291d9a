/*
 * Bundles four non-null Title lists, one for each comic and novel category.
 */
package com.melralin.remote.entities.top50

data class AllTop50(
    val webComics: List<Title>,
    val eComics: List<Title>,
    val webNovels: List<Title>,
    val eNovels: List<Title>
)
