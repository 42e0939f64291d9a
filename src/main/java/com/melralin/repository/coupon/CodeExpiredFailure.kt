package com.melralin.repository.coupon

import com.melralin.common_jvm.exception.Failure

/** 礼包码已过期 */
object CodeExpiredFailure : Failure.FeatureFailure()
