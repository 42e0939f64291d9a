package com.melralin.topup

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solvilix.android.models.Token
import co.solvilix.android.ui.AuthorizingPaymentActivity
import co.solvilix.android.ui.CreditCardActivity
import com.google.android.material.tabs.TabLayout
import com.melralin.common.utils.DeviceUtil
import com.melralin.common_jvm.extension.number.format
import com.melralin.main.MainActivity
import com.melralin.navigation.login.LoginManager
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
import java.net.URL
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.PurchaseRoutes

/** The top-up shop as the main screen's coin button opens it for a signed-in member, and its gateways on to the coins credited, in the app that ComicoApplication wires, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class TopupScreensTest {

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

    /** The shop as a member opens it: the coin button in the main screen's header. */
    private fun openShop(): ActivityController<TopupActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app, null, null)).setup().get()
        shadowOf(main).clearNextStartedActivities()
        main.findViewById<View>(R.id.vgWallet).performClick()
        return Robolectric.buildActivity(TopupActivity::class.java, shadowOf(main).nextStartedActivity).setup()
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
        val shop = openShop().get()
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
        val shop = openShop().get()
        val coins = shop.page(0).shownProducts()
        assertTrue(coins is HMSProductFragment)
        assertEquals(1, coins.products().adapter!!.itemCount)
        assertEquals(View.GONE, shop.findViewById<View>(R.id.tabs).visibility)
    }

    @Test
    fun thePlusAppOpensEachGatewayOnItsOwnProductPage() {
        // the Plus app sells through the gateways, not Google Play
        DeviceUtil.flavor = "plus"
        val payment = openShop().get().page(0)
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
            PaymentType.TRUE_MONEY to MolProductFragment::class,
            PaymentType.ONE_TWO_CALL to MolProductFragment::class,
            PaymentType.MOL_POINT to MolProductFragment::class,
            PaymentType.SOLVILIX_INTERNET_BANKING to SolvilixProductFragment::class,
            PaymentType.SCB_QR30 to QrProductFragment::class
        ), shown)
    }

    /** Chooses the gateway and its first package in the Plus app's shop and pays: the screen that opens next. */
    private fun TopupActivity.payThrough(type: PaymentType): Intent {
        val payment = page(0)
        val types = payment.paymentTypes()
        waitUntil { (types.adapter?.itemCount ?: 0) > 1 }
        val position = (types.adapter as MultiTypeAdapter).items.indexOfFirst { (it as PaymentItem).paymentType == type }
        types.row(position).performClick()
        waitUntil { payment.product()?.paymentType == type }
        payment.shownProducts().products().row(0).performClick()
        payment.requireView().findViewById<View>(R.id.purchaseButton).performClick()
        waitUntil { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    /** The screen that intent opens, set up. */
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    /** Hands the result of screen, which caller started, back to caller. */
    private fun Activity.answer(screen: Activity) = shadowOf(this).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)

    /** The balance that the shop shows once it shows coins, or when waiting ends. */
    private fun TopupActivity.shownBalance(coins: Int): String {
        val balance = findViewById<TextView>(R.id.userStateTextView)
        waitUntil { balance.text.toString() == coins.format() }
        return balance.text.toString()
    }

    @Test
    fun linePayReturnsByItsLinkAndTheCoinsAreCredited() {
        DeviceUtil.flavor = "plus"
        // LINE is installed, in a version that pays
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "jp.naver.line.android"; longVersionCode = 230 })
        val shop = openShop()
        val coins = app.user.coin
        val line = shop.get().payThrough(PaymentType.LINE_PAY)
        assertEquals(Intent.ACTION_VIEW, line.action)

        // LINE Pay takes the payment and sends the member back by the app's link
        val transactionId = line.data!!.getQueryParameter("transactionId")!!
        PurchaseRoutes.markPaid(app.server, transactionId)
        val back = Intent(Intent.ACTION_VIEW, Uri.parse("melralincoin://linepay/success?transactionId=$transactionId"))
        assertEquals(TopupActivity::class.java.name, app.packageManager.resolveActivity(back, 0)!!.activityInfo.name)
        shop.newIntent(back)
        assertEquals((coins + 10).format(), shop.get().shownBalance(coins + 10))
    }

    @Test
    fun cardAndInternetBankingThroughSolvilixCreditTheCoins() {
        DeviceUtil.flavor = "plus"
        val shop = openShop().get()
        val coins = app.user.coin
        // the card form answers a token that the gateway charged
        val card = shop.payThrough(PaymentType.SOLVILIX_CREDIT_CARD)
        PurchaseRoutes.markPaid(app.server, "tokn_card_1")
        CreditCardActivity.answerNextForTest(Token("tokn_card_1"))
        shop.answer(open(card))
        assertEquals((coins + 10).format(), shop.shownBalance(coins + 10))

        // and on another visit, by internet banking
        val again = openShop().get()
        val banks = open(again.payThrough(PaymentType.SOLVILIX_INTERNET_BANKING))
        banks.findViewById<View>(R.id.chargeCoinBtn).performClick()
        assertEquals("Please choose a bank.", (ShadowToast.getLatestToast().view as TextView).text.toString())
        banks.findViewById<View>(R.id.bankScbLayout).performClick()
        banks.findViewById<View>(R.id.chargeCoinBtn).performClick()
        waitUntil { shadowOf(banks).peekNextStartedActivity() != null }
        // the bank's page: the member authorizes, and the bank reports the bill paid
        val authorizing = shadowOf(banks).nextStartedActivity
        PurchaseRoutes.markPaid(app.server, Uri.parse(authorizing.getStringExtra("AuthorizingPaymentURLVerifier.authorizedURL")).getQueryParameter("billId")!!)
        AuthorizingPaymentActivity.authorizeNextForTest()
        banks.answer(open(authorizing))
        again.answer(banks)
        assertEquals((coins + 20).format(), again.shownBalance(coins + 20))
    }

    /** The plus app's shop after paying through [type] on Razer's page, whose gateway [pays] the order id and returns with [amount]. */
    private fun payOnRazersPage(type: PaymentType, amount: Int, pays: (String) -> Unit): TopupActivity {
        DeviceUtil.flavor = "plus"
        val shop = openShop().get()
        val page = open(shop.payThrough(type))
        val web = page.findViewById<WebView>(R.id.topupWebView)
        val orderId = Uri.parse(shadowOf(web).lastLoadedUrl).getQueryParameter("orderid")!!
        pays(orderId)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "${page.getString(R.string.razer_redirect_url)}?status=000&orderid=$orderId&amount=$amount")
        shop.answer(page)
        return shop
    }

    @Test
    fun trueMoneyWalletPaysOnRazersPageAndTheCoinsAreCredited() {
        val coins = app.user.coin
        // Razer takes the payment, reports the order paid and returns to the app's page
        val shop = payOnRazersPage(PaymentType.TRUE_WALLET, 35) { PurchaseRoutes.markPaid(app.server, it) }
        assertEquals((coins + 10).format(), shop.shownBalance(coins + 10))
    }

    @Test
    fun aTrueMoneyCashCardIsOrderedWithoutAProductAndCreditedWithTheCardsCoins() {
        val coins = app.user.coin
        // the member enters a 50 THB card on Razer's page: Razer reports the order paid with the card's value and returns
        val shop = payOnRazersPage(PaymentType.TRUE_MONEY, 50) { PurchaseRoutes.markPaid(app.server, it, 50) }
        assertEquals((coins + 15).format(), shop.shownBalance(coins + 15))
    }

    @Test
    fun qrPaymentReservesABillOnTheWebsiteAndTheCoinsAreCredited() {
        DeviceUtil.flavor = "plus"
        val shop = openShop().get()
        val coins = app.user.coin
        val page = open(shop.payThrough(PaymentType.SCB_QR30))
        val web = page.findViewById<WebView>(R.id.topupWebView)
        // what the web view loads: the website's QR page, which reserves a bill for the member of the token cookie
        val url = shadowOf(web).lastLoadedUrl
        val html = URL(url).openConnection().apply { setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url)) }
            .getInputStream().reader().readText()
        val billId = Regex("id=\"billId\" value=\"(\\d+)\"").find(html)!!.groupValues[1]
        // the bank reports the bill paid and the page goes on to its completion
        PurchaseRoutes.markPaid(app.server, billId)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "${app.getString(R.string.url_comico_website_w3)}web/payment/solvilix/bank/complete?billId=$billId")
        shop.answer(page)
        assertEquals((coins + 10).format(), shop.shownBalance(coins + 10))
    }
}
