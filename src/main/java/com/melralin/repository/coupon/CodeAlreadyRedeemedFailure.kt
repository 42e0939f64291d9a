package com.melralin.repository.coupon

import com.melralin.common_jvm.exception.Failure

/** 你已领取此礼包码 */
object CodeAlreadyRedeemedFailure : Failure.FeatureFailure()
