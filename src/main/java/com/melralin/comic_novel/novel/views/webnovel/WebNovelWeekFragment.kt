/*
 * Shows one weekly web-novel list tab as a single RecyclerView fed by a MultiTypeAdapter, with a
 * banner row, a filter header row and the novel rows. The fragment reads its tab from the
 * arguments, asks the view model for data on the first resume, and the data binding adapters in
 * Binding rebuild the adapter list and toggle the empty-state views whenever the bound model
 * changes. Picking a filter opens a dialog whose result returns through onActivityResult, reloads
 * this tab with the filter and publishes the tab to a shared view model. Other tabs watching that
 * shared value clear their isRequestData flag, so they fetch again on their next resume.
 */
package com.melralin.comic_novel.novel.views.webnovel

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
import com.melralin.comic_novel.comic.viewbinder.TitleTotalFilterViewBinder
import com.melralin.comic_novel.comic.viewbinder.TopBannerViewBinder
import com.melralin.comic_novel.comic.views.dialog.FilterWeeklyDialog
import com.melralin.comic_novel.comic.views.dialog.FilterWeeklyDialogBundle
import com.melralin.comic_novel.comic.views.webcomic.WebComicCompletedFragment
import com.melralin.comic_novel.databinding.FragmentWebNovelWeekBinding
import com.melralin.comic_novel.novel.viewbinder.WebNovelWeekViewBinder
import com.melralin.comic_novel.novel.viewmodel.WebNovelWeekViewModel
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.enums.TargetType
import com.melralin.common.extension.dpToPx
import com.melralin.common.navigation.NavigateAction
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.common.widget.ComicoRefreshView
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.extension.number.format
import com.dinuscxj.refresh.RecyclerRefreshLayout
import com.drakeet.multitype.MultiTypeAdapter

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebNovelWeekFragment : BaseFragment() {

    companion object {
        private const val EXTRA_TYPE = "type"
        /**
         * Request code that links the filter dialog's result back to onActivityResult; both sides
         * must use this same value.
         */
        private const val FILTER_WEB_NOVEL_WEEK = 1002

        fun newInstance(type: WebNovelItemTab): WebNovelWeekFragment {
            val fragment = WebNovelWeekFragment()
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Throws when the arguments or the type key are missing, so the fragment must be created
         * through newInstance.
         */
        fun getItemType(fragment: WebNovelWeekFragment): WebNovelItemTab {
            val args = fragment.arguments
            return if (args != null && args.containsKey(EXTRA_TYPE)) {
                args[EXTRA_TYPE] as WebNovelItemTab
            } else throw Exception("Missing type")
        }
    }


    /**
     * DataBinding
     */
    private lateinit var webNovelWeekBinding: FragmentWebNovelWeekBinding

    /**
     * Kept as a field so onDestroyView can cancel its tooltip.
     */
    private var titleTotalFilterViewBinder: TitleTotalFilterViewBinder? = null


    /**
     * Guards onResume so each resume does not fetch again; only the shared filter observer resets
     * it to false.
     */
    private var isRequestData: Boolean = false
    /**
     * True only for the first request this fragment instance makes, and passed to the view model
     * with it.
     */
    private var firstRequestData: Boolean = true

    private var mType: WebNovelItemTab? = null

    override fun getViewModel(): BaseViewModel = webNovelWeekViewModel

    /**
     * ViewModel
     */
    private val webNovelWeekViewModel: WebNovelWeekViewModel by viewModel()
    private val changeFilterConfigShareViewModel: ChangeFilterWebNovelConfigShareViewModel by sharedViewModel()

    val mTypeAdapter = MultiTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mType = getItemType(this)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        webNovelWeekBinding = FragmentWebNovelWeekBinding.inflate(inflater, container, false)
        webNovelWeekBinding.webNovelWeek = webNovelWeekViewModel
        webNovelWeekBinding.lifecycleOwner = viewLifecycleOwner
        return webNovelWeekBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        if (!isRequestData) {
            isRequestData = true
            // If mType is null nothing is fetched, but the flag is still set, so later resumes
            // will not retry.
            mType?.let { webNovelWeekViewModel.requestData(it, firstRequestData) }
            firstRequestData = false
        }
    }

    private fun initView() {
        setupRecyclerView()
        customSwipeRefreshView()
        // A filter change made in another tab publishes that tab's type; when it differs from this
        // tab, this tab's data is marked stale and is fetched again on the next onResume.
        changeFilterConfigShareViewModel.changeFilter.observe(viewLifecycleOwner) {
            if (it != mType) {
                isRequestData = false
            }
        }
    }

    private fun customSwipeRefreshView() {
        webNovelWeekBinding.recyclerRefreshWebNovelWeek.apply {
            setRefreshView(
                activity?.let { ComicoRefreshView(it) },
                ViewGroup.LayoutParams(40.dpToPx, 40.dpToPx)
            )
            setNestedScrollingEnabled(true)
            setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.FLOAT)
        }
        // Starts with the refresh indicator hidden.
        webNovelWeekBinding.recyclerRefreshWebNovelWeek.setRefreshing(false)
    }

    private fun setupRecyclerView() {
        // Setup LayoutManager
        val layoutManager = LinearLayoutManager(activity)
        webNovelWeekBinding.rvWebComicWeek.layoutManager = layoutManager
        webNovelWeekBinding.rvWebComicWeek.setHasFixedSize(true)
        val decoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(
            webNovelWeekBinding.rvWebComicWeek.context,
            R.drawable.divider_list_main
        )?.let { decoration.setDrawable(it) }
        webNovelWeekBinding.rvWebComicWeek.addItemDecoration(decoration)
        // With no item animator, items do not animate when the list is swapped on each model
        // update.
        webNovelWeekBinding.rvWebComicWeek.itemAnimator = null
        mTypeAdapter.register(
            FakeTopBannerViewBinder.FakeTopBanner::class.java,
            FakeTopBannerViewBinder()
        )
        // Register ViewBinder
        mTypeAdapter.register(WebNovelWeekViewBinder.WeekModel::class.java,
            WebNovelWeekViewBinder(object : WebNovelWeekViewBinder.ItemWeekClickListener {
                override fun itemClick(weekModel: WebNovelWeekViewBinder.WeekModel) {
                    navigateTo(ChapterNavigateAction(weekModel.titleId))
                }
            })
        )
        titleTotalFilterViewBinder = TitleTotalFilterViewBinder(object : TitleTotalFilterViewBinder.IFilterClickListener {
            override fun showFilter() {
                showFilterDialog()
            }
        })
        // The not-null assertion holds because the field is assigned on the line just above.
        mTypeAdapter.register(TitleTotalFilterViewBinder.Filter::class.java, titleTotalFilterViewBinder!!)
        mTypeAdapter.register(TopBannerViewBinder.Banner::class.java, TopBannerViewBinder(object : TopBannerViewBinder.ItemBannerClickListener {
            override fun itemClick(banner: TopBannerViewBinder.Banner) {
                onTopBannerClick(banner)
            }
        }))
        webNovelWeekBinding.rvWebComicWeek.adapter = mTypeAdapter
    }

    /**
     * Turns banner fields into a deeplink navigation action, with an empty string standing in for
     * a missing deeplink or optional parameter; the target string is mapped to a TargetType.
     */
    private fun onTopBannerClick(banner: TopBannerViewBinder.Banner) {
        val deeplink = banner.deepLinkUrl.defaultEmpty()
        val targetUrl = banner.url
        val targetType = TargetType.findTargetType(banner.target)
        val optionalParam = banner.optionalParam.defaultEmpty()
        navigateTo(WebComicCompletedFragment.DeeplinkNavigateAction(deeplink, targetType, targetUrl, optionalParam))

    }

    fun showFilterDialog() {
        FilterWeeklyDialog.newInstance(webNovelWeekViewModel.getFilterData()).also {
            // The target fragment and request code route the dialog's OK result to
            // onActivityResult here.
            it.setTargetFragment(this, FILTER_WEB_NOVEL_WEEK)
            it.show(parentFragmentManager, "FilterWeeklyDialog")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with another code, a cancel, or null data are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == FILTER_WEB_NOVEL_WEEK) {
            data?.let { intentData ->
                FilterWeeklyDialogBundle().getData(intentData).let {
                    // Reloads this tab with the selected publisher and sort order, then announces
                    // this tab's type so sibling tabs reset their fetch flag.
                    webNovelWeekViewModel.requestWebNovelWeeklyWithFilter(it.selectedPublisher, it.selectedSortBy)
                    mType?.let{
                        changeFilterConfigShareViewModel.updateChangeFilter(it)
                    }
                }
            }
        }
    }

    data class ChapterNavigateAction(val titleId: Int) : NavigateAction.ToAction()
    data class DeeplinkNavigateAction(
        val linkUrl: String,
        val target: TargetType,
        val targetUrl: String,
        val optionalParam: String
    ) : NavigateAction.ToAction()

    /**
     * object Binding
     */
    object Binding {
        @BindingAdapter("items")
        @JvmStatic
        fun setItemWebComicWeek(recyclerView: RecyclerView, webNovelWeekModel: WebNovelWeekViewModel.WebNovelWeekModel) {
            val itemList = mutableListOf<Any>()
            webNovelWeekModel.banner.apply {
                // While the banner is loading, a placeholder row with a fixed id holds its place;
                // once loaded, a banner is added only if its image URL is not null or empty.
                if (isLoading) {
                    itemList.add(FakeTopBannerViewBinder.FakeTopBanner(id = 1))
                } else {
                    val image = item?.imageUrl
                    val deeplink = item?.param1
                    val optionalParam = item?.param2.defaultEmpty()
                    val target = item?.target.defaultEmpty()
                    if (!image.isNullOrEmpty()) {
                        itemList.add(TopBannerViewBinder.Banner(image, deeplink, target, optionalParam))
                    }
                }

            }
            // The filter header row is always present, and a null total count shows as "0".
            itemList.add(
                TitleTotalFilterViewBinder.Filter(
                    webNovelWeekModel.item?.totalCount.defaultZero().toString(),
                    webNovelWeekModel.isFilter,
                    webNovelWeekModel.showToolTip
                )
            )

            // Novel rows appear only on SUCCESS, so ERROR or loading states show just the banner
            // and header rows.
            if (webNovelWeekModel.requestState == RequestState.SUCCESS) {
                val weekWebNovels = webNovelWeekModel.item?.itemList.defaultEmpty().map { item ->
                    WebNovelWeekViewBinder.WeekModel(
                        item.thumbnailUrl,
                        item.description,
                        item.subject,
                        item.author,
                        item.likeCount.format(),
                        item.status,
                        item.titleId,
                        item.likeCount.format(),
                        item.freeChargeStatus,
                        item.isFullCharge,
                        item.discount
                    )
                }
                itemList.addAll(weekWebNovels)
            }
            (recyclerView.adapter as MultiTypeAdapter).notifyWithDiffUtil(itemList)

        }

        @JvmStatic
        @BindingAdapter("visibilityDataNotFound")
        fun setVisibilityDataNotFound(view: LinearLayout, webNovelWeekModel: WebNovelWeekViewModel.WebNovelWeekModel) {
            // Shows the no-data view once a request has finished, either SUCCESS or ERROR, with an
            // empty result and no active filter; the filtered case is handled by the next adapter.
            if ((webNovelWeekModel.requestState == RequestState.SUCCESS || webNovelWeekModel.requestState == RequestState.ERROR)
                && webNovelWeekModel.isEmpty && !webNovelWeekModel.isFilter
            ) {
                webNovelWeekModel.banner.item?.imageUrl.let {
                    // When a banner image exists, the view is pushed below it; without one, its
                    // existing layout params are kept.
                    if (!it.isNullOrEmpty()) view.layoutParams = getLayoutParams(view.context)
                }
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }

        @JvmStatic
        @BindingAdapter("visibilityDataFilterNotFound")
        fun setVisibilityDataFilterNotFound(view: LinearLayout, webNovelWeekModel: WebNovelWeekViewModel.WebNovelWeekModel) {
            // This is the filtered twin of the adapter above: it is visible only when the empty
            // result came from a filtered request.
            if ((webNovelWeekModel.requestState == RequestState.SUCCESS || webNovelWeekModel.requestState == RequestState.ERROR)
                && webNovelWeekModel.isEmpty && webNovelWeekModel.isFilter
            ) {
                webNovelWeekModel.banner.item?.imageUrl.let {
                    if (!it.isNullOrEmpty()) view.layoutParams = getLayoutParams(view.context)
                }
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }

        /**
         * The top margin is the banner height dimension plus the dp_40 dimension, truncated to
         * int; for example, 180.5px plus 120px gives a margin of 300.
         */
        private fun getLayoutParams(context: Context): RelativeLayout.LayoutParams {
            val lp = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            lp.setMargins(
                0,
                (context.resources.getDimension(R.dimen.height_top_banner_comic_novel) + context.resources.getDimension(R.dimen.dp_40)).toInt(),
                0,
                0
            )
            return lp
        }
    }

    override fun onDestroyView() {
        // The tooltip is cancelled before the view is torn down.
        titleTotalFilterViewBinder?.cancelTooltip()
        super.onDestroyView()
    }
}
