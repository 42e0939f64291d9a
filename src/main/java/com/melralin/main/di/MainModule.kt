/*
 * Declares the Koin bindings for the main screen: the view models, two item-type mappers, and the
 * coupon and badge bus endpoints. The viewModel definitions are created through the view-model
 * store, while the factory definitions build a new object on every lookup. MainViewModel resolves
 * four dependencies that this module does not declare, so another loaded module must provide them.
 */
package com.melralin.main.di

import androidx.lifecycle.Lifecycle
import com.melralin.common.AppDispatchers
import com.melralin.common.bus.CouponBus
import com.melralin.common.bus.HomeBadgeNewBus
import com.melralin.domain.usecases.user.GetUserStateUseCase
import com.melralin.domain.usecases.user.ResetRechargeRewardConfigUseCase
import com.melralin.main.mapper.ItemTypeMainChildScreenMapper
import com.melralin.main.mapper.MainChildScreenItemTypeMapper
import com.melralin.main.viewmodel.MainChildScreenSharedViewModel
import com.melralin.main.viewmodel.MainHeaderSharedViewModel
import com.melralin.main.viewmodel.MainViewModel
import com.melralin.profile.mapper.UserInfoMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

public val createMainModule: Module = module {
    viewModel { MainChildScreenSharedViewModel() }
    viewModel { MainHeaderSharedViewModel() }
    factory { ItemTypeMainChildScreenMapper() }
    factory { MainChildScreenItemTypeMapper() }
    viewModel {
        val dispatchers = get<AppDispatchers>()
        val resetRechargeRewardConfigUseCase = get<ResetRechargeRewardConfigUseCase>()
        val getUserStateUseCase = get<GetUserStateUseCase>()
        val userInfoMapper = get<UserInfoMapper>()
        // The constructor takes the two use cases in the opposite order from how they are fetched,
        // so keep these arguments aligned with MainViewModel's parameter order.
        MainViewModel(dispatchers, getUserStateUseCase, resetRechargeRewardConfigUseCase, userInfoMapper)
    }
    // Receivers are bound to the lifecycle passed in by the caller
    factory { (lifecycle: Lifecycle) -> CouponBus.Receiver(lifecycle) }
    factory { (lifecycle: Lifecycle) -> HomeBadgeNewBus.Receiver(lifecycle) }
    factory { HomeBadgeNewBus.Sender() }
}
