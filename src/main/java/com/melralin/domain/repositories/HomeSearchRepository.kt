/*
 * Declares lookups for the search landing screen: hashtags, favorite hashtags, genres and new
 * releases.
 */
package com.melralin.domain.repositories

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.AllNewReleaseTitleEntity
import com.melralin.domain.entities.GenreEntity
import com.melralin.domain.entities.HashTagEntity

interface HomeSearchRepository {
    /**
     * Hashtags are selected by gender and age, both passed as indices.
     */
    suspend fun getAllHashTag(genderIndex: Int, ageIndex: Int): Either<Failure, List<HashTagEntity>>
    suspend fun getFavoriteHashTags(): Either<Failure, List<HashTagEntity>>
    suspend fun getAllGenre(): Either<Failure, List<GenreEntity>>
    /**
     * count sets how many new releases are asked for.
     */
    suspend fun getNewReleases(count: Int): Either<Failure, AllNewReleaseTitleEntity>
}
