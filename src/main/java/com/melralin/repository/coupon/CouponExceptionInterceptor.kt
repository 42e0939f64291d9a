/*
 * Translates server error codes into the singleton feature failures of this package.
 * handleException first checks that the exception is a ServerException. If it is, it looks up
 * serverErrorCode in a fixed table: -7001 to -7004 and -7006 to -7008 map to code and event
 * failures, and -13001 to -13016 map to item and platform failures. Any other exception type gets
 * null, and so does any unlisted code, such as -7005.
 */
package com.melralin.repository.coupon

import com.melralin.common_jvm.exception.ExceptionInterceptor
import com.melralin.common_jvm.exception.Failure
import com.melralin.remote.util.ServerException

class CouponExceptionInterceptor : ExceptionInterceptor {
    /**
     * A null result means no mapping. For example, a ServerException with code -13017 reaches the
     * else branch and returns null.
     */
    override fun handleException(exception: Exception): Failure? {
        return if(exception is ServerException)
            // Each code appears exactly once, so the branch order has no effect on the result,
            // even though the -7xxx entries are not in numeric order.
            when (exception.serverErrorCode) {
                -7006 -> {
                    NoCouponEventFailure
                }
                -7007 -> {
                    Block5MinuteFailure
                }
                //活动次数已达上限
                -7008 -> {
                    CouponOverLimitFailure
                }
                //礼包码不存在
                -7002 -> {
                    CodeInvalidFailure
                }
                //礼包码已过期
                -7003 -> {
                    CodeExpiredFailure
                }
                //礼包码已领取
                -7001 -> {
                    CodeAlreadyRedeemedFailure
                }
                //礼包码已用完
                -7004 -> {
                    CodeReachLimitFailure
                }
                -13001 -> {
                    ItemExpiredFailure
                }
                -13002 -> {
                    ItemAlreadyReceivedFailure
                }
                -13003 -> {
                    IOSAOSOnlyFailure
                }
                -13004 -> {
                    ItemNotFoundFailure
                }
                -13005 -> {
                    IOSWEBOnlyFailure
                }
                -13006 -> {
                    IOSOnlyFailure
                }
                -13007 -> {
                    AOSOnlyFailure
                }
                -13008 -> {
                    WEBOnlyFailure
                }
                -13009 -> {
                    AOSWEBOnlyFailure
                }
                -13010 -> {
                    HWOnlyFailure
                }
                -13011 -> {
                    AOSHWOnlyFailure
                }
                -13012 -> {
                    IOSHWOnlyFailure
                }
                -13013 -> {
                    WEBHWOnlyFailure
                }
                -13014 -> {
                    IOSAOSHWOnlyFailure
                }
                -13015 -> {
                    IOSWEBHWOnlyFailure
                }
                -13016 -> {
                    AOSWEBHWOnlyFailure
                }
                else -> null
            }
        else null
    }
}
