/*
 * Parameter holder pairing a coupon box item id with a platform string.
 */
package com.melralin.domain.usecases.coupon

import com.melralin.domain.usecases.base.UseCaseParams

data class ValidateCouponDiscountUseCaseParams(
    val couponBoxItemId: String,
    val platformStr: String,
) : UseCaseParams
