/*
 * Immutable list of named sections, each identified by an integer sectionId.
 */
package com.melralin.comic_novel.novel.model

data class ENovelSectionItem(
    val items: List<Section>
) {
    data class Section(
        val name: String,
        val sectionId: Int
    )
}
