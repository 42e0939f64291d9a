/*
 * Holds the category name and page number for one e-novel title request.
 */
package com.melralin.domain.usecases.category

import com.melralin.domain.usecases.base.UseCaseParams

data class GetCategoryENovelUseCaseParams(val category: String, val page: Int): UseCaseParams
