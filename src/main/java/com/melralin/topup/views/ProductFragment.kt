/*
 * Shows a list of top-up products and turns order results into user feedback, leaving the payment
 * steps to subclasses. onViewCreated calls initData, which reads the payment type and product
 * array from the arguments. It then wires the adapter and observers in initView, hands the
 * products to PurchaseViewModel and calls init. Clicks store the chosen index in the view model,
 * and the Binding adapter diffs a reselected copy of the list into the RecyclerView. Each emitted
 * order goes to progress, which routes failures to purchaseComplete; purchaseComplete shows a
 * toast or runs the success path, then clears the view model's purchase.
 */
package com.melralin.topup.views

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.extension.dpToPx
import com.melralin.common.extension.showToast
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.common.toastSdk.logger.ToastLog
import com.melralin.common_jvm.extension.nullable.default
import com.melralin.topup.R
import com.melralin.topup.TopupActivity
import com.melralin.topup.databinding.FragmentTopupProductBinding
import com.melralin.topup.model.OrderItem
import com.melralin.topup.model.OrderResult
import com.melralin.topup.model.PaymentType
import com.melralin.topup.model.PromotionItem
import com.melralin.topup.model.PurchaseItem
import com.melralin.topup.viewbinder.ProductItemViewBinder
import com.melralin.topup.viewbinder.TopupFlowType
import com.melralin.topup.viewmodel.PurchaseViewModel
import com.drakeet.multitype.MultiTypeAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class ProductFragment : BaseFragment() {
    /**
     * Assigned only in onCreateView, so initView and anything else that touches it must run after
     * the view is inflated, or it throws UninitializedPropertyAccessException.
     */
    private lateinit var topupBinding: FragmentTopupProductBinding
    /**
     * The same instance is bound to the layout, returned by getViewModel and observed in initView.
     */
    val purchaseViewModel: PurchaseViewModel by viewModel()
    /**
     * Null unless set from outside; it is only passed through to traceRevenu.
     */
    var analytics: FirebaseAnalytics? = null

    /**
     * One adapter per fragment instance; the Binding adapter later reaches it through
     * recyclerView.adapter rather than through this field.
     */
    private val purchaseItemAdapter = MultiTypeAdapter()

    /**
     * PRODUCT_ITEM and PRODUCT_TYPE are the argument keys that initData reads.
     */
    companion object {
        const val PRODUCT_ITEM = "PRODUCT_ITEM"
        const val PRODUCT_TYPE = "PRODUCT_TYPE"
        const val COUPON_BOXID = "COUPON_BOXID"
        val TAG = "ProductFragment"
        const val SINGULAR_PURCHASE_COMPLETE = "Purchase_Complete"
        const val SINGULAR_CUSTIM_REVENUE = "InitialRevenue"
    }

    /**
     * Stays unknown until initData runs; initView reads it to pick the binder and the grid layout,
     * so it must be assigned first.
     */
    var paymentType: PaymentType = PaymentType.unknown

    /**
     * These hooks only log here; subclasses override them to drive the actual payment flow.
     */
    open fun onPurchasePromotion(promotionItem: PromotionItem) {
        ToastLog.d(TAG, "${paymentType.code} onPurchasePromotion $promotionItem")
    }

    open fun createPurchase(orderItem: OrderItem) {
        ToastLog.d(TAG, "${paymentType.code} createPurchase $orderItem")
    }

    open fun consumePurchase(orderItem: OrderItem) {
        ToastLog.d(TAG, "${paymentType.code} consumePurchase $orderItem")
    }

    open fun completePurchase(orderItem: OrderItem) {
        ToastLog.d(TAG, "${paymentType.code} confirmPurchase $orderItem")
    }

    /**
     * Dumps the returned Intent through intentToString for the log.
     */
    open fun onResultPurchase(requestCode: Int, resultCode: Int, data: Intent?) {
        ToastLog.d(
            TAG,
            "${paymentType.code} onResultPurchase requestCode " + requestCode + " resultCode " + resultCode + " data " + intentToString(data)
        )
    }

    /**
     * Only a failed order (status false) is acted on. Error 104 becomes CANCEL, 106 and 113 become
     * PROCESSING, and any other code, including a null orderResult, becomes FAIL. For example,
     * code 113 ends in the billing_process toast. A successful order is returned untouched with
     * true.
     */
    open fun progress(orderItem: OrderItem) : Boolean {
        if(orderItem.status.not()) {
            ToastLog.d(TAG, "${paymentType.code} progress $orderItem")
            when(orderItem.orderResult?.errorCode) {
                104 -> {
                    purchaseComplete(orderItem.copy(progress = TopupFlowType.CANCEL))
                }
                106 -> {
                    purchaseComplete(orderItem.copy(progress = TopupFlowType.PROCESSING))
                }
                113 -> {
                    purchaseComplete(orderItem.copy(progress = TopupFlowType.PROCESSING))
                }
                else -> {
                    // Handle any other error codes.
                    purchaseComplete(orderItem.copy(progress = TopupFlowType.FAIL))
                }
            }
        }

        return orderItem.status
    }

    /**
     * COMPLETE takes the success path; every other state, known or not, only shows a toast.
     * clearPurchase runs after every branch, so the view model is reset whatever the outcome.
     */
    fun purchaseComplete(orderItem: OrderItem) {
        ToastLog.d(TAG, "${paymentType.code} purchaseComplete status $orderItem")
        when(orderItem.progress) {
            TopupFlowType.COMPLETE -> {
                purchaseSuccess(orderItem)
            }
            TopupFlowType.CANCEL -> {
                purchaseMessage(R.string.billing_cancel)
            }
            TopupFlowType.PROCESSING -> {
                purchaseMessage(R.string.billing_process)
            }
            TopupFlowType.PENDING -> {
                purchaseMessage(R.string.billing_pending)
            }
            TopupFlowType.FAIL -> {
                purchaseMessage(R.string.billing_fail)
            }
            TopupFlowType.NETWORK_FAIL -> {
                purchaseMessage(R.string.billing_network_fail)
            }
            else -> {
                purchaseMessage(R.string.billing_fail)
            }
        }
        purchaseViewModel.clearPurchase()
    }

    /**
     * The context check skips the toast when the fragment is detached, because getString would
     * throw then.
     */
    private fun purchaseMessage(@StringRes msgResId : Int) {
        context?.let {
            showToast(getString(msgResId))
        }
    }

    /**
     * Revenue is traced only for a successful order with an attached context. A failure in
     * traceRevenu is printed and swallowed, so refresh and the success toast still follow.
     */
    private fun purchaseSuccess(orderItem: OrderItem) {
        context?.let {
            if (orderItem.status) {
                try {
                    purchaseViewModel.traceRevenu(it, orderItem, analytics)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
        refresh(orderItem, true)

        showToast(getString(R.string.billing_success))
    }

    /**
     * Acts only inside a TopupActivity. A non-empty couponBoxId finishes the activity whatever the
     * status. Otherwise only a successful order flags isPurchaseCoinSuccess and asks the activity
     * to update the user state.
     */
    fun refresh(orderItem: OrderItem, needRefresh: Boolean) {
        activity?.let {
            if (it is TopupActivity) {
                if (it.couponBoxId.isNotEmpty()) {
                    it.finish()
                } else {
                    if (orderItem.status) {
                        it.isPurchaseCoinSuccess = true
                        it.updateUserState(needRefresh)
                    }
                }
            }
        }
    }

    /**
     * A null intent gives an empty string. Otherwise, for action "A", no data and one extra
     * code=1, the result is "action: A data: null extras: code=1 ", with a trailing space after
     * each extra.
     */
    open fun intentToString(intent: Intent?) : String {
        return if(intent != null) {
            val builder = StringBuilder()
            builder.append("action: ").append(intent.action)
                .append(" data: ").append(intent.dataString)
                .append(" extras: ")
            if (intent.extras != null) {
                for (key in intent.extras!!.keySet()) {
                    builder.append(key).append("=").append(intent.extras!![key]).append(" ")
                }
            }
            builder.toString()
        } else ""
    }

    override fun getViewModel(): BaseViewModel {
        return purchaseViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // DataBinding을 사용
        topupBinding = FragmentTopupProductBinding.inflate(inflater, container, false)
        topupBinding.viewModel = purchaseViewModel
        topupBinding.lifecycleOwner = viewLifecycleOwner // 명시적으로 설정 필요 (기본 null)

        return topupBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so that the view exists and viewLifecycleOwner is valid for the
        // observers registered in initView.
        initData()
    }

    private fun initView() {
        val binder = ProductItemViewBinder(paymentType)
        // The click observer is tied to the view lifecycle, so it stops when the view is
        // destroyed.
        binder.itemClickLiveData.observe(viewLifecycleOwner, { purchaseItem ->
            purchaseViewModel.updateProductIndex(purchaseItem.index)

            // Assumes this fragment is a child of PaymentFragment; any other parent, or none,
            // makes the cast throw.
            val subscrptionFooter = (parentFragment as PaymentFragment).topupBinding.subscrptionFooter
            val subscrptionItemText = subscrptionFooter.txtSubscriptionItem31

            val head = (parentFragment as PaymentFragment).topupBinding.subscrptionHeader
            val forProLine1 = head.forProLine1
            val forProLine2 = head.forProLine2
            val forProLine3 = head.forProLine3
            val forProLine4 = head.forProLine4

            if(paymentType == PaymentType.SUBSCRIPTION && "MISSION" == purchaseItem.subscriptionType) {
                subscrptionItemText.visibility = View.VISIBLE
                forProLine1.visibility = View.GONE
                forProLine2.visibility = View.GONE
                forProLine3.visibility = View.VISIBLE
                forProLine4.visibility = View.VISIBLE
            } else {
                subscrptionItemText.visibility = View.GONE
                forProLine1.visibility = View.GONE
                forProLine2.visibility = View.VISIBLE
                forProLine3.visibility = View.GONE
                forProLine4.visibility = View.GONE
            }
        })
        // The binder must be registered before the adapter receives PurchaseItem rows, or
        // MultiTypeAdapter cannot bind them.
        purchaseItemAdapter.register(PurchaseItem::class.java, binder)
        // Subscriptions get a two-column grid whose vertical scrolling starts disabled, plus 8dp
        // side padding and a grey background.
        if (paymentType == PaymentType.SUBSCRIPTION) {
            topupBinding.purchaseItemsRecyclerView.layoutManager =
                MyGridLayoutManager(activity, 2)
            topupBinding.purchaseItemsRecyclerView.setPadding(
                8.dpToPx,
                0,
                8.dpToPx,
                0
            ) //좌, 상, 우, 하
            topupBinding.purchaseItemsRecyclerView.setBackgroundColor(android.graphics.Color.parseColor("#ebebeb"))
        }
        topupBinding.purchaseItemsRecyclerView.adapter = purchaseItemAdapter

        // Each order the view model emits is judged by progress.
        purchaseViewModel.orderLiveData.observe(viewLifecycleOwner, { purchaseItem ->
            progress(purchaseItem)
        })
    }

    /**
     * Without arguments nothing runs, not even initView. Without a product array the view is still
     * set up, but no products load and init is not called.
     */
    private fun initData() {
        arguments?.let {
            val productItems = it.getParcelableArray(PRODUCT_ITEM)
            paymentType = it.get(PRODUCT_TYPE) as PaymentType default PaymentType.unknown
            initView()
            if (productItems != null) {
                // Every parcelable in the array is cast to PurchaseItem and copied into a new
                // ArrayList.
                purchaseViewModel.updateProduct(ArrayList(productItems.map { item -> item as PurchaseItem }))
                init()
            }
        }
    }

    /**
     * Assumes the host is a TopupActivity; the cast throws for any other activity.
     */
    fun setLoading(flag: Boolean) {
        activity?.let {
            (it as TopupActivity).setLoading(flag)
        }
    }

    /**
     * Builds a failed order from emptyOrder that carries the message in OrderResult(0, message).
     * The toast is then chosen by progress alone, for example PENDING leads to billing_pending.
     */
    fun updatePurchaseStatus(progress: TopupFlowType, message: String) {
        purchaseComplete(purchaseViewModel.emptyOrder().copy(progress = progress, status = false, orderResult = OrderResult(0, message)))
    }

    /**
     * Called only after products have been handed to the view model.
     */
    open fun init() {
    }

    /**
     * Each concrete subclass must supply the purchase action.
     */
    abstract fun onPurchaseClick()

    object Binding {
        @JvmStatic
        @BindingAdapter("productIndex", "productItems")
        fun setProductItems(
            recyclerView: RecyclerView,
            productIndex: Int,
            productItems: List<PurchaseItem>
        ) {
            // Rebuilds the list with isSelected true only where index equals productIndex. For
            // indices 0, 1 and 2 with productIndex 1, only the second copy is selected. An empty
            // input yields an empty list, which clears the adapter.
            val productList = arrayListOf<PurchaseItem>()
            try {
                if (productItems.isNotEmpty()) {
                    productItems.forEach {
                        productList.add(it.copy(isSelected = it.index == productIndex))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            (recyclerView.adapter as MultiTypeAdapter).let {
                it.notifyWithDiffUtil(
                    productList,
                    ProductDiffUtilCallback(it.items, productList)
                )
            }
        }
    }

    /**
     * Both lists are copied into its own lists in init, so later changes to the adapter's item
     * list do not alter a diff in progress.
     */
    class ProductDiffUtilCallback(oldList: List<Any>, newList: List<Any>) : DiffUtil.Callback() {
        private val oldList: MutableList<Any> = mutableListOf()
        private val newList: MutableList<Any> = mutableListOf()

        init {
            this.oldList.addAll(oldList)
            this.newList.addAll(newList)

        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Rows of different classes never match. PurchaseItems match by id, and any other rows by
         * equals.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            if (oldItem.javaClass != newItem.javaClass)
                return false

            return if (oldItem is PurchaseItem && newItem is PurchaseItem) {
                oldItem.id == newItem.id
            } else {
                oldItem == newItem
            }
        }

        /**
         * Only the selection flag counts, so other changes to a PurchaseItem with the same id and
         * selection do not trigger a rebind. Non-product rows always count as unchanged.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            return if (oldItem is PurchaseItem && newItem is PurchaseItem) {
                oldItem.isSelected == newItem.isSelected
            } else {
                true
            }
        }

        /**
         * A selection change yields a payload bundle that lets the binder do a partial update.
         * Other cases fall back to DiffUtil's default null payload, which means a full rebind.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            return if (oldItem is PurchaseItem && newItem is PurchaseItem) {
                // 아이템 선택/미선택 여부가 바뀐경우
                if (oldItem.isSelected != newItem.isSelected)
                    PayloadBundle().createActionSelectedBundle(true)
                else
                    super.getChangePayload(oldItemPosition, newItemPosition)
            } else {
                super.getChangePayload(oldItemPosition, newItemPosition)
            }
        }

        class PayloadBundle {
            companion object {
                const val EXTRA_DATA_CHANGED = "data_changed"
            }

            /**
             * The Boolean is stored as a Serializable under EXTRA_DATA_CHANGED.
             */
            fun createActionSelectedBundle(isChange: Boolean): Bundle {
                return Bundle().apply {
                    putSerializable(EXTRA_DATA_CHANGED, isChange)
                }
            }
        }
    }

    /**
     * Vertical scrolling is off until setScrollEnabled(true) is called.
     */
    class MyGridLayoutManager(context: Context?, spanCount: Int) :
        GridLayoutManager(context, spanCount) {
        private var isScrollEnabled = false

        fun setScrollEnabled(flag: Boolean) {
            isScrollEnabled = flag
        }

        /**
         * Scrolls only when the flag is set and the grid itself allows vertical scrolling.
         */
        override fun canScrollVertically(): Boolean {
            //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
            return isScrollEnabled && super.canScrollVertically()
        }
    }
}
