package com.melralin.repository.coupon

import com.melralin.common_jvm.exception.Failure

/** 你已领取过此礼包 */
object ItemAlreadyReceivedFailure : Failure.FeatureFailure()
