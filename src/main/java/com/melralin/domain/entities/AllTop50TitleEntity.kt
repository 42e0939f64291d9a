/*
 * Carries the four top-50 title lists together, one per category, each typed to that category's
 * own entity class.
 */
package com.melralin.domain.entities

data class AllTop50TitleEntity(
    val eComicTitleEntities: List<Top50EComicTitleEntity>,
    val eNovelTitleEntities: List<Top50ENovelTitleEntity>,
    val webComicTitleEntities: List<Top50WebComicTitleEntity>,
    val webNovelTitleEntities: List<Top50WebNovelTitleEntity>
)
