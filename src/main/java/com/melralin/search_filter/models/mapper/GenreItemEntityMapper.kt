package com.melralin.search_filter.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.GenreEntity
import com.melralin.search_filter.models.GenreItem

class GenreItemEntityMapper : Mapper<GenreEntity, GenreItem>() {
    /**
     * The entity's url becomes the item background, and its name becomes the genre label.
     */
    override fun map(input: GenreEntity): GenreItem {
        return GenreItem(
            id = input.id,
            genre = input.name,
            bg = input.url
        )
    }
}
