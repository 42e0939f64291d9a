/*
 * Holds the genre and page number for the completed-titles lookup.
 */
package com.melralin.domain.usecases.comic.webcomic

import com.melralin.domain.usecases.base.UseCaseParams

data class GetWebComicCompletedUseCaseParams(
    val genre: String,
    val page: Int,
) : UseCaseParams
