/*
 * Builds CouponRepositoryImpl over a CouponService proxy whose every suspend call fails with a
 * ServerException carrying a chosen code. It then checks which failure each repository call
 * returns. Codes the coupon interceptor maps come back as its own failure objects. The unmapped
 * code the test uses passes on to RemoteExceptionInterceptor and becomes a ServerError with its
 * code and message kept.
 */
package com.melralin.repository.coupon

import com.melralin.common_jvm.exception.Failure
import com.melralin.remote.CouponService
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.remote.util.ServerException
import com.melralin.repository.coupon.mapper.CouponEntityMapper
import com.melralin.repository.coupon.mapper.CouponPlatformMapper
import com.melralin.repository.coupon.mapper.GrabCouponEntityMapper
import com.melralin.repository.home.mapper.HomeEventEntityMapper
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class CouponRepositoryImplTest {

  /** A coupon service whose every call fails as the wrapped converter fails a refused header: with a ServerException. */
  private fun refusing(code: Int) = CouponRepositoryImpl(
    RemoteExceptionInterceptor(),
    Proxy.newProxyInstance(CouponService::class.java.classLoader, arrayOf(CouponService::class.java)) { _, _, args ->
      @Suppress("UNCHECKED_CAST")
      (args.last() as Continuation<Any?>).intercepted().resumeWithException(ServerException(code, "refused"))
      COROUTINE_SUSPENDED
    } as CouponService,
    CouponEntityMapper(), GrabCouponEntityMapper(), CouponPlatformMapper(), CouponExceptionInterceptor(), HomeEventEntityMapper()
  )

  @Test
  fun refusedCodesComeBackAsTheFailuresTheCouponScreensMatch() = runBlocking {
    // Every call gets a new repository that refuses with just the one code under test.
    assertEquals(CodeInvalidFailure, refusing(-7002).inputCoupon("NOPE").fail)
    assertEquals(CodeAlreadyRedeemedFailure, refusing(-7001).inputCoupon("WELCOME").fail)
    assertEquals(IOSOnlyFailure, refusing(-13006).receiveCoupon("5").fail)
    // A code the coupon interceptor does not know falls through to the remote one.
    val other = refusing(-7005).inputCoupon("X").fail as Failure.ServerError
    assertEquals(listOf(-7005, "refused"), listOf(other.errorCode, other.errorMsg))
  }
}
