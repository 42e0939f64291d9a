/*
 * Groups named sections, each with a name and integer id, under one title.
 */
package com.melralin.domain.entities.comic

data class EComicSectionEntity(
    val title: String,
    val sections: List<Item>
) {

    data class Item(
        val name: String,
        val id: Int
    )

}
