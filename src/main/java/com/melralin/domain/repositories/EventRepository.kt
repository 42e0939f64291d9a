/*
 * Declares banner fetches for general, promotion and top-up placements.
 */
package com.melralin.domain.repositories

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.banner.BannerEntity

interface EventRepository {

    suspend fun getBanner(): Either<Failure, List<BannerEntity>>

    suspend fun getPromotionBanner(): Either<Failure, List<BannerEntity>>
    /**
     * Returns one banner, unlike the two list calls.
     */
    suspend fun getTopupBanner(): Either<Failure, BannerEntity>
}
