/*
 * Registers the gift list feature's Koin bindings: a title list view model, one shared navigator,
 * a mapper built anew per request, and the gift list view model. That view model takes the mapper
 * declared here, but dispatchers, the use cases and the main navigator must come from other loaded
 * modules, or creating it fails.
 */
package com.melralin.gift_list.di

import com.melralin.common.AppDispatchers
import com.melralin.domain.usecases.gift_list.GetGiftListUseCase
import com.melralin.domain.usecases.gift_list.ReceiveAllGiftUseCase
import com.melralin.domain.usecases.gift_list.ReceivingGiftBonusUseCase
import com.melralin.domain.usecases.gift_list.ReceivingGiftUseCase
import com.melralin.gift_list.mapper.GiftListMapper
import com.melralin.gift_list.navigation.GiftListNavigatorImpl
import com.melralin.gift_list.viewmodel.GiftListViewModel
import com.melralin.gift_list.viewmodel.GiftTitleListViewModel
import com.melralin.navigation.GiftListNavigator
import com.melralin.navigation.main.MainNavigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val createGiftListModule = module {
    viewModel {
        GiftTitleListViewModel()
    }

    // single means every request for GiftListNavigator receives the same GiftListNavigatorImpl
    // instance.
    single<GiftListNavigator> {
        GiftListNavigatorImpl()
    }

    factory {
        GiftListMapper()
    }

    viewModel {
        val dispatchers: AppDispatchers = get()
        val getGiftListUseCase: GetGiftListUseCase = get()
        val mapper: GiftListMapper = get()
        val receivingGiftUseCase: ReceivingGiftUseCase = get()
        val receiveAllGiftUseCase: ReceiveAllGiftUseCase = get()
        val receivingGiftBonusUseCase: ReceivingGiftBonusUseCase = get()
        val navigator: MainNavigator = get()
        // Arguments are positional, so their order must follow the constructor; the bonus use case
        // goes before the receive-all use case.
        GiftListViewModel(
            getGiftListUseCase,
            dispatchers,
            mapper,
            receivingGiftUseCase,
            receivingGiftBonusUseCase,
            receiveAllGiftUseCase,
            navigator
        )
    }
}
