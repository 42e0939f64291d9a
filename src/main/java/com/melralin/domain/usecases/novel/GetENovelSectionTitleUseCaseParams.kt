/*
 * Holds the section id, genre and page for a section-title request.
 */
package com.melralin.domain.usecases.novel

import com.melralin.domain.usecases.base.UseCaseParams

data class GetENovelSectionTitleUseCaseParams(
    val sectionId: Int,
    val genre: String,
    val page: Int
) : UseCaseParams
