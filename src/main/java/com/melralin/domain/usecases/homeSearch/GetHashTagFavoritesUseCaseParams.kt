package com.melralin.domain.usecases.homeSearch

import com.melralin.domain.usecases.base.UseCaseParams

/**
 * Holds the search key; the favourite hashtags request does not read it.
 */
data class GetHashTagFavoritesUseCaseParams(val keySearch: String): UseCaseParams
