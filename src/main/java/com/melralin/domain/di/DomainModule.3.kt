package com.melralin.domain.di

import org.koin.dsl.module

/**
 * Each use case is a factory definition, so every get() builds a new instance; this passes the
 * resolving Scope and it passes the call's DefinitionParameters to the factory object.
 */
val createDomainModule = module {
	factory { AddVideoChapterViewHistoryUseCaseFactory(this, it) }
	factory { GetHomeVideoTitleUseCaseFactory(this, it) }
	factory { DeleteFavoriteTitleUseCaseFactory(this, it) }
	factory { GetHomeHistoryUseCaseFactory(this, it) }
	factory { GetHomeWishUseCaseFactory(this, it) }
	factory { GetListCouponUseCaseFactory(this, it) }
	factory { GetListCouponPlatformUseCaseFactory(this, it) }
	factory { ValidateCouponDiscountUseCaseFactory(this, it) }
	factory { GetHistoriesCouponUseCaseFactory(this, it) }
	factory { CheckCouponUseCaseFactory(this, it) }
	factory { InputCouponUseCaseFactory(this, it) }
	factory { GetHomeGachaUseCaseFactory(this, it) }
	factory { GetHomeAttendanceUseCaseFactory(this, it) }
	factory { CheckHomeNewGiftUseCaseFactory(this, it) }
	factory { GetHomePopupBannerUseCaseFactory(this, it) }
	factory { GetEventPageUseCaseFactory(this, it) }
	factory { GetEventPageMenuUseCaseFactory(this, it) }
}

val createDomainModuleMainThread = module {
}
