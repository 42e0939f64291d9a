/*
 * Holds a list of sections, each pairing a name with an integer sectionId.
 */
package com.melralin.comic_novel.comic.model

data class EComicSectionItem(
    val items: List<Section>
) {
    data class Section(
        val name: String,
        val sectionId: Int
    )
}
