package com.melralin.topup.viewmodel

import android.app.Activity
import android.app.Application
import com.melralin.common.log.AnalyticsLog
import com.melralin.testing.AppKoin
import com.melralin.topup.di.createTopupModule
import com.melralin.topup.model.IapOrder
import com.melralin.topup.model.OrderItem
import com.melralin.topup.model.PaymentType
import com.melralin.topup.model.ProductOrder
import com.melralin.topup.viewbinder.TopupFlowType
import com.nhncloud.android.iap.IapProductDetails
import com.nhncloud.android.iap.IapPurchase
import com.nhncloud.android.iap.IapPurchaseFlowParams
import com.nhncloud.android.iap.IapService
import com.nhncloud.android.iap.NhnCloudIap
import com.nhncloud.android.iap.NhnCloudIapConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J50/J59: a Google Play order, made through PurchaseViewModel as createTopupModule binds it, is
 * credited by the backend only by the completion call that carries the store's purchase, and only once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchaseViewModelTest {

    private val app = AppKoin()

    @After
    fun stop() {
        stopKoin()
        app.stop()
        NhnCloudIap.setStoreForTest(listOf(), false)
    }

    @Test
    fun anOrderIsCreditedOnlyByItsCompletionCallAndOnlyOnce() {
        val koin = app.start(
            createTopupModule(RuntimeEnvironment.getApplication(), 0, "http://127.0.0.1/"),
            module { single { AnalyticsLog() } }
        )
        val user = app.server.store.userByToken(app.token)
        val coins = user.coin
        val purchases = koin.get<PurchaseViewModel>()
        val orders = mutableListOf<OrderItem>()
        purchases.orderLiveData.observeForever { orders += it }

        purchases.createOrder(purchases.emptyOrder().copy(
            paymentType = PaymentType.GOOGLE_PLAY, progress = TopupFlowType.BILL,
            productOrder = ProductOrder(1, "coin_10", 0, 0, "", "10 Coins", 35.0, 10, "THB")
        ))
        AppKoin.waitUntil { orders.last().productOrder?.billId.orEmpty().isNotEmpty() }
        val bill = orders.last()
        assertEquals(coins, user.coin)

        // The store is paid for the bill, as IAPProductFragment launches it with the bill id as payload.
        NhnCloudIap.initialize(NhnCloudIapConfiguration.newBuilder(RuntimeEnvironment.getApplication()).build())
        NhnCloudIap.setStoreForTest(listOf(IapProductDetails("coin_10", "coin_10", "CONSUMABLE", 35f, "THB")), true)
        var paid: IapPurchase? = null
        val listener = IapService.PurchasesUpdatedListener { paid = it.single().purchase }
        NhnCloudIap.registerPurchasesUpdatedListener(listener)
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        NhnCloudIap.launchPurchaseFlow(activity, IapPurchaseFlowParams.newBuilder()
            .setProductId("coin_10").setDeveloperPayload(bill.productOrder?.billId).build())
        AppKoin.waitUntil { paid != null }
        NhnCloudIap.unregisterPurchasesUpdatedListener(listener)
        val completion = bill.copy(progress = TopupFlowType.CONSUME, iapOrder = IapOrder(
            paid!!.productSeq, paid!!.paymentSequence, paid!!.accessToken
        ))

        purchases.consumeIap(completion)
        AppKoin.waitUntil { orders.size > 2 }
        assertEquals(true, orders.last().status)
        assertEquals(coins + 10, user.coin)

        purchases.consumeIap(completion)
        AppKoin.waitUntil { orders.size > 3 }
        assertEquals(false, orders.last().status)
        assertEquals(-15001, orders.last().orderResult?.errorCode)
        assertEquals(coins + 10, user.coin)
    }
}
