package com.melralin.topup

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solvilix.android.ui.AuthorizingPaymentActivity
import com.google.android.material.tabs.TabLayout
import com.melralin.common.BaseActivity
import com.melralin.common.utils.DeviceUtil
import com.melralin.common_jvm.extension.number.format
import com.melralin.navigation.login.LoginManager
import com.melralin.navigation.topup.TopUpNavigator
import com.melralin.testing.AppKoin.Companion.waitUntil
import com.melralin.topup.model.PaymentItem
import com.melralin.topup.model.PaymentType
import com.melralin.topup.views.HMSProductFragment
import com.melralin.topup.views.IAPProductFragment
import com.melralin.topup.views.LineProductFragment
import com.melralin.topup.views.MolProductFragment
import com.melralin.topup.views.PaymentFragment
import com.melralin.topup.views.ProductFragment
import com.melralin.topup.views.QrProductFragment
import com.melralin.topup.views.SolvilixProductFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.pridalio.comico.th.testing.SignedInApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The top-up shop (J49–J58) as TopUpNavigator opens it for a signed-in member, in the app that ComicoApplication wires, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class TopupScreensTest {

    class HostActivity : BaseActivity()

    private val app = RuntimeEnvironment.getApplication() as SignedInApp
    private val koin = GlobalContext.get().koin

    @Before
    fun start() {
        // a member with a linked account, as the splash leaves the login state (guests are sent to link one)
        koin.get<LoginManager>().setLoginType(LoginManager.NEOID_SNSCD_FACEBOOK)
    }

    @After
    fun stop() {
        DeviceUtil.flavor = ""
    }

    private fun openShop(): TopupActivity {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        koin.get<TopUpNavigator>().openTopUp(host)
        return Robolectric.buildActivity(TopupActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    private fun TopupActivity.page(index: Int) = supportFragmentManager.fragments.filterIsInstance<PaymentFragment>()[index]

    private fun PaymentFragment.product() = childFragmentManager.findFragmentById(R.id.productContainer) as ProductFragment?

    private fun ProductFragment.products(): RecyclerView = requireView().findViewById(R.id.purchaseItemsRecyclerView)

    /** The product page that the payment page shows once its products are in. */
    private fun PaymentFragment.shownProducts(): ProductFragment {
        waitUntil { product()?.view != null && (product()!!.products().adapter?.itemCount ?: 0) > 0 }
        return product()!!
    }

    private fun PaymentFragment.paymentTypes(): RecyclerView = requireView().findViewById(R.id.paymentTypeRecyclerView)

    /** The row at position, once the list is laid out on a phone's screen. */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun theShopShowsTheBalanceTheStoresCoinPackagesAndASubscriptionTab() {
        val shop = openShop()
        val coins = shop.page(0).shownProducts()
        assertTrue(coins is IAPProductFragment)
        // the backend's three Google Play packages, the special deal among them
        assertEquals(3, coins.products().adapter!!.itemCount)
        val balance = app.user.coin.format()
        waitUntil { shop.findViewById<TextView>(R.id.userStateTextView).text.toString() == balance }
        assertEquals(balance, shop.findViewById<TextView>(R.id.userStateTextView).text.toString())

        val tabs = shop.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("Coins", "Subscription"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("Pay", shop.page(0).requireView().findViewById<TextView>(R.id.purchaseButton).text.toString())
        assertEquals("Subscribe", shop.page(1).requireView().findViewById<TextView>(R.id.purchaseButton).text.toString())
    }

    @Test
    fun onAHuaweiDeviceTheShopSellsHuaweiCoinsOnOnePage() {
        DeviceUtil.flavor = "huawei"
        val shop = openShop()
        val coins = shop.page(0).shownProducts()
        assertTrue(coins is HMSProductFragment)
        assertEquals(1, coins.products().adapter!!.itemCount)
        assertEquals(View.GONE, shop.findViewById<View>(R.id.tabs).visibility)
    }

    @Test
    fun thePlusAppOpensEachGatewayOnItsOwnProductPage() {
        // the Plus app sells through the gateways, not Google Play
        DeviceUtil.flavor = "plus"
        val payment = openShop().page(0)
        val types = payment.paymentTypes()
        waitUntil { (types.adapter?.itemCount ?: 0) > 1 }
        val shown = (types.adapter as MultiTypeAdapter).items.indices.associate { position ->
            val type = ((types.adapter as MultiTypeAdapter).items[position] as PaymentItem).paymentType
            types.row(position).performClick()
            waitUntil { payment.product()?.paymentType == type }
            type to payment.shownProducts()::class
        }
        assertEquals(mapOf(
            PaymentType.LINE_PAY to LineProductFragment::class,
            PaymentType.SOLVILIX_CREDIT_CARD to SolvilixProductFragment::class,
            PaymentType.TRUE_WALLET to MolProductFragment::class,
            PaymentType.SOLVILIX_INTERNET_BANKING to SolvilixProductFragment::class,
            PaymentType.SCB_QR30 to QrProductFragment::class
        ), shown)
    }

    /** Chooses the gateway and its first package in the Plus app's shop and pays: the screen that opens next. */
    private fun payThrough(type: PaymentType): Intent {
        DeviceUtil.flavor = "plus"
        val shop = openShop()
        val payment = shop.page(0)
        val types = payment.paymentTypes()
        waitUntil { (types.adapter?.itemCount ?: 0) > 1 }
        val position = (types.adapter as MultiTypeAdapter).items.indexOfFirst { (it as PaymentItem).paymentType == type }
        types.row(position).performClick()
        waitUntil { payment.product()?.paymentType == type }
        payment.shownProducts().products().row(0).performClick()
        payment.requireView().findViewById<View>(R.id.purchaseButton).performClick()
        waitUntil { shadowOf(shop).peekNextStartedActivity() != null }
        return shadowOf(shop).nextStartedActivity
    }

    @Test
    fun internetBankingAsksForABankThenOpensTheBanksAuthorizingPage() {
        val banks = Robolectric.buildActivity(
            TopupBankSelectionActivity::class.java, payThrough(PaymentType.SOLVILIX_INTERNET_BANKING)
        ).setup().get()
        banks.findViewById<View>(R.id.chargeCoinBtn).performClick()
        assertEquals("Please choose a bank.", (ShadowToast.getLatestToast().view as TextView).text.toString())

        banks.findViewById<View>(R.id.bankScbLayout).performClick()
        banks.findViewById<View>(R.id.chargeCoinBtn).performClick()
        waitUntil { shadowOf(banks).peekNextStartedActivity() != null }
        val authorizing = shadowOf(banks).nextStartedActivity
        assertEquals(AuthorizingPaymentActivity::class.java.name, authorizing.component!!.className)
        assertTrue(authorizing.getStringExtra("AuthorizingPaymentURLVerifier.authorizedURL")!!
            .startsWith("http://127.0.0.1:${app.server.port()}/payment/solvilix/authorize?billId="))
    }

    @Test
    fun qrAndWalletPaymentsOpenTheirGatewayPages() {
        for ((type, screen) in listOf<Pair<PaymentType, Class<out Activity>>>(
            PaymentType.SCB_QR30 to QrWebActivity::class.java,
            PaymentType.TRUE_WALLET to TopupWebActivity::class.java
        )) {
            val intent = payThrough(type)
            assertEquals(screen.name, intent.component!!.className)
            val page = Robolectric.buildActivity(screen, intent).setup().get()
            val web = page.findViewById<WebView>(R.id.topupWebView)
            assertEquals(intent.getStringExtra("PAYMENT_REQUEST_URL"), shadowOf(web).lastLoadedUrl)
        }
    }
}
