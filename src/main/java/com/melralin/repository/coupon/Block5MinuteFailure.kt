package com.melralin.repository.coupon

import com.melralin.common_jvm.exception.Failure

/** 5分钟后重试 */
object Block5MinuteFailure : Failure.FeatureFailure()
