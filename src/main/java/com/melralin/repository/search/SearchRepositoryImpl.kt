/*
 * Implements SearchRepository by sending recent-search operations to searchLocalService, full
 * searches either to the callback-based searchAPIService or to the remote elastic endpoint, and
 * autocomplete suggestions to the remote endpoint. Each local or remote call runs inside
 * Either.runSuspendWithCatchError, and the remote calls also pass remoteExceptionInterceptor to
 * that wrapper. Raw autocomplete collections are sorted into per-type lists by
 * analyzeSuggestionData, and elastic data goes through the elastic mappers in analyzeSearchData.
 * The class keeps no mutable state, so each call is independent and no call order is required.
 */
package com.melralin.repository.search

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.AllSearchEntity
import com.melralin.domain.entities.RecommendHashTagEntity
import com.melralin.domain.entities.RecommendTitleEntity
import com.melralin.domain.repositories.SearchRepository
import com.melralin.domain.usecases.search.RecommendSearchResult
import com.melralin.local.service.SearchLocalService
import com.melralin.remote.ApiDataSource
import com.melralin.remote.entities.Collections
import com.melralin.remote.entities.elasticSearch.Data
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.repository.sample.mapper.ElasticEComicEntityMapper
import com.melralin.repository.sample.mapper.ElasticENovelEntityMapper
import com.melralin.repository.sample.mapper.ElasticHashTagEntityMapper
import com.melralin.repository.sample.mapper.ElasticWebComicEntityMapper
import com.melralin.repository.sample.mapper.ElasticWebNovelEntityMapper
import com.melralin.repository.sample.mapper.RecommendHashTagEntityStringMapper
import com.melralin.repository.sample.mapper.RecommendTitleEntityStringMapper
import com.melralin.repository.serviceProvider.SearchAPIService
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * All dependencies are injected, and autoCompleteKey is the fixed second argument of every
 * recommendation fetch.
 */
