package com.melralin.repository.coupon

import com.melralin.common_jvm.exception.Failure

/** 礼包码数量不足，无法领取 */
object CodeReachLimitFailure : Failure.FeatureFailure()
