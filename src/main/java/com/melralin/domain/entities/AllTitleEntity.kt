/*
 * Groups titles into four lists, one per kind: EComic, ENovel, WebComic and WebNovel.
 */
package com.melralin.domain.entities

data class AllTitleEntity(
    val eComicTitleEntities: List<EComicTitleEntity>,
    val eNovelTitleEntities: List<ENovelTitleEntity>,
    val webComicTitleEntities: List<WebComicTitleEntity>,
    val webNovelTitleEntities: List<WebNovelTitleEntity>
)
