package com.melralin.repository.coupon

import com.melralin.common_jvm.exception.Failure

/** 没有有效活动 */
object NoCouponEventFailure : Failure.FeatureFailure()
