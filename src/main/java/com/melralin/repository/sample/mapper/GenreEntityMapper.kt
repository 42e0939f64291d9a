/*
 * Converts a top50 Genre into a GenreEntity and builds the image url itself from the genre id.
 */
package com.melralin.repository.sample.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.GenreEntity
import com.melralin.remote.entities.top50.Genre

class GenreEntityMapper : Mapper<Genre, GenreEntity>() {
    /**
     * The url inserts input.id directly, not the defaulted id. For example, id 12 ends the path in
     * genre_12.png.
     */
    override fun map(input: Genre): GenreEntity =
            GenreEntity(
                    id = defaultZero(input.id),
                    name = defaultEmpty(input.name),
                    url = "http://images.example/img/up/genre/m/genre_${input.id}.png"
            )
}
