/*
 * Shows the coupon list through data binding and drives it from CouponListViewModel. onResume
 * loads the coupons and onPause stops the view model's requests, while observers set up in
 * onViewCreated pass its results on. Two view models scoped to the activity link this tab to the
 * rest of the coupon screen. CouponSharedViewModel asks this tab for reloads and receives app-bar
 * and history-refresh signals, and CouponLoadingShareViewModel receives the loading state. Using a
 * coupon always passes through a confirmation pop-up before its type picks one of three paths.
 */
package com.melralin.coupon.views.tabs.couponList

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.enums.CouponType
import com.melralin.common.enums.Platform
import com.melralin.common.extension.DialogPositiveCallback
import com.melralin.common.extension.getResource
import com.melralin.common.extension.getUseCouponContent
import com.melralin.common.extension.showCouponPopUp
import com.melralin.common.extension.showOKAlertDialog
import com.melralin.common.navigation.NavigateAction
import com.melralin.common.ui.common.view.TypeFaceProvider
import com.melralin.common.utils.DateUtils
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.coupon.CouponActivity
import com.melralin.coupon.R
import com.melralin.coupon.databinding.FragmentCouponListBinding
import com.melralin.coupon.models.CouponItem
import com.melralin.coupon.views.CouponDividerDecorator
import com.melralin.coupon.views.CouponItemListener
import com.melralin.coupon.views.CouponSharedViewModel
import com.melralin.coupon.views.tabs.CouponLoadingShareViewModel
import com.melralin.navigation.topup.TopUpNavigator
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The coupon box tab: the user's coupons, sorted by date or priority. A coin coupon is used here,
 * a discount coupon opens the top-up that it pays for, and a gacha coupon goes back to the main
 * screen, which plays the premium gacha.
 */
class CouponListFragment : BaseFragment() {

    companion object {
        fun newInstance() = CouponListFragment()
    }

    /**
     * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mCouponListBinding: FragmentCouponListBinding

    private val mCouponListViewModel: CouponListViewModel by viewModel()

    /**
     * Held by the fragment rather than its view. setupRecyclerView registers the coupon binder on
     * it and attaches it to the list.
     */
    private val couponListAdapter = MultiTypeAdapter()

    /**
     * Scoped to the host activity, so the other tabs get the same instance. It must first be read
     * while attached, because activity is cast to ViewModelStoreOwner.
     */
    private val couponSharedViewModel: CouponSharedViewModel by sharedViewModel<CouponSharedViewModel>(
        from = { activity as ViewModelStoreOwner },
    )

    private val couponLoadingShareViewModel: CouponLoadingShareViewModel by sharedViewModel<CouponLoadingShareViewModel>(
        from = { activity as ViewModelStoreOwner },
    )

    private val topUpNavigator: TopUpNavigator by inject()

    private val typeFaceProvider: TypeFaceProvider by inject()

    override fun getViewModel(): BaseViewModel = mCouponListViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mCouponListBinding =
            FragmentCouponListBinding.inflate(inflater, container, false).apply {
                couponListViewModel = mCouponListViewModel
                // Lets the binding's LiveData expressions follow the view's lifecycle rather than
                // the fragment's.
                lifecycleOwner = viewLifecycleOwner
                // The screen height in dp is pixels divided by density, for example 1920 px at
                // density 3 gives 640. It is handed to the layout through the binding.
                context?.let {
                    it.resources.displayMetrics.let { metrics ->
                        this.screenHeight = (metrics.heightPixels / metrics.density)
                    }
                }
            }

