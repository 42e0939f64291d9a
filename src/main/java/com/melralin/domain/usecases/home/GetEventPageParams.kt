/*
 * Type and id that select one event page for both event use cases.
 */
package com.melralin.domain.usecases.home

import com.melralin.domain.usecases.base.UseCaseParams

data class GetEventPageParams(
    val type: String,
    val id: Int
) : UseCaseParams
