/*
 * Runs the top-up payment screen. It reads a screen type and an optional coupon box id from its
 * arguments, initializes PaymentViewModel, asks it to load products, and shows the payment types
 * as a two-column grid. Each payment index the view model publishes replaces the child in
 * productContainer with a ProductFragment chosen by payment type. Purchase clicks, purchase
 * results and promotion purchases are then forwarded to whichever ProductFragment is in that
 * container at the time. The nested Binding adapters and PaymentDiffUtilCallback drive the
 * payment-type list, and the subscription footer builds link and bold spans from string resources.
 */
package com.melralin.topup.views

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.extension.loadImage
import com.melralin.common.extension.showToast
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.common.utils.DeviceUtil
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.utils.DoubleClickPrevent
import com.melralin.domain.entities.topup.TopupItemEntity
import com.melralin.navigation.CouponNavigator
import com.melralin.topup.R
import com.melralin.topup.TopupActivity
import com.melralin.topup.databinding.FragmentTopupBinding
import com.melralin.topup.model.PaymentItem
import com.melralin.topup.model.PaymentType
import com.melralin.topup.model.PromotionItem
import com.melralin.topup.model.PurchaseItem
import com.melralin.topup.model.ScreenType
import com.melralin.topup.viewbinder.PaymentItemViewBinder
import com.melralin.topup.viewmodel.PaymentViewModel
import com.drakeet.multitype.MultiTypeAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentFragment : BaseFragment() {

    companion object {
        /**
         * Argument keys read back in initData; SCREEN_TYPE must be present there, because its
         * value is cast to ScreenType without a null check.
         */
        const val SCREEN_TYPE = "SCREEN_TYPE"
        const val COUPON_BOX_ID = "COUPON_BOX_ID"
        private val TAG = "PaymentFragment"
        fun getTAG(): String {
            return TAG
        }

        /**
         * analytics is stored in a field rather than in the arguments Bundle, so it exists only on
         * this instance and is handed to each child ProductFragment when it is created.
         */
        fun newInstance(type: ScreenType, couponBoxId: String, analytics: FirebaseAnalytics?): PaymentFragment {
            return PaymentFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(SCREEN_TYPE, type)
                    putString(COUPON_BOX_ID, couponBoxId)
                }
                this.analytics = analytics
            }
        }

        /**
         * No COUPON_BOX_ID is stored here, so initData passes the missing string through
         * defaultEmpty before using it for the product load.
         */
        fun newInstance(type: ScreenType, analytics: FirebaseAnalytics?): PaymentFragment {
            return PaymentFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(SCREEN_TYPE, type)
                }
                this.analytics = analytics
            }
        }
    }

    /**
     * Stays null until refreshPromotionItems runs while the fragment is added; until then
     * purchasePromotion finds no promotion to buy.
     */
    private var promotionList: List<TopupItemEntity>? = null
    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var topupBinding: FragmentTopupBinding
    var analytics: FirebaseAnalytics? = null
    /**
     * One instance is shared by the banner and the purchase button, and each click site checks it
     * under its own string key.
     */
    private val doubleClickPrevent = DoubleClickPrevent()

    private val paymentViewModel: PaymentViewModel by viewModel()
    /**
     * Created with the fragment but only given its PaymentItem binder and attached to the
     * RecyclerView in initView.
     */
    private val paymentAdapter = MultiTypeAdapter()

    override fun getViewModel(): BaseViewModel = paymentViewModel

    /**
     * Setting viewModel and viewLifecycleOwner lets LiveData-backed binding expressions, such as
     * the Binding adapters below, refresh with the view's lifecycle.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        topupBinding = FragmentTopupBinding.inflate(inflater, container, false)
        topupBinding.viewModel = paymentViewModel
        topupBinding.lifecycleOwner = viewLifecycleOwner
        return topupBinding.root
    }

    /**
     * initData runs first, so the view model is initialized and loading has started before
     * initView registers observers. LiveData then delivers its latest value to each new observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
    }

    /**
     * Result delivery is routed to the current child only while the fragment is attached; if the
     * container holds no ProductFragment, the result is dropped.
     */
    fun onResultPurchase(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (isAdded && context != null) {
            (childFragmentManager.findFragmentById(R.id.productContainer) as? ProductFragment)
                ?.onResultPurchase(requestCode, resultCode, intent)
        }
    }

    internal fun onPurchaseClick() {
        if (context != null) {
            (childFragmentManager.findFragmentById(R.id.productContainer) as? ProductFragment)
                ?.onPurchaseClick()
        }
    }

    /**
     * Builds a PromotionItem from the promotion's fields, with its last two values null, and hands
     * it to the current ProductFragment.
     */
    private fun onPurchaseClick(id: Int, productId: String, eventId: Int, couponBoxId: Int) {
        if (context != null) {
            (childFragmentManager.findFragmentById(R.id.productContainer) as? ProductFragment)
                ?.onPurchasePromotion(PromotionItem(id, productId, eventId, couponBoxId, null, null))
        }
    }

    /**
     * The navigator is resolved lazily through Koin. The coupon screen is opened for result on the
     * host activity, and that activity is then finished.
     */
    internal fun goToCouponBox() {
        activity?.apply {
            val couponNavigator: CouponNavigator by inject()
            couponNavigator.openCouponForResult(this)
            finish()
        }
    }

    internal fun purchasePromotion(targetUrl: String) {
        val promotionId = targetUrl.replace("melralin://topup/", "").defaultEmpty()
        if (promotionId.isNotEmpty()) {
            promotionList?.findLast { it.id == promotionId.trim().toIntOrNull() }?.apply {
                // The promotion's pgcode is mapped to a PaymentType, and its ordinal is used as
                // the payment index. This depends on paymentTypeList being ordered like the
                // PaymentType enum.
                val type = paymentViewModel.getPaymentType(pgcode)
                paymentViewModel.updateProgressStatus(true)
                paymentViewModel.updatePaymentIndex(type.ordinal)
                // The index change leads to a fragment replace that is committed asynchronously.
                // Posting to the container defers the purchase to a later main-thread pass, giving
                // the new ProductFragment a chance to be in place before it is looked up.
                topupBinding.productContainer.post {
                    onPurchaseClick(id, productId, eventId, couponBoxId)
                }
            }
        } else {
            showToast("$targetUrl promotion id is empty")
        }
    }

    /**
     * Casts the host to TopupActivity, so hosting this fragment in any other activity throws
     * ClassCastException here.
     */
    private fun setLoading(isLoading: Boolean) {
        activity?.let {
            (it as TopupActivity).setLoading(isLoading)
        }
    }

    private fun initView() {
        val binder = PaymentItemViewBinder().also {
            // A click on a grid cell feeds its index to the view model. The paymentIndexLiveData
            // observer below then swaps the product fragment.
            it.itemClickLiveData.observe(viewLifecycleOwner) { item ->
                paymentViewModel.updatePaymentIndex(item.index)
            }
        }
        paymentAdapter.register(PaymentItem::class.java, binder)
        // Two payment types per row.
        topupBinding.paymentTypeRecyclerView.layoutManager = GridLayoutManager(activity, 2)
        topupBinding.paymentTypeRecyclerView.adapter = paymentAdapter

        paymentViewModel.errorLiveData.observe(viewLifecycleOwner) {
            showToast(getString(R.string.billing_fail))
        }

        // On every republish of payment types, the grid and subscription header/footer rows are
        // shown or hidden by screen type. The index is then reset to 0, so the first type's
        // products are shown.
        paymentViewModel.paymentTypeLiveData.observe(viewLifecycleOwner) {
            when (paymentViewModel.screenType) {
                ScreenType.SCREEN_GOOGLE -> {
                    topupBinding.paymentTypeRecyclerView.visibility = View.VISIBLE
                }
                ScreenType.SCREEN_HUAWEI -> {
                    topupBinding.paymentTypeRecyclerView.visibility = View.GONE
                }
                ScreenType.SCREEN_SUBSCRIBE -> {
                    topupBinding.paymentTypeRecyclerView.visibility = View.GONE
                    topupBinding.subscrptionFooter.txtSubscriptionItem31.visibility = View.GONE
                    topupBinding.subscrptionHeader.forProLine1.visibility = View.GONE
                    topupBinding.subscrptionHeader.forProLine2.visibility = View.VISIBLE
                    topupBinding.subscrptionHeader.forProLine3.visibility = View.GONE
                    topupBinding.subscrptionHeader.forProLine4.visibility = View.GONE
                }
                else -> {}
            }
            paymentViewModel.updatePaymentIndex(0)
        }

        paymentViewModel.paymentIndexLiveData.observe(viewLifecycleOwner) {
            // The bound check ignores stale indices.
            if (paymentViewModel.paymentTypeList.isNotEmpty() && paymentViewModel.paymentTypeList.size > it) {
                val item = paymentViewModel.paymentTypeList[it]
                val fragment = getProductFragment(item.paymentType, item.itemList)
                fragment.analytics = analytics
                // The tag is the payment type code. commit() is asynchronous, so the new child is
                // not found by findFragmentById until the transaction executes.
                childFragmentManager.beginTransaction()
                    .replace(R.id.productContainer, fragment, item.paymentType.code)
                    .commit()
                selectPaymentViewModel(item.paymentType)
            }
        }

        // The banner is loaded and made clickable only when an image URL is present; otherwise it
        // keeps any earlier listener.
        paymentViewModel.bannerLiveData.observe(viewLifecycleOwner) { item ->
            if (item.imageUrl.isNotEmpty()) {
                topupBinding.bannerImage.loadImage(item.imageUrl)
                topupBinding.bannerImage.setOnClickListener {
                    doubleClickPrevent.checkAndRun("bannerImageClick") {
                        if (item.targetUrl.contains("lethinth://")) {
                            item.targetUrl = item.targetUrl.replace("lethinth://", "melralin://")
                        }
                        when {
                            item.targetUrl.contains("melralin://topup") -> {
                                purchasePromotion(item.targetUrl)
                            }
                            item.targetUrl.contains("melralin://coupon") -> {
                                goToCouponBox()
                            }
                            item.targetUrl.contains("melralin://discount-coupon") -> {
                                goToCouponBox()
                            }
                            else -> {
                                showToast("target url not support ${item.targetUrl}")
                            }
                        }
                    }
                }
            }
        }

        paymentViewModel.isLoadingLiveData.observe(viewLifecycleOwner) {
            setLoading(it)
        }

        topupBinding.purchaseButton.setOnClickListener {
            doubleClickPrevent.checkAndRun("purchaseButtonClick") {
                onPurchaseClick()
            }
        }

        // If any phrase is absent from its sentence, indexOf returns -1 and setSpan throws. The
        // catch then skips the rest of this block, including the refund text and the email
        // listener.
        try {
            activity?.let { mainActivity ->
                topupBinding.subscrptionFooter.txtUnsubscribe.movementMethod = LinkMovementMethod.getInstance()

                val unsubscribe = SpannableString(mainActivity.resources.getString(R.string.unsubscribe_sentence))
                val unsubscribeClickable = mainActivity.resources.getString(R.string.click_word)
                val unsubscribeClickWord = mainActivity.resources.getString(R.string.click_word1)
                // The link and the blue colour run from the first occurrence of click_word1 to the
                // end of the sentence.
                val unSubscribeSub = unsubscribe.toString().indexOf(unsubscribeClickWord)
                unsubscribe.setSpan(UnsubscribeSpan("https://support.google.com/googleplay/answer/7018481?hl=th&co=GENIE.Platform%3DAndroid"), unSubscribeSub, unsubscribe.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                unsubscribe.setSpan(ForegroundColorSpan(Color.parseColor("#0282ff")), unSubscribeSub, unsubscribe.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

                mainActivity.resources.getString(R.string.unsubscribe_black1).apply {
                    val offset = unsubscribe.toString().indexOf(this)
                    // The end index is exclusive, so offset + length - 1 bolds all but the
                    // phrase's last character. For example, a 5-character phrase at offset 10
                    // covers 10 through 13.
                    unsubscribe.setSpan(StyleSpan(Typeface.BOLD), offset, offset + this.length - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                mainActivity.resources.getString(R.string.unsubscribe_black2).apply {
                    val offset = unsubscribe.toString().indexOf(this)
                    unsubscribe.setSpan(StyleSpan(Typeface.BOLD), offset, offset + this.length - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                mainActivity.resources.getString(R.string.unsubscribe_black3).apply {
                    val offset = unsubscribe.toString().indexOf(this)
                    // This phrase uses its full length, so a 5-character phrase at offset 10
                    // covers 10 through 14.
                    unsubscribe.setSpan(StyleSpan(Typeface.BOLD), offset, offset + this.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                mainActivity.resources.getString(R.string.unsubscribe_black4).apply {
                    val offset = unsubscribe.toString().indexOf(this)
                    unsubscribe.setSpan(StyleSpan(Typeface.BOLD), offset, offset + this.length - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                mainActivity.resources.getString(R.string.unsubscribe_black5).apply {
                    val offset = unsubscribe.toString().indexOf(this)
                    unsubscribe.setSpan(StyleSpan(Typeface.BOLD), offset, offset + this.length - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                mainActivity.resources.getString(R.string.unsubscribe_black6).apply {
                    val offset = unsubscribe.toString().indexOf(this)
                    unsubscribe.setSpan(StyleSpan(Typeface.BOLD), offset, offset + this.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                mainActivity.resources.getString(R.string.unsubscribe_black7).apply {
                    val offset = unsubscribe.toString().indexOf(this)
                    unsubscribe.setSpan(StyleSpan(Typeface.BOLD), offset, offset + this.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                mainActivity.resources.getString(R.string.unsubscribe_black8).apply {
                    val offset = unsubscribe.toString().indexOf(this)
                    unsubscribe.setSpan(StyleSpan(Typeface.BOLD), offset, offset + this.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                topupBinding.subscrptionFooter.txtUnsubscribe.text = unsubscribe
                topupBinding.subscrptionFooter.txtUnsubscribe.visibility = View.VISIBLE

                topupBinding.subscrptionFooter.txtRefund.movementMethod = LinkMovementMethod.getInstance()
                val refund = SpannableString(mainActivity.resources.getString(R.string.refund_sentence))
                // The refund link starts at click_word, while the unsubscribe link starts at
                // click_word1.
                val refSub = refund.toString().indexOf(unsubscribeClickable)
                refund.setSpan(UnsubscribeSpan("https://support.google.com/googleplay/answer/2479637?hl=th"), refSub, refund.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                refund.setSpan(ForegroundColorSpan(Color.parseColor("#0282ff")), refSub, refund.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                topupBinding.subscrptionFooter.txtRefund.text = refund

                // Builds a mailto intent addressed to the email shown in the footer.
                // resolveActivity guards against ActivityNotFoundException when no app handles
                // ACTION_SENDTO.
                topupBinding.subscrptionFooter.txtSubscriptionEmail.setOnClickListener {
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:")
                        putExtra(Intent.EXTRA_EMAIL, arrayOf(topupBinding.subscrptionFooter.txtSubscriptionEmail.text.toString()))
                    }
                    if (intent.resolveActivity(mainActivity.packageManager) != null) {
                        mainActivity.startActivity(intent)
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun initData() {
        arguments?.let {
            // Throws if the key is missing or holds another type, because the cast has no
            // fallback.
            val screenType = it.get(SCREEN_TYPE) as ScreenType
            val couponBoxId: String = it.getString(COUPON_BOX_ID).defaultEmpty()

            context?.apply {
                // Third-party payment is enabled by DeviceUtil.isPlusApp() and is set before
                // initialize, in the order the code runs.
                paymentViewModel.enableThirdPartyPay = DeviceUtil.isPlusApp()
            }

            // initialize must set screenType before refreshProductItems, which branches on it.
            paymentViewModel.initialize(screenType)
            refreshProductItems(couponBoxId)
        }
    }

    private fun selectPaymentViewModel(paymentType: PaymentType) {
        // Resource ids are positive, so 0 or less means the type has no description and the text
        // is cleared.
        if (paymentType.desResId > 0) {
            topupBinding.coinDescriptionTextView.text = getString(paymentType.desResId)
        } else {
            topupBinding.coinDescriptionTextView.text = ""
        }
    }

    /**
     * Several types share a fragment class, such as GOOGLE_PLAY and SUBSCRIPTION with IAP. Any
     * unmapped type throws, and that exception escapes the paymentIndexLiveData observer.
     */
    private fun getProductFragment(type: PaymentType, items: List<PurchaseItem>): ProductFragment {
        return when (type) {
            PaymentType.GOOGLE_PLAY -> IAPProductFragment.newInstance(type, items)
            PaymentType.SUBSCRIPTION -> IAPProductFragment.newInstance(type, items)
            PaymentType.HUAWEI -> HMSProductFragment.newInstance(type, items)
            PaymentType.SOLVILIX_CREDIT_CARD -> SolvilixProductFragment.newInstance(type, items)
            PaymentType.SOLVILIX_INTERNET_BANKING -> SolvilixProductFragment.newInstance(type, items)
            PaymentType.SCB_QR30 -> QrProductFragment.newInstance(type, items)
            PaymentType.HAPPY_CASH -> SolvilixProductFragment.newInstance(type, items)
            PaymentType.TRUE_WALLET -> MolProductFragment.newInstance(type, items)
            PaymentType.TRUE_MONEY -> MolProductFragment.newInstance(type, items)
            PaymentType.ONE_TWO_CALL -> MolProductFragment.newInstance(type, items)
            PaymentType.MOL_POINT -> MolProductFragment.newInstance(type, items)
            PaymentType.LINE_PAY -> LineProductFragment.newInstance(type, items)
            else -> throw Exception("not support payment")
        }
    }

    /**
     * Does nothing when the fragment is not added. Screen types other than the three listed start
     * no load.
     */
    fun refreshProductItems(couponBoxId: String) {
        if (isAdded) {
            when (paymentViewModel.screenType) {
                ScreenType.SCREEN_GOOGLE -> {
                    paymentViewModel.getProductGoogleItemList(couponBoxId, activity)
                }
                ScreenType.SCREEN_HUAWEI -> {
                    paymentViewModel.getProductHuaweiItemList(couponBoxId)
                }
                ScreenType.SCREEN_SUBSCRIBE -> {
                    paymentViewModel.getProductSubscriptionItemList(activity)
                }
                else -> {}
            }
        }
    }

    fun refreshPromotionItems(promotionList: List<TopupItemEntity>) {
        if (isAdded) {
            this.promotionList = promotionList
        }
    }

    /**
     * updateDrawState skips the URLSpan default, so the link gets neither underline nor link
     * colour. The colour comes from the ForegroundColorSpan set over the same range.
     */
    class UnsubscribeSpan(url: String) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    object Binding {
        @JvmStatic
        @BindingAdapter("selectIndex", "paymentItems")
        fun setTopupPaymentItems(recyclerView: RecyclerView, selectIndex: Int, paymentItems: List<PaymentItem>) {
            // With zero or one payment type, the list is hidden and the adapter is left untouched.
            // This adapter never sets the list back to visible.
            if (paymentItems.size <= 1) {
                recyclerView.visibility = View.GONE
                return
            }
            val items: MutableList<Any> = mutableListOf()
            try {
                items.run {
                    if (paymentItems.isNotEmpty()) {
                        paymentItems.forEach {
                            if (it.itemList.isNotEmpty()) {
                                // Types with no products are dropped, and only the entry whose
                                // index equals selectIndex is selected. With indexes 0, 1, 2,
                                // selectIndex 1 and type 2 empty, two rows result and the second
                                // is selected.
                                add(it.copy(isSelected = it.index == selectIndex))
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            (recyclerView.adapter as MultiTypeAdapter).also { mta ->
                mta.notifyWithDiffUtil(items, PaymentDiffUtilCallback(mta.items, items))
            }
        }

        /**
         * Toggles strike-through according to the bound boolean.
         */
        @JvmStatic
        @BindingAdapter("paintFlag")
        fun TextView.setPaintFlag(paintFlag: Boolean) {
            // Only the strike-through flag is changed; other paint flags are kept.
            paintFlags = if (paintFlag) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }

        /**
         * The banner shows only on the Google screen and only when the top-up is not from a
         * coupon.
         */
        @JvmStatic
        @BindingAdapter("screenType", "isCouponTopup")
        fun bannerVisible(imageView: AppCompatImageView, screenType: ScreenType, isCouponTopup: Boolean) {
            imageView.visibility = if (screenType == ScreenType.SCREEN_GOOGLE && !isCouponTopup) View.VISIBLE else View.GONE
        }
    }

    /**
     * Copies both lists into its own MutableLists, so replacing the adapter's items during
     * dispatch cannot change what is being compared.
     */
    class PaymentDiffUtilCallback(oldList: List<Any>, newList: List<Any>) : DiffUtil.Callback() {
        private val oldList: MutableList<Any> = mutableListOf()
        private val newList: MutableList<Any> = mutableListOf()

        init {
            this.oldList.addAll(oldList)
            this.newList.addAll(newList)
        }

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Rows of different classes never match. PaymentItems match by index, so the same type at
         * a new selection counts as the same row; other objects fall back to equals.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old: Any = oldList[oldItemPosition]
            val new: Any = newList[newItemPosition]

            return if (old.javaClass != new.javaClass) {
                false
            } else {
                if (old is PaymentItem && new is PaymentItem) {
                    old.index == new.index
                } else {
                    old == new
                }
            }
        }

        /**
         * Only selection and the special-deal flag are compared, so other PaymentItem field
         * changes are not redrawn. Non-PaymentItem pairs always count as unchanged.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old: Any = oldList[oldItemPosition]
            val new: Any = newList[newItemPosition]

            return if (old is PaymentItem && new is PaymentItem) {
                old.isSelected == new.isSelected
                        && old.isHasSpecialDealItem == new.isHasSpecialDealItem
            } else true
        }

        /**
         * When only selection flips, a payload is sent instead of null so the row can be updated
         * partially. Other changes use the default payload.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val old: Any = oldList[oldItemPosition]
            val new: Any = newList[newItemPosition]

            return if (old is PaymentItem && new is PaymentItem
                && old.isSelected != new.isSelected) {
                PayloadBundle().createActionSelectedBundle(true)
            } else {
                super.getChangePayload(oldItemPosition, newItemPosition)
            }
        }

        class PayloadBundle {
            /**
             * Wraps the flag under EXTRA_DATA_CHANGED; getChangePayload always passes true.
             */
            fun createActionSelectedBundle(isChange: Boolean): Bundle {
                return Bundle().apply { putSerializable(EXTRA_DATA_CHANGED, isChange) }
            }
            companion object {
                const val EXTRA_DATA_CHANGED = "data_changed"
            }
        }
    }

}
