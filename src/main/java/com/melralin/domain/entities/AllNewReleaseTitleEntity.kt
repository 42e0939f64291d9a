/*
 * Bundles new-release titles as four separate lists, one per kind: EComic, ENovel, WebComic and
 * WebNovel.
 */
package com.melralin.domain.entities

data class AllNewReleaseTitleEntity(
    val eComicTitleEntities: List<NewReleaseEComicTitleEntity>,
    val eNovelTitleEntities: List<NewReleaseENovelTitleEntity>,
    val webComicTitleEntities: List<NewReleaseWebComicTitleEntity>,
    val webNovelTitleEntities: List<NewReleaseWebNovelTitleEntity>
)
