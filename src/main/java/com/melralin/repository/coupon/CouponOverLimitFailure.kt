package com.melralin.repository.coupon

import com.melralin.common_jvm.exception.Failure

/** 活动次数已达上限 */
object CouponOverLimitFailure : Failure.FeatureFailure()
