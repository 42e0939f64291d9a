package com.melralin.repository.coupon

import com.melralin.common_jvm.exception.Failure

/**
 * Singleton feature failure that CouponExceptionInterceptor returns for server error code -13010.
 */
object HWOnlyFailure : Failure.FeatureFailure()
