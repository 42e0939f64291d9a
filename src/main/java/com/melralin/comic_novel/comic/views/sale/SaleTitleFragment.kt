/*
 * Shows a scrolling list of sale titles and package banners, driven by a Koin-supplied view model
 * through Android data binding. onCreateView inflates the layout and hands it the view model and
 * the view's lifecycle owner, so layout expressions can call the static adapters in Binding
 * whenever the sale model changes. Those adapters flatten the model into banner, header and title
 * rows for the multi-type adapter built in setupRecyclerView, and show or hide the not-found view.
 * Row and banner clicks become navigation actions passed to navigateTo, and data is requested only
 * on the first onResume.
 */
package com.melralin.comic_novel.comic.views.sale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralin.RequestState
import com.melralin.comic_novel.R
import com.melralin.comic_novel.comic.viewbinder.SalePackageViewBinder
import com.melralin.comic_novel.comic.viewbinder.SaleTitleHeaderViewBinder
import com.melralin.comic_novel.comic.viewbinder.SaleTitleViewBinder
import com.melralin.comic_novel.comic.viewmodel.SaleTitleViewModel
import com.melralin.comic_novel.databinding.FragmentSaleTitleBinding
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.extension.dpToPx
import com.melralin.common.navigation.NavigateAction
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.common.widget.ComicoRefreshView
import com.melralin.common_jvm.extension.date.formatDateSale
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.number.format
import com.melralin.domain.entities.TitleLevel
import com.dinuscxj.refresh.RecyclerRefreshLayout
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class SaleTitleFragment : BaseFragment() {
    companion object {
        fun newInstance() = SaleTitleFragment()
    }

    /**
     * Assigned in onCreateView; initView and the other helpers read it, so they must run only
     * after that.
     */
    private lateinit var fragmentSaleTitleBinding: FragmentSaleTitleBinding

    private val saleTitleViewModel: SaleTitleViewModel by viewModel()
    override fun getViewModel(): BaseViewModel = saleTitleViewModel

    // * Prevent another new request data
    private var isRequestData = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        fragmentSaleTitleBinding = FragmentSaleTitleBinding.inflate(inflater, container, false)
            .apply {
                saleModel = saleTitleViewModel
                // Tying the binding to the view's lifecycle rather than the fragment's means bound
                // observable data updates the layout only while this view exists.
                lifecycleOwner = viewLifecycleOwner
            }
        return fragmentSaleTitleBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // The flag is never reset in this class, so coming back to the screen or recreating the
        // view on the same fragment instance does not fetch again.
        if (!isRequestData) {
            isRequestData = true
            saleTitleViewModel.requestData()
        }
    }

    private fun initView() {
        setupRecyclerView()
        customSwipeRefreshView()
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(activity)
        fragmentSaleTitleBinding.rvSaleTitle.layoutManager = linearLayoutManager
        // Adapter updates do not change the list's own size, so the list can skip re-measuring
        // itself when rows change.
        fragmentSaleTitleBinding.rvSaleTitle.setHasFixedSize(true)

        // Custom Adapter
        val multiTypeAdapter = MultiTypeAdapter().apply {
            // Binders are keyed by model class, so setItemSaleTitle must emit only these three
            // model types; a row of any other class has no binder here.
            register(
                SaleTitleViewBinder.SaleModel::class.java,
                SaleTitleViewBinder(object : SaleTitleViewBinder.ItemSaleClickListener {
                    override fun itemClick(saleModel: SaleTitleViewBinder.SaleModel) {
                        navigateTo(ChapterNavigateAction(saleModel.titleId, saleModel.titleLevel))
                    }
                })
            )
            val salePackageViewBinder = SalePackageViewBinder().apply {
                // Observing with viewLifecycleOwner stops banner click delivery once the view is
                // destroyed, so a stale click cannot reach navigateTo.
                itemClickLiveData.observe(viewLifecycleOwner) {
                    onTopBannerClick(it)
                }
            }
            register(
                SalePackageViewBinder.SalePackageModel::class.java,
                salePackageViewBinder
            )
            register(
                SaleTitleHeaderViewBinder.SaleTitleHeaderModel::class.java,
                SaleTitleHeaderViewBinder()
            )
        }
        fragmentSaleTitleBinding.rvSaleTitle.adapter = multiTypeAdapter
    }

    private fun customSwipeRefreshView() {
        with(fragmentSaleTitleBinding) {
            // The custom refresh indicator is 40dp square; if the fragment has no activity, null
            // is passed instead of a view.
            recyclerRefreshSaleTitle.setRefreshView(
                activity?.let { ComicoRefreshView(it) },
                ViewGroup.LayoutParams(40.dpToPx, 40.dpToPx)
            )
            recyclerRefreshSaleTitle.isNestedScrollingEnabled = true
            recyclerRefreshSaleTitle.refreshStyle = RecyclerRefreshLayout.RefreshStyle.FLOAT
            // Starts in the idle state so no spinner shows before any data is requested.
            recyclerRefreshSaleTitle.isRefreshing = false
        }
    }

    private fun onTopBannerClick(salePackageItem: SalePackageViewBinder.SalePackageItem) {
        navigateTo(DeeplinkNavigateAction(salePackageItem.packageId, salePackageItem.isComicPackage))
    }

    /**
     * Carries the title id and level that the navigation handler uses to open a title;
     * DeeplinkNavigateAction does the same for a package.
     */
    data class ChapterNavigateAction(val titleId: Int, val titleLevel: TitleLevel) : NavigateAction.ToAction()

    data class DeeplinkNavigateAction(val packageId: Int, val isComicPackage: Boolean) : NavigateAction.ToAction()

    object Binding {

        @JvmStatic
        @BindingAdapter("items")
        fun setItemSaleTitle(
            recyclerView: RecyclerView,
            saleModel: SaleTitleViewModel.SaleModel
        ) {
            // Rows are built in a fixed order: one banner row if the package list is non-empty,
            // then a header row and one row per item if the item list is non-empty. With 2
            // packages and 3 items that gives 1 + 1 + 3 = 5 rows. Any state other than SUCCESS
            // leaves the list empty, which clears the displayed rows. The cast below relies on
            // setupRecyclerView having set a MultiTypeAdapter, and the diff update changes only
            // the rows that differ.
            val result = mutableListOf<Any>()
            if (saleModel.requestState == RequestState.SUCCESS) {
                val topBanners = saleModel.item?.packageList.defaultEmpty()
                if (topBanners.isNotEmpty()) {
                    result.add(
                        SalePackageViewBinder.SalePackageModel(
                            SalePackageViewBinder.Binding.buildItems(topBanners),
                            saleModel.item?.subjectPackage.defaultEmpty()
                        )
                    )
                }

                val items = saleModel.item?.itemList.defaultEmpty()
                if (items.isNotEmpty()) {
                    result.add(SaleTitleHeaderViewBinder.SaleTitleHeaderModel(saleModel.item?.subject.defaultEmpty()))
                    val saleListModel = items.map { saleItemModel ->
                        SaleTitleViewBinder.SaleModel(
                            saleItemModel.thumbnailUrl,
                            saleItemModel.description,
                            saleItemModel.subject,
                            saleItemModel.author,
                            saleItemModel.likeCount.format(),
                            saleItemModel.status,
                            saleItemModel.titleId,
                            if (saleItemModel.dateExpired != null) {
                                // The expiry message is built only when dateExpired is non-null;
                                // otherwise the row gets an empty string.
                                recyclerView.context.getString(
                                    R.string.msg_sale_discount_expire,
                                    saleItemModel.dateExpired.formatDateSale()
                                )
                            } else {
                                ""
                            },
                            saleItemModel.disCount,
                            saleItemModel.titleLevel
                        )
                    }
                    result.addAll(saleListModel)
                }
            }
            (recyclerView.adapter as MultiTypeAdapter).notifyWithDiffUtil(result)
        }

        @JvmStatic
        @BindingAdapter("visibilityDataNotFound")
        fun setVisibilityDataNotFound(
            view: LinearLayout,
            saleModel: SaleTitleViewModel.SaleModel
        ) {
            // Shown only after loading has finished, with either success or error, and the model
            // reports itself empty; while loading, or in any other state, it is hidden.
            if ((saleModel.requestState == RequestState.SUCCESS || saleModel.requestState == RequestState.ERROR) &&
                saleModel.isEmpty()
            ) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }
}
