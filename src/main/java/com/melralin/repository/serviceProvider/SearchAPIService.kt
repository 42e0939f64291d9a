/*
 * Declares search operations that return nothing and report each outcome through a Result
 * callback, either onSuccess with a typed value or a bare onFail.
 */
package com.melralin.repository.serviceProvider

import com.melralin.domain.entities.AllSearchEntity
import com.melralin.domain.entities.GenreEntity
import com.melralin.domain.entities.HashTagEntity

interface SearchAPIService {

    fun getAllSearchs(
        keySearch: String,
        isUseCache: Boolean,
        result: Result<AllSearchEntity>
    )

    fun getTags(
        genderIndex: Int,
        ageIndex: Int,
        result: Result<List<HashTagEntity>>
    )

    fun getTagFavorites(result: Result<List<HashTagEntity>>)

    fun getGenres(result: Result<List<GenreEntity>>)

    interface Result<T> {
        fun onSuccess(result: T)
        // No error detail is passed, so callers cannot tell failure causes apart.
        fun onFail()
    }
}
