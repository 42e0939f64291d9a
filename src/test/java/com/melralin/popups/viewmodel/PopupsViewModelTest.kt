/*
 * Runs PopupsViewModel on repositories built as dynamic proxies, so the use cases get fixed
 * answers without a server. The answers are one banner, a failing coupon check and one free gift.
 * The test requests three popups, steps through them with showNextPopup, and checks the order in
 * which showNextPopupLiveData emits them.
 */
package com.melralin.popups.viewmodel

import android.app.Application
import android.os.Looper
import com.melralin.common.AppDispatchers
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.gift.NewGiftsEntity
import com.melralin.domain.entities.home.HomePopupBannerEntity
import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.usecases.gift.GetGiftPopupUseCase
import com.melralin.domain.usecases.home.CheckCouponUseCase
import com.melralin.domain.usecases.home.GetHomePopupBannerUseCase
import com.melralin.domain.usecases.user.GetRechargeUseCase
import com.melralin.navigation.main.popup.PopupBannerGroup
import com.melralin.navigation.main.popup.PopupRequest
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PopupsViewModelTest {

    /** A repository that answers each named method with the given result. */
    private inline fun <reified T> answering(answers: Map<String, Any>): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> answers[method.name] } as T

    @Test
    fun startUpPopupsShowOneAtATimeInTheAskedOrderAndAFailedOneIsLeftOut() {
        // Banner 11 and its image URL, which the test checks again on the second popup.
        val banner = HomePopupBannerEntity(11, "http://127.0.0.1/b.png", "TITLE", "1", "", "Read", "", false, false)
        // Only getPopupBanner and checkCoupon are answered; every other method of this proxy
        // returns null.
        val home = answering<HomeRepository>(mapOf(
            "getPopupBanner" to Either.Success(listOf(banner)),
            "checkCoupon" to Either.Fail(Failure.NetworkError("offline"))
        ))
        val users = answering<UsersRepository>(mapOf(
            "getNewGifts" to Either.Success(NewGiftsEntity(listOf(NewGiftsEntity.Gift.FreeGift(5, Date())), false))
        ))
        // Results are computed on IO and delivered on Main, so the test polls while idling the
        // main looper.
        val popups = PopupsViewModel(
            AppDispatchers(Dispatchers.Main, Dispatchers.IO),
            GetGiftPopupUseCase(users), GetHomePopupBannerUseCase(home), GetRechargeUseCase(users), CheckCouponUseCase(home)
        )
        val shown = mutableListOf<PopupsViewModel.Popup?>()
        // Records every emission, null included.
        popups.showNextPopupLiveData.observeForever { shown += it }

        // The coupon is asked for first, but its failed check drops it, so the gift comes first.
        popups.requestPopups(listOf(
            PopupRequest.Coupon, PopupRequest.NewGift, PopupRequest.PopupBanner(PopupBannerGroup.GROUP_HOME)
        ))
        // Polls for up to 10 seconds, idling the main looper so results posted from IO reach the
        // observer.
        val deadline = System.currentTimeMillis() + 10_000
        while (shown.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Each closed popup asks for the next one; after the last, null clears the container.
        popups.showNextPopup()
        // The second call goes past the last popup.
        popups.showNextPopup()

        // Gift, then banner, then null: the failed coupon never appears.
        assertEquals(
            listOf(PopupsViewModel.Popup.Gift::class, PopupsViewModel.Popup.Banner::class, null),
            shown.map { it?.let { popup -> popup::class } }
        )
        assertEquals("http://127.0.0.1/b.png", (shown[1] as PopupsViewModel.Popup.Banner).popupBanner.single().url)
    }
}
