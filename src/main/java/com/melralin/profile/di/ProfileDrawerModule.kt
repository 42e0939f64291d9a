/*
 * Builds a Koin module that wires the profile screens: three view models created per owner, a
 * mapper made fresh for each request, and single navigators and a fragment provider, with the
 * caller's term and privacy URLs captured for the profile navigator.
 */
package com.melralin.profile.di

import com.melralin.navigation.main.MainProfileFragmentProvider
import com.melralin.navigation.profile.ProfileInfoNavigator
import com.melralin.navigation.profile.ProfileNavigator
import com.melralin.profile.mapper.UserInfoMapper
import com.melralin.profile.navigation.ProfileFragmentProviderImpl
import com.melralin.profile.navigation.ProfileInfoNavigatorImpl
import com.melralin.profile.navigation.ProfileNavigatorImpl
import com.melralin.profile.viewmodel.AvatarViewModel
import com.melralin.profile.viewmodel.ProfileDetailInfoViewModel
import com.melralin.profile.viewmodel.ProfileDrawerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Since createdAtStart is false, the single definitions are built only on their first request;
 * since override is false, another definition for the same type makes module loading fail instead
 * of replacing it.
 */
fun createProfileModule(
    termUrl: String,
    privacy: String
) = module(
    createdAtStart = false,
    override = false
) {
    viewModel<AvatarViewModel> {
        AvatarViewModel(useCase = get(), appDispatchers = get())
    }

    viewModel<ProfileDetailInfoViewModel> {
        // Each get() resolves an argument by its expected type from the loaded modules, so a
        // missing definition fails only when this view model is first created.
        ProfileDetailInfoViewModel(
            useCase = get(),
            appDispatchers = get(),
            userInfoMapper = get(),
            getListLinkAccountUseCase = get(),
            linkAccountUseCase = get(),
            unLinkAccountUseCase = get(),
            updateAvatarUseCase = get(),
            updateUserUseCase = get(),
            loginManager = get(),
            appleTokenUseCase = get(),
            syncBaseVOManager = get()
        )
    }

    single<MainProfileFragmentProvider> {
        ProfileFragmentProviderImpl()
    }

    // A factory yields a new mapper per get().
    factory {
        UserInfoMapper()
    }

    viewModel<ProfileDrawerViewModel> {
        ProfileDrawerViewModel(
            useCase = get(),
            appDispatchers = get(),
            userInfoMapper = get(),
            checkNewGiftUseCase = get(),
            getRechargeUseCase = get(),
            resetRechargeRewardConfigUseCase = get(),
            checkCouponSizeUseCase = get(),
            getListLinkAccountUseCase = get(),
            getNotificationStatusUseCase = get(),
            deleteUser = get()
        )
    }

    // The termUrl and privacy strings are fixed when the module is built.
    single<ProfileNavigator> {
        ProfileNavigatorImpl(
            internalWebNavigator = get(),
            termURl = termUrl,
            privacyUrl = privacy
        )
    }

    single<ProfileInfoNavigator> {
        ProfileInfoNavigatorImpl()
    }
}
