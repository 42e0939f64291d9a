/*
 * Converts genre API GenreData into a GenreEntity, mapping genreName to name and imageURL to url.
 * The id goes through defaultZero and both strings through defaultEmpty.
 */
package com.melralin.repository.sample.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.GenreEntity
import com.melralin.remote.entities.genre.GenreData

class GenreEntityGenreDataMapper : Mapper<GenreData, GenreEntity>() {
    override fun map(input: GenreData): GenreEntity =
            GenreEntity(
                    id = defaultZero(input.id),
                    name = defaultEmpty(input.genreName),
                    url = defaultEmpty(input.imageURL)
            )
}
