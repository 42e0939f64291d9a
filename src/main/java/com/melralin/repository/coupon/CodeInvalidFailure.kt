package com.melralin.repository.coupon

import com.melralin.common_jvm.exception.Failure

/** 无效的礼包码 */
object CodeInvalidFailure : Failure.FeatureFailure()