        return mCouponListBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupEvent()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is fetched again each time the tab comes back into
        // view, not only when it is first created.
        mCouponListViewModel.getCoupons()
    }

    override fun onPause() {
        super.onPause()
        // The remaining counts are polled only while the tab is shown.
        mCouponListViewModel.stopRequests()
    }

    private fun setupEvent() {
        // Only true triggers a reload, and the flag is not reset here. A view recreated while the
        // value is still true therefore reloads again, because LiveData hands new observers the
        // latest value.
        couponSharedViewModel.isNeedUpdatedListCoupon.observe(viewLifecycleOwner) {
            if (it) {
                mCouponListViewModel.getCoupons()
            }
        }

        mCouponListViewModel.errorState.observe(viewLifecycleOwner) { failure ->
            handlerFailure(failure)
        }

        // Only true is forwarded. A false or null value leaves the shared app-bar state as it was.
        mCouponListViewModel.isExpandAppBar.observe(viewLifecycleOwner) { isExpand ->
            if (isExpand.defaultFalse()) {
                couponSharedViewModel.setExpandAppBar(true)
            }
        }

        // Mirrors this tab's loading flag into the activity-wide loading state.
        mCouponListViewModel.isLoading.observe(viewLifecycleOwner) { refreshing ->
            couponLoadingShareViewModel.updateStatusLoading(refreshing)
        }

        // The reminder is set for the coupon that expires first, 5 hours before it expires.
        mCouponListViewModel.coupons.observe(viewLifecycleOwner) { coupons ->
            coupons.minOfOrNull { it.expiredTime }?.let { expiredTime ->
                val delayTime = DateUtils.getDelayTimeToNearlyExpiredCoupon(expiredTime)
                // For example, a coupon expiring in 10 hours gives a delay of 5 hours. One
                // expiring in 6 hours gives 0, so no reminder is requested. An empty list has no
                // minimum and sends nothing. Every new coupons value sends the action again.
                if (delayTime > 0) {
                    navigateTo(ExpiredCouponNotiNavigateAction(delayTime))
                }
            }
        }

        // A non-null item means a coupon was used, so the history tab is told to refresh. Null is
        // ignored.
        mCouponListViewModel.useCouponState.observe(viewLifecycleOwner) { couponItem ->
            if (couponItem != null) {
                couponSharedViewModel.setNeedUpdatedHistory(true)
            }
        }

        // Each id the view model emits opens the top-up for that coupon box. While no activity is
        // attached, the value is dropped.
        mCouponListViewModel.validateCouponDiscount.observe(viewLifecycleOwner) { couponBoxId ->
            activity?.let { topUpNavigator.openTopUpCoupon(it, couponBoxId) }
        }
    }

    private fun setupRecyclerView() {
        mCouponListBinding.rvCouponItems.layoutManager = LinearLayoutManager(activity)
        // Tells RecyclerView that adapter changes don't change its own size, so it can skip laying
        // itself out again on updates.
        mCouponListBinding.rvCouponItems.setHasFixedSize(true)
        mCouponListBinding.rvCouponItems.addItemDecoration(CouponDividerDecorator())

        // Grabbing goes straight to the view model, while using first asks for confirmation in a
        // pop-up.
        couponListAdapter.register(CouponItem::class.java, CouponItemViewBinder(object : CouponItemListener {
            override fun grabCoupon(item: CouponItem) {
                mCouponListViewModel.grabCoupon(item)
            }

            override fun useCoupon(item: CouponItem) {
                showUseCouponPopUp(item)
            }
        }))

        mCouponListBinding.rvCouponItems.adapter = couponListAdapter
    }

    private fun showUseCouponPopUp(item: CouponItem) {
        // A detached fragment shows no pop-up, since the highlight colour needs a context.
        val ctx = context ?: return
        // The coupon type builds the body text from the coupon's value, highlighted in red and the
        // bold typeface. No negative callback is passed, so cancelling does nothing.
        showCouponPopUp(
            couponName = item.name,
            contentStr = item.type.getUseCouponContent(
                ContextCompat.getColor(ctx, R.color.c_f40009),
                item.value,
                typeFaceProvider.getBoldTypeface()
            ),
            couponExpired = item.expiredTimeStr,
            imageResource = item.type.getResource(),
            posButtonCallback = object : DialogPositiveCallback {
                override fun onPositiveClicked() {
                    useCoupon(item)
                }
            },
            negButtonCallback = null
        )
    }

    private fun useCoupon(item: CouponItem) {
        // A discount coupon is only validated here, with the platform name, and the top-up opens
        // later when validateCouponDiscount emits. A gacha coupon is handed back to the caller,
        // and every other type is used at once.
        when (item.type) {
            CouponType.DISCOUNT_COIN -> {
                mCouponListViewModel.validateCouponDiscount(item.id, Platform.getName())
            }
            CouponType.GACHA -> {
                // The main screen plays the gacha; its first draw uses the coupon.
                activity?.let {
                    // RESULT_OK carries the gacha id and the coupon id to whoever started
                    // CouponActivity. Finishing closes the whole coupon screen, not just this tab.
                    it.setResult(
                        Activity.RESULT_OK,
                        Intent()
                            .putExtra(CouponActivity.gachaResultId, item.gachaId)
                            .putExtra(CouponActivity.gachaResultCouponId, item.id)
                    )
                    it.finish()
                }
            }
            else -> mCouponListViewModel.useCoupon(item)
        }
    }

    private fun handlerFailure(failure: Failure) {
        // Server errors show the server's own message, or an empty one when it sent none. Network
        // errors and every other failure show fixed strings.
        when (failure) {
            is Failure.ServerError -> {
                this.showOKAlertDialog(
                    message = failure.errorMsg.defaultEmpty(),
                    pBtnTitle = getString(R.string.OK)
                )
            }
            is Failure.NetworkError -> {
                this.showOKAlertDialog(
                    message = getString(R.string.coupon_error_network_unstable),
                    pBtnTitle = getString(R.string.OK)
                )
            }
            else -> {
                this.showOKAlertDialog(
                    message = getString(R.string.coupon_error_msg),
                    pBtnTitle = getString(R.string.OK)
                )
            }
        }
    }

    /**
     * Asks the host to remind the user of the coupon that expires first, after delayTime ms.
     */
    data class ExpiredCouponNotiNavigateAction(val delayTime: Long) : NavigateAction.ToAction()
}
