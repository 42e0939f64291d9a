/*
 * Loads one page of e-comic titles for a category by passing the category and page from
 * GetCategoryEComicUseCaseParams to CategoryRepository.
 */
package com.melralin.domain.usecases.category

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.EComicTitleEntity
import com.melralin.domain.repositories.CategoryRepository
import com.melralin.domain.usecases.base.UseCase

class GetCategoryEComicUseCase(private val categoryRepository: CategoryRepository) : UseCase<GetCategoryEComicUseCaseParams, List<EComicTitleEntity>>() {

    /**
     * Both values are forwarded unchanged and unchecked, so handling of the page range and of an
     * empty category is left to the repository.
     */
    override suspend fun executeInternal(params: GetCategoryEComicUseCaseParams): Either<Failure, List<EComicTitleEntity>> {
        return categoryRepository.getEComicTitles(params.category, params.page)
    }

}