class SearchRepositoryImpl(
    private val apiDataSource: ApiDataSource,
    private val remoteExceptionInterceptor: RemoteExceptionInterceptor,
    private val recommendTitleEntityStringMapper: RecommendTitleEntityStringMapper,
    private val elasticWebComicEntityMapper: ElasticWebComicEntityMapper,
    private val elasticWebNovelEntityMapper: ElasticWebNovelEntityMapper,
    private val elasticEComicEntityMapper: ElasticEComicEntityMapper,
    private val elasticENovelEntityMapper: ElasticENovelEntityMapper,
    private val recommendHashTagEntityStringMapper: RecommendHashTagEntityStringMapper,
    private val elasticHashTagEntityMapper: ElasticHashTagEntityMapper,
    private val searchLocalService: SearchLocalService,
    private val searchAPIService: SearchAPIService,
    private val autoCompleteKey: String
) : SearchRepository {

    /**
     * Returns whatever list the local service yields, wrapped as Success.
     */
    override suspend fun getRecentSearch(): Either<Failure, List<String>> = Either.runSuspendWithCatchError {
        Either.Success(searchLocalService.getRecentSearchData())
    }

    // Bridges the callback-based search service into a suspending call.
    override suspend fun getAllSearch(
        keySearch: String,
        isUseCache: Boolean
    ): Either<Failure, AllSearchEntity> = suspendCoroutine { continuation ->
        searchAPIService.getAllSearchs(keySearch,
            isUseCache,
            object : SearchAPIService.Result<AllSearchEntity> {
                // The service must call exactly one of these callbacks, exactly once. Resuming the
                // same continuation twice throws IllegalStateException, and never resuming leaves
                // the caller suspended with no timeout.
                override fun onSuccess(result: AllSearchEntity) {
                    continuation.resume(Either.Success(result))
                }

                // onFail supplies no cause, so the failure wraps a fresh, message-less Exception,
                // and callers cannot tell what went wrong from it.
                override fun onFail() {
                    continuation.resume(Either.Fail(Failure.UnCatchError(java.lang.Exception())))
                }
            })
    }

    /**
     * The Boolean from the local service is passed through unchanged as the Success value.
     */
    override suspend fun updateRecentSearch(keySearch: String): Either<Failure, Boolean> = Either.runSuspendWithCatchError {
        Either.Success(searchLocalService.updateRecentSearchData(keySearch))
    }

    /**
     * Same pattern as updateRecentSearch; the local service's Boolean becomes the Success value.
     */
    override suspend fun clearAllRecentSearch(): Either<Failure, Boolean> = Either.runSuspendWithCatchError {
        Either.Success(searchLocalService.clearAllRecentSearchData())
    }

    /**
     * Forwards the keyword to sendKoostData and wraps its Boolean result.
     */
    override suspend fun sendKoostSearch(keySearch: String): Either<Failure, Boolean> = Either.runSuspendWithCatchError {
        Either.Success(searchLocalService.sendKoostData(keySearch))
    }

    /**
     * Takes isUseCache but does not pass it on, so every call goes to the remote endpoint.
     */
    override suspend fun getRecommendSearch(keySearch: String, isUseCache: Boolean): Either<Failure, RecommendSearchResult> = Either.runSuspendWithCatchError(
        listOf(remoteExceptionInterceptor)
    ) {
        // Content types requested from the autocomplete endpoint
        val result = apiDataSource.fetchRecommendSearchAsync("webcomic,ecomic,webnovel,enovel,tag", autoCompleteKey, keySearch)
        // Only the collections part of the response is used; the sorting into typed lists happens
        // in analyzeSuggestionData.
        Either.Success(analyzeSuggestionData(result.collections))
    }

    override suspend fun elasticSearch(keySearch: String): Either<Failure, AllSearchEntity> = Either.runSuspendWithCatchError(
        listOf(remoteExceptionInterceptor)
    ) {
        // Unlike getAllSearch, this path never uses searchAPIService or a cache.
        val result = apiDataSource.fetchElasticSearchAsync(keySearch)
        with(result) {
            // A missing header or isSuccessful flag counts as failure through defaultFalse. The
            // ServerError then carries the header's code and message, or their defaultZero and
            // defaultEmpty fallbacks when absent.
            if (header?.isSuccessful.defaultFalse())
                Either.Success(analyzeSearchData(result.data))
            else
                Either.Fail(
                    Failure.ServerError(
                        result.header?.resultCode.defaultZero(),
                        result.header?.resultMessage.defaultEmpty()
                    )
                )
        }
    }

    /**
     * Buckets each collection by its lowercased type. Entries with a null or unrecognised type, or
     * with a null titleId, are dropped, while duplicates are kept in response order. Tag entries
     * reuse titleId and titleName, and their two numeric fields are always 0.0. For example, [type
     * "TAG", titleId "a"] and [type "webcomic", titleId null] give one hash tag and no web comic.
     */
    private fun analyzeSuggestionData(response: List<Collections>): RecommendSearchResult {
        val listWebToon = mutableListOf<RecommendTitleEntity>()
        val listECommic = mutableListOf<RecommendTitleEntity>()
        val listENovel = mutableListOf<RecommendTitleEntity>()
        val listWebNovel = mutableListOf<RecommendTitleEntity>()
        val listHashTag = mutableListOf<RecommendHashTagEntity>()
        // Titles always get the fixed camel-case labels "eComic", "eNovel", "webComic" and
        // "webNovel", whatever casing the server sent.
        response.forEach { collection ->
            when (collection.type?.lowercase()) {
                "ecomic" -> collection.titleId?.let { ECommic ->
                    listECommic += RecommendTitleEntity(
                        ECommic,
                        collection.titleName.defaultEmpty(),
                        collection.thumbnailUrl.defaultEmpty(),
                        collection.authorName.defaultEmpty(),
                        "eComic"
                    )
                }
                "enovel" -> collection.titleId?.let { ENovel ->
                    listENovel += RecommendTitleEntity(
                        ENovel,
                        collection.titleName.defaultEmpty(),
                        collection.thumbnailUrl.defaultEmpty(),
                        collection.authorName.defaultEmpty(),
                        "eNovel"
                    )
                }
                "webcomic" -> collection.titleId?.let { webToon ->
                    listWebToon += RecommendTitleEntity(
                        webToon,
                        collection.titleName.defaultEmpty(),
                        collection.thumbnailUrl.defaultEmpty(),
                        collection.authorName.defaultEmpty(),
                        "webComic"
                    )
                }
                "webnovel" -> collection.titleId?.let { webNovel ->
                    listWebNovel += RecommendTitleEntity(
                        webNovel,
                        collection.titleName.defaultEmpty(),
                        collection.thumbnailUrl.defaultEmpty(),
                        collection.authorName.defaultEmpty(),
                        "webNovel"
                    )
                }
                "tag" -> collection.titleId?.let { tag ->
                    listHashTag += RecommendHashTagEntity(
                        tag, collection.titleName.defaultEmpty(),
                        0.0,
                        0.0
                    )
                }
            }
        }
        // The four title lists share one type, so swapping their positions would still compile but
        // would put titles in the wrong category. The order must follow RecommendSearchResult's
        // constructor.
        return RecommendSearchResult(
            listECommic, listENovel,
            listWebToon, listWebNovel, listHashTag
        )
    }

    /**
     * A null data block yields five empty lists instead of a failure, so a successful header with
     * no data looks like "no results".
     */
    private fun analyzeSearchData(data: Data?): AllSearchEntity {
        if (data != null) {
            val listWebToon = data.webComic
            val listECommic = data.eComic
            val listENovel = data.eNovel
            val listWebNovel = data.webNovel
            val listHashTag = data.hashTag
            // Positional order is eComic, eNovel, webComic, webNovel and hash tags, and each list
            // is converted by its own mapper.
            return AllSearchEntity(
                elasticEComicEntityMapper.mapList(listECommic),
                elasticENovelEntityMapper.mapList(listENovel),
                elasticWebComicEntityMapper.mapList(listWebToon),
                elasticWebNovelEntityMapper.mapList(listWebNovel),
                elasticHashTagEntityMapper.mapList(listHashTag)
            )
        }
        // Fresh empty lists are built on each call, so callers never share one result instance.
        return AllSearchEntity(
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf()
        )
    }
}
