/*
 * Declares one lookup returning the titles for a genre id and content type, both passed as
 * strings.
 */
package com.melralin.domain.repositories

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.GenreTitleEntity

interface GenreRepository {
    suspend fun getAllTitleByGenre(genreId: String, contentType: String): Either<Failure, List<GenreTitleEntity>>
}
