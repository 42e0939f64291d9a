/*
 * Loads filter section data for novels or comics. The caller picks the kind through the params,
 * and the use case sends the request to the novel or the comic repository. The Either result comes
 * back unchanged.
 */
package com.melralin.domain.usecases.comic

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.FilterSectionTitleEntity
import com.melralin.domain.repositories.ComicRepository
import com.melralin.domain.repositories.NovelRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetFilterSectionListUseCase(
    private val comicRepository: ComicRepository,
    private val novelRepository: NovelRepository
) : UseCase<GetFilterSectionListUseCase.GetFilterSectionListUseCaseParams, FilterSectionTitleEntity>() {

    override suspend fun executeInternal(params: GetFilterSectionListUseCaseParams): Either<Failure, FilterSectionTitleEntity> {
        // This when has no else branch, so adding a SectionType value stops compilation until that
        // value is routed here.
        return when (params.sectionType) {
            SectionType.NOVEL -> novelRepository.getFilterENovelSection()
            SectionType.COMIC -> comicRepository.getFilterEComicSection()
        }
    }

    data class GetFilterSectionListUseCaseParams(
        val sectionType: SectionType
    ) : UseCaseParams

    /**
     * Chooses which repository serves the request.
     */
    enum class SectionType {
        NOVEL,
        COMIC
    }

}
