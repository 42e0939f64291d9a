package com.melralin.search_filter.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.GenreEntity
import com.melralin.search_filter.models.GenreItem

class GenreItemEntityMapper : Mapper<GenreEntity, GenreItem>() {
    /**
     * The entity's url and name are copied into the item's url and name.
     */
    override fun map(input: GenreEntity): GenreItem {
        return GenreItem(
            id = input.id,
            name = input.name,
            url = input.url
        )
    }
}
