/*
 * Immutable titled group of sections, where each item pairs a name with an integer id.
 */
package com.melralin.domain.entities.novel

data class ENovelSectionEntity(
    val title: String,
    val sections: List<Item>
) {
    data class Item(
        val name: String,
        val id: Int
    )
}
