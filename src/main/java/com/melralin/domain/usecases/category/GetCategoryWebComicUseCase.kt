/*
 * Loads one page of web comic titles for a category by passing the category and page from
 * GetCategoryWebComicUseCaseParams to CategoryRepository.
 */
package com.melralin.domain.usecases.category

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.WebComicTitleEntity
import com.melralin.domain.repositories.CategoryRepository
import com.melralin.domain.usecases.base.UseCase

class GetCategoryWebComicUseCase(private val categoryRepository: CategoryRepository) : UseCase<GetCategoryWebComicUseCaseParams, List<WebComicTitleEntity>>() {

  /**
   * Both values are forwarded unchanged and unchecked, so handling of the page range and of an
   * empty category is left to the repository.
   */
  override suspend fun executeInternal(params: GetCategoryWebComicUseCaseParams): Either<Failure, List<WebComicTitleEntity>> {
    return categoryRepository.getWebComicTitles(params.category, params.page)
  }

}
