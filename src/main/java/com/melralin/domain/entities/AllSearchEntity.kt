/*
 * Carries one title list per kind (EComic, ENovel, WebComic, WebNovel) plus a separate list of
 * hash tags.
 */
package com.melralin.domain.entities

data class AllSearchEntity(
    val eComicTitleEntities: List<EComicTitleEntity>,
    val eNovelTitleEntities: List<ENovelTitleEntity>,
    val webComicTitleEntities: List<WebComicTitleEntity>,
    val webNovelTitleEntities: List<WebNovelTitleEntity>,
    val hashTagEntities: List<HashTagEntity>
)
