/*
 * Exercises every way the reader unlocks a locked chapter. These include buying or renting with
 * coins, renting with gift tickets or after an ad, auto purchase on turning the page, and buying
 * or renting all remaining chapters. Two further routes run through the shops: topping up during
 * auto purchase, and buying coins from the low-coins dialog. Each test seeds the signed-in user's
 * balance and state maps, starts the app from its launcher, opens the title page from Home and
 * taps a chapter. It then checks the purchased, rented and ticket maps and the coin balances that
 * the server tracks. Screens started for a result get their result handed back by hand through the
 * reader's shadow.
 */
package com.pridalio.comico.th.ui.chapterViewer

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.FullScreenAd
import com.google.android.material.tabs.TabLayout
import com.melralin.domain.repositories.CouponRepository
import com.melralin.main.MainActivity
import com.melralin.navigation.login.LoginManager
import com.melralin.topup.TopupActivity
import com.melralin.topup.views.PaymentFragment
import com.melralin.topup.views.ProductFragment
import com.nhncloud.android.iap.IapProductDetails
import com.nhncloud.android.iap.NhnCloudIap
import com.pridalio.comico.th.R
import com.pridalio.comico.th.core.Constant
import com.pridalio.comico.th.testing.SignedInApp
import com.pridalio.comico.th.testing.next
import com.pridalio.comico.th.testing.runUntil
import com.pridalio.comico.th.testing.tap
import com.pridalio.comico.th.ui.activity.CoinActivity
import com.pridalio.comico.th.ui.chapter.ChapterActivity
import com.pridalio.comico.th.ui.chapter.PurchaseChapterListActivity
import com.pridalio.comico.th.ui.chapterViewer.fragments.purchase.PurchaseChapterFragment
import com.pridalio.comico.th.ui.chapterViewer.fragments.purchase.PurchaseChapterFragment.PURCHASE_ITEM
import com.pridalio.comico.th.ui.chapterViewer.fragments.vertical.VDetailContentFragment
import com.pridalio.comico.th.ui.fragment.CoinLackDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Unlocking chapters from the title page that a tap on Home opens, in the app started from its launcher, against the
 * backend stand-in: "The River Guard" has Episode 1 free, Episode 2 to buy (3 coins), Episode 3 to buy or rent (1 coin, or 1 reward coin
 * after an ad).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class UnlockChapterTest {

    /**
     * Read once, when the test instance is constructed.
     */
    private val app = RuntimeEnvironment.getApplication() as SignedInApp
    private val user get() = app.user
    /**
     * These are getters, so every use calls `user.state` again. The lambda supplies the collection
     * used when that state does not exist yet.
     */
    private val purchased get() = user.state("purchased") { HashSet<Int>() }
    private val rented get() = user.state("rented") { HashMap<Int, Long>() }
    private val tickets get() = user.state("tickets") { HashMap<Int, Int>() }

    /**
     * Resets the store after every test, so products and the paid flag set by `storeSellsTenCoins`
     * do not carry over.
     */
    @After
    fun closeStore() = NhnCloudIap.setStoreForTest(listOf(), false)

    /** The title page of "The River Guard" as a tap on Home opens it, for a user who holds [coins]. */
    private fun titlePage(coins: Int): ChapterActivity {
        // Set before launch, so the app loads this balance at startup.
        user.coin = coins
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher).setup().get()
        val main = next(splash, MainActivity::class.java)
        // Waits until the app's cached balance matches. Tapping before then could show the unlock
        // page with a stale balance.
        runUntil { Constant.currentCoin == coins.toLong() }
        tap(main, "The River Guard")
        return next(main, ChapterActivity::class.java)
    }

    /** The reader that a tap on [chapter] opens, once it shows [page]: the chapter or its unlock page. */
    private fun ChapterActivity.read(chapter: String, page: Class<out Fragment> = PurchaseChapterFragment::class.java): DetailActivity {
        tap(this, chapter)
        val reader = next(this, DetailActivity::class.java)
        // Checking that the fragment's view exists as well as its type means that lookups of rows
        // and buttons inside it will succeed.
        runUntil { page.isInstance(reader.page()) && reader.page()!!.view != null }
        return reader
    }

    private fun DetailActivity.page(): Fragment? = supportFragmentManager.findFragmentById(R.id.detail_contents)

    /** The unlock page's row [item], scrolled into view. */
    private fun DetailActivity.row(item: PURCHASE_ITEM): View {
        val list = findViewById<RecyclerView>(R.id.purchase_recyclerview)
        // Assumes the unlock page lists its rows in `PURCHASE_ITEM` declaration order, so the
        // ordinal doubles as the adapter position.
        list.scrollToPosition(item.ordinal)
        runUntil { list.findViewHolderForAdapterPosition(item.ordinal) != null }
        return list.findViewHolderForAdapterPosition(item.ordinal)!!.itemView
    }

    /**
     * Only works for fragments that are DialogFragments with a dialog showing. `requireDialog`
     * throws otherwise.
     */
    private fun Fragment.dialogView(id: Int): View = (this as DialogFragment).requireDialog().findViewById(id)

    /** The store (Google Play behind NHN Cloud IAP) sells the stand-in's ten coins and is paid for them. */
    private fun storeSellsTenCoins() =
        NhnCloudIap.setStoreForTest(listOf(IapProductDetails("coin_10", "coin_10", "CONSUMABLE", 35f, "THB")), true)

    /** Turns auto purchase on (buy) from the reader's menu and moves on to the next chapter. */
    private fun DetailActivity.autoBuyNext() {
        // Opening the setting dialog and choosing "buy" must come before the next-chapter tap, or
        // the next chapter stops at its unlock page.
        findViewById<View>(R.id.auto_purchase_button).performClick()
        runUntil { supportFragmentManager.findFragmentByTag("AutoPurchaseSettingDialog") != null }
        supportFragmentManager.findFragmentByTag("AutoPurchaseSettingDialog")!!.dialogView(R.id.dialog_auto_purchase_setting_buy).performClick()
        findViewById<View>(R.id.detail_menu_bar_bottom_menu_next).performClick()
    }

    /** Episode 3 rented with one of the title's two gift tickets from its unlock page: the reader then shows it. */
    private fun rentWithGiftTicket() {
        // Two tickets are seeded, so that spending one can be checked as 2 → 1.
        tickets[1] = 2
        val renting = titlePage(20).read("Episode 3")
        val ticket = { renting.row(PURCHASE_ITEM.RENT_ITEM_REWARD).findViewById<TextView>(R.id.rent_ticket_price) }
        // The rental row's text shows once the ticket count has loaded. Its visibility is checked
        // because the row is bound before that.
        runUntil { ticket().text.toString() == "Use a gift ticket (3 days left)" && ticket().isShown }
        assertEquals("Use a gift ticket (3 days left)", ticket().text.toString())
        renting.row(PURCHASE_ITEM.RENT_ITEM_REWARD).findViewById<View>(R.id.rent_ticket_layout).performClick()
        runUntil { renting.page() is VDetailContentFragment }
        assertTrue(renting.page() is VDetailContentFragment)
        assertEquals(setOf(103), rented.keys)
        assertEquals(1, tickets[1])
        // The ticket rental leaves the 20 coins untouched.
        assertEquals(20, user.coin)
    }

    @Test
    fun aLockedChapterIsBoughtOrRentedWithCoins() {
        val page = titlePage(20)
        val buying = page.read("Episode 2")
        // Episode 2 costs 3 coins, so 20 becomes 17.
        buying.row(PURCHASE_ITEM.BUY_ITEM_COIN).performClick()
        runUntil { buying.page() is VDetailContentFragment }
        assertEquals(setOf(102), purchased)
        assertEquals(17, user.coin)

        val renting = page.read("Episode 3")
        // The rental costs 1 coin: 17 → 16. Episode 3 appears in `rented` and not in `purchased`.
        renting.row(PURCHASE_ITEM.RENT_ITEM_COIN).performClick()
        runUntil { renting.page() is VDetailContentFragment }
        assertEquals(setOf(103), rented.keys)
        assertEquals(16, user.coin)
    }

    @Test
    fun aGiftTicketRentsTheChapterAfterARewardedAd() = rentWithGiftTicket()

    @Test
    fun aNoAdPlanHolderRentsWithAGiftTicketWithoutAnAd() {
        // the monthly plan (no ads for 30 days), bought yesterday; and no ad to be had
        user.state("plans") { HashMap<Int, Long>() }[31] = System.currentTimeMillis() + 29L * 24 * 3600 * 1000
        // With no ad available, the rental can only succeed by skipping the ad.
        FullScreenAd.reportNoFillOnNextLoad()
        rentWithGiftTicket()
    }

    @Test
    fun anAdRentsAnEventCoinChapterWithTheUsersEventCoins() {
        // the 5 reward coins of the welcome code's coupon box, claimed
        runBlocking { GlobalContext.get().koin.get<CouponRepository>().run { inputCoupon("WELCOME2026"); receiveCoupon("505") } }
        val page = titlePage(0)
        runUntil { Constant.currentEventCoin == 5L }
        val reader = page.read("Episode 3")
        val reward = { reader.row(PURCHASE_ITEM.RENT_ITEM_REWARD).findViewById<View>(R.id.rent_reward_layout) }
        runUntil { reward().isShown }
        assertTrue(reward().isShown)
        // Renting with reward coins leaves the paid coins at 0 and takes 1 of the 5 event coins: 5
        // → 4.
        reward().performClick()
        runUntil { reader.page() is VDetailContentFragment }
        assertEquals(setOf(103), rented.keys)
        assertEquals(4, user.freeCoin)
    }

    @Test
    fun autoPurchaseBuysTheNextLockedChapterWhenTheReaderMovesOn() {
        // Episode 1 is free, so the reader goes straight to the chapter content instead of the
        // unlock page.
        val reader = titlePage(20).read("Episode 1", VDetailContentFragment::class.java)
        reader.autoBuyNext()
        // Waiting on both conditions ensures the server has recorded the purchase and the reader
        // has moved past the unlock page.
        runUntil { 102 in purchased && reader.page() is VDetailContentFragment }
        assertEquals(setOf(102), purchased)
        assertEquals(17, user.coin)
    }

    @Test
    fun buyAllAndRentAllTakeTheCoinsForTheSelectedChapters() {
        val reader = titlePage(20).read("Episode 2")
        // Rent-all runs before buy-all. Each pass goes back to the unlock page, which the first
        // result must not have replaced.
        for ((item, question) in listOf(PURCHASE_ITEM.RENT_ALL to "Rent all the remaining chapters?", PURCHASE_ITEM.BUY_ALL to "Buy all the remaining chapters?")) {
            runUntil { reader.page() is PurchaseChapterFragment && reader.page()!!.view != null }
            reader.row(item).performClick()
            val list = next(reader, PurchaseChapterListActivity::class.java)
            runUntil { list.findViewById<RecyclerView>(R.id.recycler_view).adapter != null }
            list.findViewById<View>(R.id.vw_purchase).performClick()
            runUntil { list.supportFragmentManager.fragments.isNotEmpty() }
            // `single` fails if more than the confirmation fragment is present.
            val confirm = list.supportFragmentManager.fragments.single()
            assertEquals(question, confirm.requireView().findViewById<TextView>(R.id.tv_description).text.toString())
            confirm.requireView().findViewById<View>(R.id.tv_positive).performClick()
            runUntil { list.isFinishing }
            // Robolectric does not deliver results between activities built separately, so the
            // list's result is passed back to the reader by hand.
            shadowOf(reader).receiveResult(list.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        }
        runUntil { reader.page() is VDetailContentFragment }
        assertEquals(setOf(103), rented.keys)
        assertEquals(setOf(102, 103), purchased)
        // One coin for rent-all and six for buy-all, leaving 13.
        assertEquals(20 - 1 - 6, user.coin)
    }

    @Test
    fun aPaidTopUpThatAutoPurchaseAskedForBuysTheChapterOnReturn() {
        val page = titlePage(0)
        // a member with a linked account (guests are sent to link one)
        GlobalContext.get().koin.get<LoginManager>().setLoginType(LoginManager.NEOID_SNSCD_FACEBOOK)
        val reader = page.read("Episode 1", VDetailContentFragment::class.java)
        reader.autoBuyNext()
        // With 0 coins, auto purchase asks to top up through this confirmation.
        runUntil { reader.supportFragmentManager.findFragmentByTag("ConfirmDialog") != null }
        reader.supportFragmentManager.findFragmentByTag("ConfirmDialog")!!.requireView().findViewById<View>(R.id.tv_positive).performClick()
        val shop = next(reader, TopupActivity::class.java)

        // Set before the product list loads, so the list contains the ten-coin product.
        storeSellsTenCoins()
        val payment = shop.supportFragmentManager.fragments.filterIsInstance<PaymentFragment>()[0]
        val products = { (payment.childFragmentManager.findFragmentById(com.melralin.topup.R.id.productContainer) as ProductFragment?)
            ?.view?.findViewById<RecyclerView>(com.melralin.topup.R.id.purchaseItemsRecyclerView) }
        runUntil { (products()?.adapter?.itemCount ?: 0) > 1 }
        // after the special deal, the ten coins
        products()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        payment.requireView().findViewById<View>(com.melralin.topup.R.id.purchaseButton).performClick()
        val balance = shop.findViewById<TextView>(com.melralin.topup.R.id.userStateTextView)
        // The shop's balance text reading "10" shows that the purchase has been credited.
        runUntil { balance.text.toString() == "10" }
        shop.findViewById<View>(com.melralin.topup.R.id.backButton).performClick()

        // Passes the shop's result back, which triggers the purchase that auto purchase had put
        // off: 10 − 3 = 7.
        shadowOf(reader).receiveResult(shop.intent, shadowOf(shop).resultCode, shadowOf(shop).resultIntent)
        runUntil { 102 in purchased && reader.page() is VDetailContentFragment }
        assertEquals(setOf(102), purchased)
        assertEquals(7, user.coin)
    }

    @Test
    fun theLowCoinsDialogOpensTheCoinShopThatSellsCoinsThroughTheStore() {
        val reader = titlePage(0).read("Episode 2")
        reader.row(PURCHASE_ITEM.BUY_ITEM_COIN).performClick()
        // Buying with 0 coins opens the low-coins dialog instead of buying.
        runUntil { reader.supportFragmentManager.findFragmentByTag(CoinLackDialog.FRAGMENT_TAG) != null }
        reader.supportFragmentManager.findFragmentByTag(CoinLackDialog.FRAGMENT_TAG)!!.dialogView(R.id.get_coin).performClick()
        val shop = next(reader, CoinActivity::class.java)
        // the subscription tab turns to the subscriptions and back
        val tabs = shop.findViewById<TabLayout>(R.id.nav_coin_subscription)
        tabs.getTabAt(1)!!.select()
        val subscriptions = shop.findViewById<RecyclerView>(R.id.recycler_subscription)
        runUntil { (subscriptions.adapter?.itemCount ?: 0) > 0 }
        // The coin shop's main content is hidden while the subscriptions tab shows.
        assertTrue(subscriptions.isShown && !shop.findViewById<View>(R.id.coin_activity_root).isShown)
        tabs.getTabAt(0)!!.select()

        storeSellsTenCoins()
        val items = shop.findViewById<RecyclerView>(R.id.item_list_tv)
        runUntil { (items.adapter?.itemCount ?: 0) > 1 }
        // after the special deal, the ten coins
        items.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shop.findViewById<View>(R.id.charge_coin_button).performClick()
        // Waits for both the server balance and the shop's label, so the label cannot lag behind
        // the server.
        runUntil { user.coin == 10 && shop.findViewById<TextView>(R.id.coin_current).text.toString() == "10" }
        assertEquals("10", shop.findViewById<TextView>(R.id.coin_current).text.toString())
        // back on the unlock page, the chapter is bought with the new coins
        shop.findViewById<View>(R.id.back_btn).performClick()
        // Going back returns to the same reader, still on its unlock page: 10 − 3 = 7.
        reader.row(PURCHASE_ITEM.BUY_ITEM_COIN).performClick()
        runUntil { reader.page() is VDetailContentFragment }
        assertEquals(setOf(102), purchased)
        assertEquals(7, user.coin)
    }
}
