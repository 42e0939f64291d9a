/*
 * Groups the section id, genre and page number that GetEComicSectionTitleUseCase sends on.
 */
package com.melralin.domain.usecases.comic.ecomic

import com.melralin.domain.usecases.base.UseCaseParams

data class GetEComicSectionTitleUseCaseParams(
    val sectionId: Int,
    val genre: String,
    val page: Int
) : UseCaseParams
