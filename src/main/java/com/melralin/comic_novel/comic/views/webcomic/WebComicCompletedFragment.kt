/*
 * Shows a scrolling list of web comics for one tab, built from the state of a view model and drawn
 * through data binding. The tab type comes from the arguments set in newInstance. onResume asks
 * for data at most once until a shared view model reports a filter change made in another tab. A
 * filter dialog returns its choices through onActivityResult, which reloads the list and publishes
 * the change. The Binding adapters rebuild the rows (banner or placeholder, filter header, then
 * items) and choose which empty-state view to show.
 */
package com.melralin.comic_novel.comic.views.webcomic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralin.RequestState
import com.melralin.comic_novel.R
import com.melralin.comic_novel.comic.viewbinder.FakeTopBannerViewBinder
import com.melralin.comic_novel.comic.viewbinder.FakeTopBannerViewBinder.FakeTopBanner
import com.melralin.comic_novel.comic.viewbinder.TitleTotalFilterViewBinder
import com.melralin.comic_novel.comic.viewbinder.TitleTotalFilterViewBinder.Filter
import com.melralin.comic_novel.comic.viewbinder.TopBannerViewBinder
import com.melralin.comic_novel.comic.viewbinder.TopBannerViewBinder.Banner
import com.melralin.comic_novel.comic.viewbinder.WebComicCompletedViewBinder
import com.melralin.comic_novel.comic.viewbinder.WebComicCompletedViewBinder.CompletedModel
import com.melralin.comic_novel.comic.viewbinder.WebComicCompletedViewBinder.ItemCompletedClickListener
import com.melralin.comic_novel.comic.viewmodel.WebComicCompletedViewModel
import com.melralin.comic_novel.comic.viewmodel.WebComicCompletedViewModel.WebComicCompletedModel
import com.melralin.comic_novel.comic.views.dialog.FilterWeeklyDialog
import com.melralin.comic_novel.comic.views.dialog.FilterWeeklyDialogBundle
import com.melralin.comic_novel.databinding.FragmentWebComicCompletedBinding
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.enums.TargetType
import com.melralin.common.extension.dpToPx
import com.melralin.common.navigation.NavigateAction
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.common.widget.ComicoRefreshView
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.number.format
import com.dinuscxj.refresh.RecyclerRefreshLayout
import com.drakeet.multitype.MultiTypeAdapter

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebComicCompletedFragment : BaseFragment() {

    private lateinit var webComicCompletedBinding: FragmentWebComicCompletedBinding
    /**
     * Guards onResume so requestData runs only once. The shared filter observer clears it so that
     * the next resume fetches again.
     */
    private var isRequestData = false
    /**
     * Set in onViewCreated from the arguments. It is compared with the shared filter value to
     * decide whether this tab is out of date.
     */
    private var mType: WebComicItemTab? = null
    private var titleTotalFilterViewBinder: TitleTotalFilterViewBinder? = null

    private val webComicCompletedViewModel: WebComicCompletedViewModel by viewModel()

    private val changeFilterConfigShareViewModel: ChangeFilterWebComicConfigShareViewModel by sharedViewModel()

    /**
     * Only the very first request gets true. Every later request from onResume passes false.
     */
    private var firstRequestData = true

    override fun getViewModel(): BaseViewModel = webComicCompletedViewModel

    /**
     * Row types are registered in setupRecyclerView. The Binding adapters reach this same instance
     * by casting recyclerView.adapter, so the items binding needs setupRecyclerView to have run
     * first.
     */
    val mTypeAdapter: MultiTypeAdapter = MultiTypeAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        webComicCompletedBinding = FragmentWebComicCompletedBinding.inflate(inflater, container, false)
        webComicCompletedBinding.webComicCompleted = webComicCompletedViewModel
        webComicCompletedBinding.lifecycleOwner = viewLifecycleOwner
        return webComicCompletedBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getItemType throws when the argument is missing, so the fragment must be built with
        // newInstance.
        mType = getItemType(this)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // For example, the first resume requests with true and sets the flag. Later resumes skip
        // the request until the observer clears the flag.
        if (!isRequestData) {
            isRequestData = true
            webComicCompletedViewModel.requestData(firstRequestData)
            firstRequestData = false
        }
    }

    private fun initView() {
        setupRecyclerView()
        customSwipeRefreshView()
        // A filter change published by a tab of another type marks this tab as out of date. A
        // change that carries this tab's own type is ignored, because onActivityResult already
        // reloaded it.
        changeFilterConfigShareViewModel.changeFilter.observe(viewLifecycleOwner) {
            if (it != mType)
                isRequestData = false
        }
    }

    private fun customSwipeRefreshView() {
        // The refresh view is null when the fragment has no activity. The spinner is sized 40 by
        // 40 dp converted to pixels.
        webComicCompletedBinding.recyclerRefreshWebComicCompleted.setRefreshView(
                activity?.let { ComicoRefreshView(it) },
                ViewGroup.LayoutParams(40.dpToPx, 40.dpToPx))

        webComicCompletedBinding.recyclerRefreshWebComicCompleted.isNestedScrollingEnabled = true
        webComicCompletedBinding.recyclerRefreshWebComicCompleted.setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.FLOAT)
        // Starts with the spinner hidden.
        webComicCompletedBinding.recyclerRefreshWebComicCompleted.isRefreshing = false
    }

    private fun setupRecyclerView() {

        webComicCompletedBinding.rvWebComicCompleted.layoutManager = LinearLayoutManager(activity)
        webComicCompletedBinding.rvWebComicCompleted.setHasFixedSize(true)
        val divider = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(webComicCompletedBinding.rvWebComicCompleted.context, R.drawable.divider_list_main)
        if (dividerDrawable != null)
            divider.setDrawable(dividerDrawable)
        webComicCompletedBinding.rvWebComicCompleted.addItemDecoration(divider)
        // Removing the animator stops rows from animating when the list is replaced through the
        // diff in the items binding.
        webComicCompletedBinding.rvWebComicCompleted.itemAnimator = null
        // Each model class is bound to its own view binder here. The items binding must add only
        // these four classes: CompletedModel, FakeTopBanner, Filter and Banner. A click on a
        // completed item sends a navigation action that carries its titleId.
        mTypeAdapter.register(CompletedModel::class.java, WebComicCompletedViewBinder(object : ItemCompletedClickListener {
            override fun itemClick(completedModel: CompletedModel) {
                navigateTo(ChapterNavigateAction(completedModel.titleId))
            }
        }))

        mTypeAdapter.register(FakeTopBanner::class.java, FakeTopBannerViewBinder())
        // The binder is kept in a field so that onDestroyView can cancel its tooltip.
        titleTotalFilterViewBinder = TitleTotalFilterViewBinder(object : TitleTotalFilterViewBinder.IFilterClickListener {
            override fun showFilter() {
                showFilterDialog()
            }
        })
        // The non-null assertion holds because the field was assigned on the line before.
        mTypeAdapter.register(Filter::class.java, titleTotalFilterViewBinder!!)
        mTypeAdapter.register(Banner::class.java, TopBannerViewBinder(object : TopBannerViewBinder.ItemBannerClickListener {
            override fun itemClick(banner: Banner) {
                onTopBannerClick(banner)
            }
        }))
        webComicCompletedBinding.rvWebComicCompleted.adapter = mTypeAdapter
    }

    private fun onTopBannerClick(banner: Banner) {
        // Null deepLinkUrl and optionalParam are replaced through defaultEmpty. The banner target
        // is mapped to a TargetType, and banner.url is passed as it is.
        navigateTo(DeeplinkNavigateAction(defaultEmpty(banner.deepLinkUrl),
                TargetType.findTargetType(banner.target),
                banner.url,
                defaultEmpty(banner.optionalParam)))
    }

    fun showFilterDialog() {
        // The dialog is seeded with the view model's current filter data, so it opens with the
        // existing selection.
        val filterData = webComicCompletedViewModel.filterData
        val filterWeeklyDialog = FilterWeeklyDialog.newInstance(filterData)
        // The target fragment and request code send the dialog's result back to onActivityResult
        // below.
        filterWeeklyDialog.setTargetFragment(this, FILTER_WEB_COMIC_COMPLETED)
        filterWeeklyDialog.show(parentFragmentManager, "FilterWeeklyDialog")
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Results that are not RESULT_OK, carry another request code or have no intent are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == FILTER_WEB_COMIC_COMPLETED && intent != null) {
            val bundle = FilterWeeklyDialogBundle().getData(intent)
            webComicCompletedViewModel.requestWebComicCompletedWithFilter(bundle.selectedPublisher,
                    bundle.selectedSortBy)
            // Publishing this tab's type makes every tab of another type refetch on its next
            // resume.
            mType?.let {
                changeFilterConfigShareViewModel.updateChangeFilter(it)
            }
        }
    }

    data class ChapterNavigateAction(val titleId: Int) : NavigateAction.ToAction()
    data class DeeplinkNavigateAction(val linkUrl: String,
                                      val target: TargetType,
                                      val targetUrl: String,
                                      val optionalParam: String) : NavigateAction.ToAction()

    override fun onDestroyView() {
        /**
         * The tooltip is cancelled before super.onDestroyView tears down the view.
         */
        titleTotalFilterViewBinder?.cancelTooltip()
        super.onDestroyView()
    }

    companion object {
        private const val EXTRA_TYPE = "type"
        /**
         * This request code pairs the filter dialog with the check in onActivityResult.
         */
        private const val FILTER_WEB_COMIC_COMPLETED = 1003

        fun newInstance(type: WebComicItemTab) = WebComicCompletedFragment().apply {
            arguments = Bundle().apply {
                putSerializable(EXTRA_TYPE, type)
            }
        }

        fun getItemType(fragment: WebComicCompletedFragment): WebComicItemTab {
            val arguments = fragment.arguments
            if (arguments == null || !arguments.containsKey(EXTRA_TYPE)) {
                throw Exception("Missing type")
            }
            // Arguments stored by newInstance hold a WebComicItemTab, so the cast matches.
            return arguments.get(EXTRA_TYPE) as WebComicItemTab
        }
    }

    object Binding {
        @JvmStatic
        @BindingAdapter("items")
        fun setItemWebComicCompleted(recyclerView: RecyclerView, webComicCompletedModel: WebComicCompletedModel) {
            // Rows are built in a fixed order: a banner or its placeholder, then the filter
            // header, then the items.
            val itemList = arrayListOf<Any>()
            // While the banner is loading, a FakeTopBanner placeholder takes its place. After
            // that, a Banner row appears only if imageUrl is non-empty, and null target and param2
            // become values from defaultEmpty.
            if (webComicCompletedModel.bannerEntity.isLoading) {
                itemList.add(FakeTopBanner(1))
            } else {
                val imageUrl = webComicCompletedModel.bannerEntity.item?.imageUrl
                val param1 = webComicCompletedModel.bannerEntity.item?.param1
                val param2 = webComicCompletedModel.bannerEntity.item?.param2
                val target = webComicCompletedModel.bannerEntity.item?.target
                if (!imageUrl.isNullOrEmpty())
                    itemList.add(Banner(imageUrl, param1, defaultEmpty(target), defaultEmpty(param2)))
            }

            // The header is always added and shows the count of itemsFilter as text. For example,
            // 12 filtered items give "12".
            itemList.add(Filter(webComicCompletedModel.itemsFilter.size.toString(),
                    webComicCompletedModel.isFilter(),
                    webComicCompletedModel.showToolTip))
            // Item rows are added only on SUCCESS. In any other state the list holds just the
            // banner and header rows.
            if (webComicCompletedModel.requestState === RequestState.SUCCESS) {
                itemList.addAll(webComicCompletedModel.itemsFilter.map {
                    // The formatted likeCount fills two constructor arguments.
                    CompletedModel(it.thumbnailUrl, it.description, it.subject, it.author,
                            it.likeCount.format(), it.status, it.titleId, it.freeChargeStatus, it.likeCount.format()
                            , it.isFullCharge, it.discount, it.isAdultMContent)
                })
            }

            (recyclerView.adapter as MultiTypeAdapter).notifyWithDiffUtil(itemList)
        }

        @JvmStatic
        @BindingAdapter("visibilityDataNotFound")
        fun setVisibilityDataNotFound(view: LinearLayout, webComicCompletedModel: WebComicCompletedModel) {
            // This view can show only once a request has finished with SUCCESS or ERROR. In any
            // other state it is hidden.
            if (webComicCompletedModel.requestState === RequestState.SUCCESS || webComicCompletedModel.requestState === RequestState.ERROR) {
                // It shows when there are no items and no filter is active. The filter-not-found
                // adapter below covers the filtered case, so at most one of the two views is
                // visible.
                if (webComicCompletedModel.isEmpty() && !webComicCompletedModel.isFilter()) {
                    val imageUrl = webComicCompletedModel.bannerEntity.item?.imageUrl
                    // When a banner image exists, the view is moved down so that it sits below the
                    // banner and header.
                    if (!imageUrl.isNullOrEmpty()) {
                        view.layoutParams = getLayoutParams(view.context)
                    }
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }
            } else {
                view.visibility = View.GONE
            }
        }

        @JvmStatic
        @BindingAdapter("visibilityDataFilterNotFound")
        fun setVisibilityDataFilterNotFound(view: LinearLayout, webComicCompletedModel: WebComicCompletedModel) {
            if (webComicCompletedModel.requestState === RequestState.SUCCESS || webComicCompletedModel.requestState === RequestState.ERROR) {
                // Same state check as above, but this view shows only when a filter is active and
                // the result is empty.
                if (webComicCompletedModel.isEmpty() && webComicCompletedModel.isFilter()) {
                    val imageUrl = webComicCompletedModel.bannerEntity.item?.imageUrl
                    if (!imageUrl.isNullOrEmpty()) {
                        view.layoutParams = getLayoutParams(view.context)
                    }
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }
            } else {
                view.visibility = View.GONE
            }
        }

        private fun getLayoutParams(context: Context): RelativeLayout.LayoutParams {
            // The top margin is the sum of the height_top_banner_comic_novel and dp_40 dimensions,
            // cut to an int. For example, 150.5 and 40.0 give 190.5, so the margin is 190 px. The
            // returned params are RelativeLayout params, so the views passed in are expected to
            // sit inside a RelativeLayout.
            return RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).also {
                it.setMargins(0, (context.resources.getDimension(R.dimen.height_top_banner_comic_novel)
                        + context.resources.getDimension(R.dimen.dp_40)).toInt(), 0, 0)
            }
        }
    }
}
