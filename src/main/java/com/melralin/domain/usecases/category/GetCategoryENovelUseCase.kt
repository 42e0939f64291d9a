/*
 * Loads one page of e-novel titles for a category by passing the category and page from
 * GetCategoryENovelUseCaseParams to CategoryRepository.
 */
package com.melralin.domain.usecases.category

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.ENovelTitleEntity
import com.melralin.domain.repositories.CategoryRepository
import com.melralin.domain.usecases.base.UseCase

class GetCategoryENovelUseCase(private val categoryRepository: CategoryRepository) : UseCase<GetCategoryENovelUseCaseParams, List<ENovelTitleEntity>>() {

    /**
     * Both values are forwarded unchanged and unchecked, so handling of the page range and of an
     * empty category is left to the repository.
     */
    override suspend fun executeInternal(params: GetCategoryENovelUseCaseParams): Either<Failure, List<ENovelTitleEntity>> {
        return categoryRepository.getENovelTitles(params.category, params.page)
    }

}
