/*
 * Shows the web comic ranking list and reacts to its filter and taps. The view model is bound to
 * the inflated layout, and the view model's request is started from onResume. The layout's binding
 * adapters in Binding receive each WebComicRankingModel. They rebuild the rows of the one shared
 * MultiTypeAdapter through a diff, and they switch the two empty-state views. The filter dialog
 * reports back through onActivityResult under FILTER_WEB_COMIC_RANKING, which starts a filtered
 * request. Ranking and banner taps become NavigateAction subclasses handed to navigateTo.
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
import com.melralin.comic_novel.comic.viewbinder.TitleTotalFilterViewBinder
import com.melralin.comic_novel.comic.viewbinder.TopBannerViewBinder
import com.melralin.comic_novel.comic.viewbinder.WebComicRankingViewBinder
import com.melralin.comic_novel.comic.viewmodel.WebComicRankingViewModel
import com.melralin.comic_novel.comic.views.dialog.FilterRankingDialog
import com.melralin.comic_novel.comic.views.dialog.FilterRankingDialogBundle
import com.melralin.comic_novel.databinding.FragmentWebComicRankingBinding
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

import org.koin.androidx.viewmodel.ext.android.viewModel

class WebComicRankingFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webComicRankingBinding: FragmentWebComicRankingBinding
    private val webComicRankingViewModel: WebComicRankingViewModel by viewModel()

    /**
     * Shared with Binding.setItemWebComicRanking, which casts recyclerView.adapter to
     * MultiTypeAdapter. The adapter must therefore be set in setupRecyclerView before the binding
     * delivers items, or the cast fails.
     */
    val mTypeAdapter = MultiTypeAdapter()
    /**
     * Tells the view model whether this is the first load; true only for the first call from
     * onResume.
     */
    private var firstRequestData = true
    /**
     * Guards onResume so requestData runs once per fragment instance. Nothing here resets it, so
     * later resumes do not reload.
     */
    private var isRequestData = false


    companion object {
        fun newInstance() = WebComicRankingFragment()
        /**
         * Request code that lets onActivityResult tell the ranking filter dialog's result apart
         * from others.
         */
        private const val FILTER_WEB_COMIC_RANKING = 1001
    }

    override fun getViewModel(): BaseViewModel {
        return webComicRankingViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        webComicRankingBinding = FragmentWebComicRankingBinding.inflate(inflater, container, false)
        webComicRankingBinding.apply {
            webComicRanking = webComicRankingViewModel
            // With the view lifecycle as owner, bound LiveData expressions update while the view
            // lives and stop when it is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
        return webComicRankingBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // First resume: the flag is false, so requestData(true) runs and the flags become true and
        // false. Every later resume skips the block.
        if (!isRequestData) {
            isRequestData = true
            webComicRankingViewModel.requestData(firstRequestData)
            firstRequestData = false
        }
    }

    private fun initView() {
        setupRecyclerView()
        customSwipeRefreshView()
    }

    private fun customSwipeRefreshView() {
        // The custom refresh view is only built while attached to an activity; it is sized as a
        // 40dp square.
        webComicRankingBinding.recyclerRefreshWebComicRanking.setRefreshView(
            activity?.let { ComicoRefreshView(it) },
            ViewGroup.LayoutParams(40.dpToPx, 40.dpToPx)
        )
        webComicRankingBinding.recyclerRefreshWebComicRanking.isNestedScrollingEnabled = true
        webComicRankingBinding.recyclerRefreshWebComicRanking.setRefreshStyle(
            RecyclerRefreshLayout.RefreshStyle.FLOAT
        )
        // Starts with the refresh indicator hidden until a pull begins.
        webComicRankingBinding.recyclerRefreshWebComicRanking.setRefreshing(false)
    }

    private fun setupRecyclerView() {
        webComicRankingBinding.rvWebComicRanking.apply {
            layoutManager = LinearLayoutManager(activity)
            setHasFixedSize(true)

            val dividerItemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
            // The default divider is replaced only if the drawable resolves; a null result keeps
            // the stock divider.
            ContextCompat.getDrawable(webComicRankingBinding.rvWebComicRanking.context, R.drawable.divider_list_main)?.let {
                dividerItemDecoration.setDrawable(it)
            }
            addItemDecoration(dividerItemDecoration)

            // No animator, so diff-driven updates redraw rows without change animations.
            itemAnimator = null

            // MultiTypeAdapter picks a binder by the item's class, so each model class in Binding
            // needs a registration here.
            mTypeAdapter.register(WebComicRankingViewBinder.RankingModel::class.java, WebComicRankingViewBinder(object: WebComicRankingViewBinder.ItemRankingClickListener{
                override fun itemClick(rankingModel: WebComicRankingViewBinder.RankingModel) {
                    navigateTo(ChapterNavigateAction(rankingModel.titleId))
                }
            }))

            // Kept in a field so onDestroyView can cancel its tooltip.
            titleTotalFilterViewBinder =
                TitleTotalFilterViewBinder(object : TitleTotalFilterViewBinder.IFilterClickListener {
                    override fun showFilter() {
                        showFilterDialog()
                    }
                })

            // Safe to assert non-null because the field was assigned just above.
            mTypeAdapter.register(
                TitleTotalFilterViewBinder.Filter::class.java,
                titleTotalFilterViewBinder!!
            )
            mTypeAdapter.register(TopBannerViewBinder.Banner::class.java, TopBannerViewBinder(object: TopBannerViewBinder.ItemBannerClickListener{
                override fun itemClick(banner: TopBannerViewBinder.Banner) {
                    onTopBannerClick(banner)
                }
            }))
            mTypeAdapter.register(FakeTopBannerViewBinder.FakeTopBanner::class.java, FakeTopBannerViewBinder())

            adapter = mTypeAdapter
        }
    }

    /**
     * Null deep link and optional param become empty strings, and the raw target string is mapped
     * through TargetType.findTargetType.
     */
    private fun onTopBannerClick(banner: TopBannerViewBinder.Banner) {
        navigateTo(
            DeeplinkNavigateAction(
                linkUrl = defaultEmpty(banner.deepLinkUrl),
                target = TargetType.findTargetType(banner.target),
                targetUrl = banner.url,
                optionalParam = defaultEmpty(banner.optionalParam)
            )
        )
    }

    private var titleTotalFilterViewBinder: TitleTotalFilterViewBinder? = null

    /**
     * Preselects the current filter; with no LiveData value yet, the dialog opens with an empty
     * selection.
     */
    fun showFilterDialog() {
        val filterRankingDialog = FilterRankingDialog.newInstance(
            FilterRankingDialogBundle.Data(
                titleType = FilterRankingDialogBundle.TitleType.WEB_COMIC,
                selectedItems = defaultEmpty(webComicRankingViewModel.webComicRankingLiveData.value?.filterData)
            )
        )
        // The target fragment and request code route the dialog's result back to onActivityResult
        // here.
        filterRankingDialog.setTargetFragment(this, FILTER_WEB_COMIC_RANKING)
        filterRankingDialog.show(parentFragmentManager, "FilterRankingDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            FILTER_WEB_COMIC_RANKING -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A result with no Intent is ignored, leaving the current list unchanged.
                    data ?: return
                    FilterRankingDialogBundle().getData(data).let {
                        webComicRankingViewModel.requestWebComicRankingWithFilter(it.selectedItems)
                    }
                }
            }
        }
    }

    /**
     * Navigation requests that navigateTo receives; a ranking tap carries only the title id.
     */
    data class ChapterNavigateAction(val titleId: Int): NavigateAction.ToAction()

    data class DeeplinkNavigateAction(
        val linkUrl: String,
        val target: TargetType,
        val targetUrl: String,
        val optionalParam: String
    ): NavigateAction.ToAction()

    /**
     * Static binding adapters the layout calls by attribute name whenever the bound model changes.
     */
    object Binding {
        @JvmStatic
        @BindingAdapter("items")
        fun setItemWebComicRanking(
            recyclerView: RecyclerView,
            webComicRankingModel: WebComicRankingViewModel.WebComicRankingModel
        ) {

            // Row order is always banner or placeholder first, then the filter header, then
            // ranking rows.
            val data = mutableListOf<Any>()

            // While the banner loads, a placeholder holds its slot. Afterwards a banner row is
            // added only if it has an image URL; otherwise there is no top row.
            if (webComicRankingModel.banner.isLoading) {
                data.add(FakeTopBannerViewBinder.FakeTopBanner(1))
            } else {
                webComicRankingModel.banner.item?.apply {
                    if (!imageUrl.isNullOrEmpty()) {
                        data.add(
                            TopBannerViewBinder.Banner(
                                url = imageUrl,
                                deepLinkUrl = param1,
                                target = defaultEmpty(target),
                                optionalParam = defaultEmpty(param2)
                            )
                        )
                    }
                }

            }

            // The header is added in every request state, even loading or error. A null item gives
            // a total of "0", and isFilter is true for any non-empty filter selection.
            data.add(
                TitleTotalFilterViewBinder.Filter(
                    totalTitle = defaultZero(webComicRankingModel.item?.totalCount).toString(),
                    isFilter = webComicRankingModel.filterData.isNotEmpty(),
                    isShowTooltip = webComicRankingModel.showToolTip
                )
            )

            // Ranking rows appear only on SUCCESS. rankIndex is the 1-based list position, for
            // example 3 for the third item, kept separate from the server's ranking value.
            if (webComicRankingModel.requestState == RequestState.SUCCESS) {
                data.addAll(defaultEmpty(webComicRankingModel.item?.itemList)
                    .mapIndexed { index, item ->
                        WebComicRankingViewBinder.RankingModel(
                            rankState = item.rankState,
                            ranking = item.ranking,
                            rankIndex = index + 1,
                            thumbnailUrl = item.thumbnailUrl,
                            description = item.description,
                            subject = item.subject,
                            author = item.author,
                            favoriteCount = item.likeCount.format(),
                            titleStatusList = item.status,
                            titleId = item.titleId,
                            freeChargeStatus = item.freeChargeStatus,
                            isFullCharge = item.isFullCharge,
                            discount = item.discount,
                            isAdultMContent = item.isAdultMContent
                        )
                    })
            }

            (recyclerView.adapter as MultiTypeAdapter).notifyWithDiffUtil(newItems = data)
        }

        /**
         * Shown only when a request has finished with SUCCESS or ERROR, the model is empty and no
         * filter is active; every other case hides it.
         */
        @JvmStatic
        @BindingAdapter("visibilityDataNotFound")
        fun setVisibilityDataNotFound(
            view: LinearLayout,
            webComicRankingModel: WebComicRankingViewModel.WebComicRankingModel
        ) {
            if ((webComicRankingModel.requestState == RequestState.SUCCESS || webComicRankingModel.requestState == RequestState.ERROR) && webComicRankingModel.isEmpty() && !webComicRankingModel.isFilter()) {
                webComicRankingModel.banner.item?.apply {
                    if (!imageUrl.isNullOrEmpty()) {
                        // When a banner with an image is present, the view is pushed below the
                        // banner and the filter header so it does not cover them.
                        view.layoutParams = getLayoutParams(view.context)
                    }
                }
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }

        @JvmStatic
        @BindingAdapter("visibilityDataFilterNotFound")
        fun setVisibilityDataFilterNotFound(
            view: LinearLayout,
            webComicRankingModel: WebComicRankingViewModel.WebComicRankingModel
        ) {
            // The filtered counterpart of the empty view. Because the isFilter() checks are
            // opposite, the two empty views are never visible together.
            if ((webComicRankingModel.requestState == RequestState.SUCCESS || webComicRankingModel.requestState == RequestState.ERROR) && webComicRankingModel.isEmpty() && webComicRankingModel.isFilter()) {
                webComicRankingModel.banner.item?.apply {
                    if (!imageUrl.isNullOrEmpty()) {
                        view.layoutParams = getLayoutParams(view.context)
                    }
                }
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }

        /**
         * Fills the parent with a top margin equal to the banner height plus the dp_40 dimension.
         * For example, 480px plus 120px gives a 600px margin; toInt truncates any fraction.
         */
        private fun getLayoutParams(context: Context): RelativeLayout.LayoutParams {
            return RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            ).apply {
                val top =
                    context.resources.getDimension(R.dimen.height_top_banner_comic_novel) + context.resources.getDimension(
                        R.dimen.dp_40
                    )
                setMargins(0, top.toInt(), 0, 0)
            }
        }

    }

    /**
     * Cancels the filter header's tooltip before the view is torn down so it does not outlive its
     * anchor.
     */
    override fun onDestroyView() {
        titleTotalFilterViewBinder?.cancelTooltip()
        super.onDestroyView()
    }
}
