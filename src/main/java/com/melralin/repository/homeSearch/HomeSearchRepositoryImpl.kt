/*
 * Serves the home search screens by fetching genres and new releases from ApiDataSource and
 * hashtags from the callback-based SearchAPIService, returning Either of Failure or domain
 * entities. Each method body runs inside Either.runSuspendWithCatchError with
 * remoteExceptionInterceptor as the only entry in the list. ApiDataSource responses are checked
 * through their header: success maps the data, anything else becomes a ServerError built from the
 * header. The callback calls are wrapped in suspendCoroutine, so onFail turns into a thrown
 * IOException that surfaces inside the wrapper.
 */
package com.melralin.repository.homeSearch

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.AllNewReleaseTitleEntity
import com.melralin.domain.entities.GenreEntity
import com.melralin.domain.entities.HashTagEntity
import com.melralin.domain.repositories.HomeSearchRepository
import com.melralin.remote.ApiDataSource
import com.melralin.remote.entities.newRelease.Data
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.repository.sample.mapper.GenreEntityGenreDataMapper
import com.melralin.repository.sample.mapper.NewReleaseEComicEntityMapper
import com.melralin.repository.sample.mapper.NewReleaseENovelEntityMapper
import com.melralin.repository.sample.mapper.NewReleaseWebComicEntityMapper
import com.melralin.repository.sample.mapper.NewReleaseWebNovelEntityMapper
import com.melralin.repository.serviceProvider.SearchAPIService
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * All collaborators arrive through the constructor, and the class keeps no mutable state of its
 * own.
 */
class HomeSearchRepositoryImpl(
    private val apiDataSource: ApiDataSource,
    private val remoteExceptionInterceptor: RemoteExceptionInterceptor,
    private val genreDataMapper: GenreEntityGenreDataMapper,
    private val newReleaseWebComicEntityMapper: NewReleaseWebComicEntityMapper,
    private val newReleaseEComicEntityMapper: NewReleaseEComicEntityMapper,
    private val newReleaseWebNovelEntityMapper: NewReleaseWebNovelEntityMapper,
    private val newReleaseENovelEntityMapper: NewReleaseENovelEntityMapper,
    private val searchAPIService: SearchAPIService
) : HomeSearchRepository {

    override suspend fun getAllGenre(): Either<Failure, List<GenreEntity>> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val result = apiDataSource.fetchGenresAsync()
            // A missing header makes this expression null, which defaultFalse resolves before the
            // branch; the data is mapped only on the success path.
            if (result.header?.isSuccessful.defaultFalse()) {
                Either.Success(genreDataMapper.mapList(result.data))
            } else {
                // Both values are null-safe, so a response with no header still yields a
                // ServerError, with its code from defaultZero and its message from defaultEmpty.
                Either.Fail(
                    Failure.ServerError(
                        code = result.header?.resultCode.defaultZero(),
                        message = result.header?.resultMessage.defaultEmpty()
                    )
                )
            }
        }
    }

    /**
     * genderIndex and ageIndex are forwarded unchanged and in the same order to getTags.
     */
    override suspend fun getAllHashTag(
        genderIndex: Int,
        ageIndex: Int
    ): Either<Failure, List<HashTagEntity>> {
        // The coroutine stays suspended until the callback resumes it. Exactly one resume must
        // happen: a second one throws IllegalStateException, and none at all leaves the caller
        // waiting forever.
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) { suspendCoroutine {
            searchAPIService.getTags(
                genderIndex,
                ageIndex,
                object : SearchAPIService.Result<List<HashTagEntity>> {
                    // The service already delivers HashTagEntity values, so the list is wrapped
                    // without any mapping.
                    override fun onSuccess(result: List<HashTagEntity>) {
                        it.resume(
                            Either.Success(result)
                        )
                    }

                    // onFail carries no detail, so a bare IOException is thrown at the suspension
                    // point instead of an Either being returned.
                    override fun onFail() {
                        it.resumeWithException(IOException())
                    }
                }
            )
        } }
    }

    /**
     * Uses the same callback-to-coroutine bridge as getAllHashTag, but calls getTagFavorites,
     * which takes no filter arguments.
     */
    override suspend fun getFavoriteHashTags(): Either<Failure, List<HashTagEntity>> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) { suspendCoroutine {
            searchAPIService.getTagFavorites(object : SearchAPIService.Result<List<HashTagEntity>> {
                override fun onSuccess(result: List<HashTagEntity>) {
                    it.resume(
                        Either.Success(result)
                    )
                }

                override fun onFail() {
                    it.resumeWithException(IOException())
                }
            })
        } }
    }

    /**
     * count goes straight to fetchNewReleaseAsync. The header check matches getAllGenre, but the
     * payload is split by analyzeNewReleaseData.
     */
    override suspend fun getNewReleases(count: Int): Either<Failure, AllNewReleaseTitleEntity> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val result = apiDataSource.fetchNewReleaseAsync(count)
            if (result.header?.isSuccessful.defaultFalse()) {
                Either.Success(analyzeNewReleaseData(result.data))
            } else {
                Either.Fail(
                    Failure.ServerError(
                        code = result.header?.resultCode.defaultZero(),
                        message = result.header?.resultMessage.defaultEmpty()
                    )
                )
            }
        }
    }

    /**
     * A successful response whose data is null still succeeds, carrying four empty lists rather
     * than a failure.
     */
    private fun analyzeNewReleaseData(data: Data?): AllNewReleaseTitleEntity {
        return data?.let {
            // The source fields map as follows: titles to web comics, books to e-comics, novel to
            // web novels and enovel to e-novels. The constructor below takes them by name in a
            // different order.
            val webComics = newReleaseWebComicEntityMapper.mapList(it.titles)
            val eComics = newReleaseEComicEntityMapper.mapList(it.books)
            val webNovels = newReleaseWebNovelEntityMapper.mapList(it.novel)
            val eNovels = newReleaseENovelEntityMapper.mapList(it.enovel)
            AllNewReleaseTitleEntity(
                eComicTitleEntities = eComics,
                eNovelTitleEntities = eNovels,
                webComicTitleEntities = webComics,
                webNovelTitleEntities = webNovels
            )
        } ?: AllNewReleaseTitleEntity(
            eComicTitleEntities = arrayListOf(),
            eNovelTitleEntities = arrayListOf(),
            webComicTitleEntities = arrayListOf(),
            webNovelTitleEntities = arrayListOf()
        )
    }
}
