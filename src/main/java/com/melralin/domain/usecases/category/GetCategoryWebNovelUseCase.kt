/*
 * Loads one page of web novel titles for a category by passing the category and page from
 * GetCategoryWebNovelUseCaseParams to CategoryRepository.
 */
package com.melralin.domain.usecases.category

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.WebNovelTitleEntity
import com.melralin.domain.repositories.CategoryRepository
import com.melralin.domain.usecases.base.UseCase

class GetCategoryWebNovelUseCase(private val categoryRepository: CategoryRepository) : UseCase<GetCategoryWebNovelUseCaseParams, List<WebNovelTitleEntity>>() {

  /**
   * Both values are forwarded unchanged and unchecked, so handling of the page range and of an
   * empty category is left to the repository.
   */
  override suspend fun executeInternal(params: GetCategoryWebNovelUseCaseParams): Either<Failure, List<WebNovelTitleEntity>> {
    return categoryRepository.getWebNovelTitles(params.category, params.page)
  }

}
