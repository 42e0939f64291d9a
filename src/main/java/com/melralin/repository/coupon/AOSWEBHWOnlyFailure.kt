/*
 * Singleton feature failure that CouponExceptionInterceptor returns for server error code -13016.
 */
package com.melralin.repository.coupon

import com.melralin.common_jvm.exception.Failure

object AOSWEBHWOnlyFailure : Failure.FeatureFailure()
