/*
 * Declares paged title lookups by category, one per content kind: web comic, web novel, e-comic
 * and e-novel.
 */
package com.melralin.domain.repositories

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.EComicTitleEntity
import com.melralin.domain.entities.ENovelTitleEntity
import com.melralin.domain.entities.WebComicTitleEntity
import com.melralin.domain.entities.WebNovelTitleEntity

interface CategoryRepository {
    /**
     * All four take the same category string and page number and differ only in the entity type of
     * the returned list.
     */
    suspend fun getWebComicTitles(category: String, page: Int): Either<Failure, List<WebComicTitleEntity>>
    suspend fun getWebNovelTitles(category: String, page: Int): Either<Failure, List<WebNovelTitleEntity>>
    suspend fun getEComicTitles(category: String, page: Int): Either<Failure, List<EComicTitleEntity>>
    suspend fun getENovelTitles(category: String, page: Int): Either<Failure, List<ENovelTitleEntity>>
}
