/*
 * Fetches the titles for a genre and content type from the API and wraps the outcome in an Either,
 * inside Either.runSuspendWithCatchError with the remote exception interceptor. The response
 * header decides whether the data list is mapped to GenreTitleEntity items or becomes a
 * ServerError.
 */
package com.melralin.repository.genre

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.GenreTitleEntity
import com.melralin.domain.repositories.GenreRepository
import com.melralin.remote.ApiDataSource
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.repository.sample.mapper.GenreTitleEntityMapper

class GenreRepositoryImpl(
    private val apiDataSource: ApiDataSource,
    private val remoteExceptionInterceptor: RemoteExceptionInterceptor,
    private val genreTitleEntityMapper: GenreTitleEntityMapper,
) : GenreRepository {

    override suspend fun getAllTitleByGenre(
        genreId: String,
        contentType: String,
    ): Either<Failure, List<GenreTitleEntity>> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            apiDataSource.fetchGenreTitlesAsync(
                genreId = genreId,
                contentType = contentType
            ).let {
                // Only a header whose isSuccessful resolves to true through defaultFalse reaches
                // the mapper, and every other header takes the failure branch.
                if (defaultFalse(it.header?.isSuccessful)) {
                    Either.Success(genreTitleEntityMapper.mapList(it.data))
                } else {
                    // The code and message go through defaultZero and defaultEmpty, so even a
                    // missing header yields a ServerError.
                    Either.Fail(
                        Failure.ServerError(
                            defaultZero(it.header?.resultCode),
                            defaultEmpty(it.header?.resultMessage),
                        )
                    )
                }
            }
        }
    }
}
