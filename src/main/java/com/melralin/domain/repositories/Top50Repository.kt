/*
 * Loads all top-50 titles, given a CoroutineScope and an allText string, and reads or updates
 * selection filters as string lists, which update writes one content type at a time.
 */
package com.melralin.domain.repositories

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.AllTop50TitleEntity
import kotlinx.coroutines.CoroutineScope

interface Top50Repository {
    suspend fun getAllTitles(scope: CoroutineScope, allText:String): Either<Failure, AllTop50TitleEntity>
    suspend fun updateSelectionFilters(contentType: String, filters: List<String>): Either<Failure, Boolean>
    suspend fun getSelectionFilters(): Either<Failure, Map<String, List<String>>>
}
