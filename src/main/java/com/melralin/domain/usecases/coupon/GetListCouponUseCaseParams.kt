/*
 * Holds the one Boolean that GetListCouponUseCase hands the repository as priority.
 */
package com.melralin.domain.usecases.coupon

import com.melralin.domain.usecases.base.UseCaseParams

data class GetListCouponUseCaseParams(
    val priority: Boolean
): UseCaseParams
