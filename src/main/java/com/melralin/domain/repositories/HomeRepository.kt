/*
 * Declares the home screen's data contract: banners, coupon and gift checks, personalised rows
 * such as for-you, wish, history and recommendations, rankings, attendance, hashtags, video titles
 * and event pages. Each call covers one section and returns an Either, so a Failure is a value the
 * caller handles per section.
 */
package com.melralin.domain.repositories

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.home.EventPageEntity
import com.melralin.domain.entities.home.EventPageMenuEntity
import com.melralin.domain.entities.home.HomeAttendanceEntity
import com.melralin.domain.entities.home.HomeCheckCouponEntity
import com.melralin.domain.entities.home.HomeEventEntity
import com.melralin.domain.entities.home.HomeForYouEntity
import com.melralin.domain.entities.home.HomeGachaEntity
import com.melralin.domain.entities.home.HomeHashTagEntity
import com.melralin.domain.entities.home.HomeHistoryEntity
import com.melralin.domain.entities.home.HomeLatestEntity
import com.melralin.domain.entities.home.HomeLineBannerEntity
import com.melralin.domain.entities.home.HomeNewGiftEntity
import com.melralin.domain.entities.home.HomePopupBannerEntity
import com.melralin.domain.entities.home.HomeRankingEntity
import com.melralin.domain.entities.home.HomeTopBannerEntity
import com.melralin.domain.entities.home.HomeWishEntity
import com.melralin.domain.entities.home.popupbanner.PopupBannerGroup
import com.melralin.domain.entities.home.recommendation.HomeRecommendationEntity
import com.melralin.domain.entities.story.VideoTitleEntity

interface HomeRepository {

    suspend fun checkCoupon(): Either<Failure, HomeCheckCouponEntity>

    /**
     * Same signature as CouponRepository.getHomeEvent.
     */
    suspend fun getHomeEvent(): Either<Failure, HomeEventEntity>

    suspend fun getHomeTopBanner(): Either<Failure, HomeTopBannerEntity>

    /**
     * Takes titleId as a String, whereas the bookshelf and login calls use Int ids.
     */
    suspend fun getHomeForYou(titleId: String, type: String): Either<Failure, List<HomeForYouEntity>>

    suspend fun getHomeWish(): Either<Failure, List<HomeWishEntity>>

    suspend fun getHomeHistory(): Either<Failure, List<HomeHistoryEntity>>

    suspend fun getHomeRanking(): Either<Failure, HomeRankingEntity>

    suspend fun getHomeBannerLine(): Either<Failure, HomeLineBannerEntity>

    suspend fun getHomeGacha(): Either<Failure, HomeGachaEntity>

    suspend fun getHomeLatest(): Either<Failure, HomeLatestEntity>

    /**
     * popupBannerGroup selects which group of popup banners to fetch.
     */
    suspend fun getPopupBanner(popupBannerGroup: PopupBannerGroup): Either<Failure, List<HomePopupBannerEntity>>

    /**
     * The attendance entries depend on the type string passed in.
     */
    suspend fun getHomeAttendance(type: String): Either<Failure, List<HomeAttendanceEntity>>

    suspend fun getHomeVideoTitle(): Either<Failure, VideoTitleEntity>

    suspend fun getHomeHashTag(): Either<Failure, List<HomeHashTagEntity>>

    /**
     * Returns one recommendation entity, while the for-you, wish and history rows come back as
     * lists.
     */
    suspend fun getHomeRecommends(): Either<Failure, HomeRecommendationEntity>

    /**
     * eventType and eventId together identify the page; getEventPageMenu takes the same pair for
     * its menu.
     */
    suspend fun getEventPage(eventType: String, eventId: Int): Either<Failure, EventPageEntity>

    suspend fun getEventPageMenu(eventType: String, eventId: Int): Either<Failure, List<EventPageMenuEntity>>

    suspend fun checkHomeNewGift(): Either<Failure, HomeNewGiftEntity>
}
