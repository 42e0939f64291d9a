/*
 * Holds the content type and filter values that UpdateFilterTop50UseCase forwards together.
 */
package com.melralin.domain.usecases.top50

import com.melralin.domain.usecases.base.UseCaseParams

data class UpdateFilterTop50UseCaseParams(val contentType: String, val filters: List<String>) :
  UseCaseParams
