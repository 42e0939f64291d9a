package com.melralin.repository.coupon

import com.melralin.common_jvm.exception.Failure

/** 礼包不存在 */
object ItemNotFoundFailure : Failure.FeatureFailure()
