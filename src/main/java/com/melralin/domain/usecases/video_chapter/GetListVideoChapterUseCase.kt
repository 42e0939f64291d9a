/*
 * Loads the video chapters for one title by forwarding its id and title level to the story
 * repository and returning its Either of Failure or VideoChapterEntity.
 */
package com.melralin.domain.usecases.video_chapter

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.TitleLevel
import com.melralin.domain.entities.video_chapter.VideoChapterEntity
import com.melralin.domain.repositories.StoryRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetListVideoChapterUseCase(private val storyRepository: StoryRepository) : UseCase<GetListVideoChapterUseCase.GetListVideoChapterUseCaseParam, VideoChapterEntity>() {

    /**
     * No filtering or mapping happens here: the result is a single VideoChapterEntity, returned
     * exactly as the repository gives it.
     */
    override suspend fun executeInternal(params: GetListVideoChapterUseCaseParam): Either<Failure, VideoChapterEntity> {
        return storyRepository.getListVideoChapter(titleId = params.titleId, titleLevel = params.titleLevel)
    }

    data class GetListVideoChapterUseCaseParam(val titleId: Int, val titleLevel: TitleLevel): UseCaseParams
}
