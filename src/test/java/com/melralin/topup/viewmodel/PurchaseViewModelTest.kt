/*
 * Drives one Google Play order end to end through the Koin-bound PurchaseViewModel in the
 * signed-in test app. createOrder gets a bill id, the test store is paid with that id as payload,
 * and consumeIap sends the store's purchase back. Every emission of orderLiveData is collected
 * into one list, so each step waits on that list and then checks the user's coin balance.
 */
package com.melralin.topup.viewmodel

import android.app.Activity
import com.melralin.testing.AppKoin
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
import com.pridalio.comico.th.testing.SignedInApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A Google Play order, made through PurchaseViewModel as the app's Koin binds it, is
 * credited by the backend only by the completion call that carries the store's purchase, and only once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class PurchaseViewModelTest {

    private val app = RuntimeEnvironment.getApplication() as SignedInApp

    /**
     * Puts the test store back to an empty product list, so a store set up here is not left for
     * later tests.
     */
    @After
    fun stop() {
        NhnCloudIap.setStoreForTest(listOf(), false)
    }

    @Test
    fun anOrderIsCreditedOnlyByItsCompletionCallAndOnlyOnce() {
        val user = app.user
        val coins = user.coin
        val purchases = GlobalContext.get().koin.get<PurchaseViewModel>()
        val orders = mutableListOf<OrderItem>()
        // observeForever needs no lifecycle owner, and each emitted order is appended, so
        // orders.last() is the latest answer.
        purchases.orderLiveData.observeForever { orders += it }

        // The 10-coin package at 35.0 THB; the store product below and the expected coins + 10 use
        // the same figures.
        purchases.createOrder(purchases.emptyOrder().copy(
            paymentType = PaymentType.GOOGLE_PLAY, progress = TopupFlowType.BILL,
            productOrder = ProductOrder(1, "coin_10", 0, 0, "", "10 Coins", 35.0, 10, "THB")
        ))
        AppKoin.waitUntil { orders.last().productOrder?.billId.orEmpty().isNotEmpty() }
        val bill = orders.last()
        // Creating the bill alone must leave the balance as it was.
        assertEquals(coins, user.coin)

        // The store (which the app set up for Google Play) is paid for the bill, as IAPProductFragment launches it with the bill id as payload.
        NhnCloudIap.setStoreForTest(listOf(IapProductDetails("coin_10", "coin_10", "CONSUMABLE", 35f, "THB")), true)
        var paid: IapPurchase? = null
        // single() fails unless the update carries exactly one purchase.
        val listener = IapService.PurchasesUpdatedListener { paid = it.single().purchase }
        NhnCloudIap.registerPurchasesUpdatedListener(listener)
        // Built but never created: the activity only gives the purchase flow something to launch
        // from.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        NhnCloudIap.launchPurchaseFlow(activity, IapPurchaseFlowParams.newBuilder()
            .setProductId("coin_10").setDeveloperPayload(bill.productOrder?.billId).build())
        AppKoin.waitUntil { paid != null }
        NhnCloudIap.unregisterPurchasesUpdatedListener(listener)
        val completion = bill.copy(progress = TopupFlowType.CONSUME, iapOrder = IapOrder(
            paid!!.productSeq, paid!!.paymentSequence, paid!!.accessToken
        ))

        purchases.consumeIap(completion)
        // Waits by the list's size for a further entry, which is the completion's answer.
        AppKoin.waitUntil { orders.size > 2 }
        assertEquals(true, orders.last().status)
        assertEquals(coins + 10, user.coin)

        // The same completion is sent again: the backend refuses it with error code -15001, and
        // the balance stays at coins + 10.
        purchases.consumeIap(completion)
        AppKoin.waitUntil { orders.size > 3 }
        assertEquals(false, orders.last().status)
        assertEquals(-15001, orders.last().orderResult?.errorCode)
        assertEquals(coins + 10, user.coin)
    }
}
