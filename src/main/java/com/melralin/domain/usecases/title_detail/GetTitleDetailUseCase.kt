/*
 * Loads a title's info together with its list of items from the title detail repository, keyed by
 * a numeric title id and a title type. The params and result types are nested in this use case.
 * Because the repository already returns Either<Failure, UseCaseResult>, the use case adds no
 * mapping of its own.
 */
package com.melralin.domain.usecases.title_detail

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.TitleTypeEntity
import com.melralin.domain.entities.title_detail.TitleInfoEntity
import com.melralin.domain.entities.title_detail.TitleItemEntity
import com.melralin.domain.repositories.TitleDetailRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetTitleDetailUseCase (private val titleDetailRepository: TitleDetailRepository): UseCase<GetTitleDetailUseCase.GetTitleDetailUseCaseParams, GetTitleDetailUseCase.UseCaseResult>() {
  override suspend fun executeInternal(params: GetTitleDetailUseCaseParams): Either<Failure, UseCaseResult> {
    // Both the id and the type are forwarded, so the repository can tell apart titles that share
    // an id but differ in type.
    return titleDetailRepository.getTitleDetail(params.titleId, params.titleTypeEntity)
  }

  data class GetTitleDetailUseCaseParams(val titleId: Int, val titleTypeEntity: TitleTypeEntity) : UseCaseParams
  /**
   * Pairs the title info with its items so that callers get both from a single call.
   */
  data class UseCaseResult(val titleInfo: TitleInfoEntity, val chapters: List<TitleItemEntity>)
}
