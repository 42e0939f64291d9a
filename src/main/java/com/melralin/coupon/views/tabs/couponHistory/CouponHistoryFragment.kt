/*
 * Shows the coupon history list and passes its state on to models shared through the hosting
 * activity. The history view model refetches on every resume, and again whenever the shared model
 * signals that history needs updating. Its loading, app bar and error LiveData are either
 * forwarded to the activity-scoped models or shown as OK dialogs. onCreateView must run before
 * onViewCreated, because the recycler setup uses the binding it assigns.
 */
package com.melralin.coupon.views.tabs.couponHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.extension.showOKAlertDialog
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.coupon.R
import com.melralin.coupon.databinding.FragmentCouponHistoryBinding
import com.melralin.coupon.models.CouponItem
import com.melralin.coupon.views.CouponDividerDecorator
import com.melralin.coupon.views.CouponSharedViewModel
import com.melralin.coupon.views.tabs.CouponLoadingShareViewModel
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CouponHistoryFragment : BaseFragment() {

    companion object {
        fun newInstance() = CouponHistoryFragment()
    }

    private lateinit var mCouponHistoryBinding: FragmentCouponHistoryBinding

    private val mCouponHistoryViewModel: CouponHistoryViewModel by viewModel()

    private val couponHistoryAdapter = MultiTypeAdapter()

    /**
     * Scoped to the host activity, so other fragments of that activity see the same instance; the
     * cast throws if no activity is attached when this is first read.
     */
    private val couponSharedViewModel: CouponSharedViewModel by sharedViewModel<CouponSharedViewModel>(
        from = { activity as ViewModelStoreOwner },
    )

    private val couponLoadingShareViewModel: CouponLoadingShareViewModel by sharedViewModel<CouponLoadingShareViewModel>(
        from = { activity as ViewModelStoreOwner },
    )

    override fun getViewModel(): BaseViewModel = mCouponHistoryViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout gets the view model and the screen height in density-independent units, for
        // example 2400 px at density 3.0 gives 800; with a null context, screenHeight is left
        // unset.
        mCouponHistoryBinding =
            FragmentCouponHistoryBinding.inflate(inflater, container, false).apply {
                couponHistoryViewModel = mCouponHistoryViewModel
                // Tying bindings to the view lifecycle stops LiveData updates once the view is
                // destroyed, even if the fragment lives on.
                lifecycleOwner = viewLifecycleOwner
                context?.let {
                    it.resources.displayMetrics.let { metrics ->
                        this.screenHeight = (metrics.heightPixels / metrics.density)
                    }
                }
            }

        return mCouponHistoryBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupEvent()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the first one after onViewCreated, so a list already
        // shown is refreshed each time the fragment returns.
        mCouponHistoryViewModel.getCouponHistories()
    }

    private fun setupEvent() {
        couponSharedViewModel.isNeedUpdatedHistory.observe(viewLifecycleOwner, Observer {
            // Only true triggers a reload; false is ignored.
            if (it) {
                mCouponHistoryViewModel.getCouponHistories()
            }
        })

        mCouponHistoryViewModel.errorState.observe(viewLifecycleOwner, Observer { failure ->
            handlerFailure(failure)
        })

        mCouponHistoryViewModel.isExpandAppBar.observe(viewLifecycleOwner) { isExpand ->
            if (isExpand.defaultFalse()) {
                couponSharedViewModel.setExpandAppBar(true)
            }
        }

        mCouponHistoryViewModel.isLoading.observe(viewLifecycleOwner, Observer { refreshing ->
            couponLoadingShareViewModel.updateStatusLoading(refreshing)
        })
    }

    private fun setupRecyclerView() {
        mCouponHistoryBinding.rvCouponHistories.layoutManager = LinearLayoutManager(activity)
        // Declares that content changes do not resize the RecyclerView itself, which lets it skip
        // relayout of its own bounds.
        mCouponHistoryBinding.rvCouponHistories.setHasFixedSize(true)
        mCouponHistoryBinding.rvCouponHistories.addItemDecoration(CouponDividerDecorator())

        val itemBinder = CouponHistoryItemViewBinder()
        // Every CouponItem in the adapter's list is drawn by this binder.
        couponHistoryAdapter.register(CouponItem::class.java, itemBinder)

        mCouponHistoryBinding.rvCouponHistories.adapter = couponHistoryAdapter
    }

    private fun handlerFailure(failure: Failure) {
        // Server errors show the server's own message; network errors and every other failure show
        // fixed strings, each with an OK button.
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
}
