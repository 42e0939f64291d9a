/*
 * Declares search operations: recent search history, recommendations, full searches and
 * sendKoostSearch.
 */
package com.melralin.domain.repositories

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.AllSearchEntity
import com.melralin.domain.usecases.search.RecommendSearchResult

interface SearchRepository {
    suspend fun getRecentSearch(): Either<Failure, List<String>>

    /**
     * isUseCache lets the caller allow a cached result; getAllSearch takes the same flag.
     */
    suspend fun getRecommendSearch(
        keySearch: String,
        isUseCache: Boolean
    ): Either<Failure, RecommendSearchResult>

    suspend fun updateRecentSearch(keySearch: String): Either<Failure, Boolean>

    suspend fun clearAllRecentSearch(): Either<Failure, Boolean>

    /**
     * Takes no cache flag, unlike getAllSearch.
     */
    suspend fun elasticSearch(keySearch: String): Either<Failure, AllSearchEntity>

    suspend fun getAllSearch(
        keySearch: String,
        isUseCache: Boolean
    ): Either<Failure, AllSearchEntity>

    suspend fun sendKoostSearch(keySearch: String): Either<Failure, Boolean>
}
