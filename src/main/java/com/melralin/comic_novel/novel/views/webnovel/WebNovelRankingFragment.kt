/*
 * Shows a ranked list of web novels in a pull-to-refresh list, with an optional top banner and a
 * filter header above the rows. The fragment inflates a data-bound layout and hands it
 * WebNovelRankingViewModel. The @BindingAdapter methods in Binding turn each WebNovelRankingModel
 * into one flat list of banner, header and ranking rows, and diff that list into mTypeAdapter.
 * Data is requested on the first resume. The filter dialog reports its choice back through
 * onActivityResult, which asks the view model to reload with that selection. Clicks on rows and on
 * the banner become ToAction subclasses passed to navigateTo.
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
import com.melralin.comic_novel.comic.viewbinder.FakeTopBannerViewBinder.FakeTopBanner
import com.melralin.comic_novel.comic.viewbinder.TitleTotalFilterViewBinder
import com.melralin.comic_novel.comic.viewbinder.TitleTotalFilterViewBinder.Filter
import com.melralin.comic_novel.comic.viewbinder.TopBannerViewBinder
import com.melralin.comic_novel.comic.viewbinder.TopBannerViewBinder.Banner
import com.melralin.comic_novel.comic.views.dialog.FilterRankingDialog
import com.melralin.comic_novel.comic.views.dialog.FilterRankingDialogBundle
import com.melralin.comic_novel.databinding.FragmentWebNovelRankingBinding
import com.melralin.comic_novel.novel.viewbinder.WebNovelRankingViewBinder
import com.melralin.comic_novel.novel.viewmodel.WebNovelRankingViewModel
import com.melralin.comic_novel.novel.viewmodel.WebNovelRankingViewModel.WebNovelRankingModel
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.enums.TargetType
import com.melralin.common.extension.dpToPx
import com.melralin.common.navigation.NavigateAction.ToAction
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.common.widget.ComicoRefreshView
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.extension.number.format
import com.dinuscxj.refresh.RecyclerRefreshLayout
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebNovelRankingFragment : BaseFragment() {
    /**
     * Set on the first onResume so later resumes don't request again; nothing here clears it.
     */
    private var isRequestData = false
    /**
     * Passed to requestData and cleared right after the call, so only the first request made by
     * this fragment instance carries true.
     */
    private var firstRequestData = true
    /**
     * Resolved through Koin and also returned from getViewModel, so the base class and the layout
     * work with the same instance.
     */
    private val webNovelRankingViewModel by viewModel<WebNovelRankingViewModel>()
    override fun getViewModel(): BaseViewModel = webNovelRankingViewModel

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webNovelRankingBinding: FragmentWebNovelRankingBinding
    /**
     * Kept as a field so onDestroyView can cancel the tooltip this binder may be showing.
     */
    private var titleTotalFilterViewBinder: TitleTotalFilterViewBinder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        webNovelRankingBinding = FragmentWebNovelRankingBinding.inflate(inflater, container, false)
        // Exposes the view model to layout expressions; using viewLifecycleOwner ties
        // LiveData-driven binding updates to the view, not to the fragment.
        webNovelRankingBinding.webNovelRanking = webNovelRankingViewModel
        webNovelRankingBinding.lifecycleOwner = viewLifecycleOwner
        return webNovelRankingBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        if (!isRequestData) {
            isRequestData = true
            // The request runs after the view exists, because initView in onViewCreated has
            // already registered the binders and attached the adapter.
            webNovelRankingViewModel.requestData(firstRequestData)
            firstRequestData = false
        }
    }

    private fun initView() {
        setupRecyclerView()
        customSwipeRefreshView()
    }

    private fun customSwipeRefreshView() {
        // When the fragment is detached, activity is null and null is passed as the refresh view;
        // the indicator is sized 40dp square.
        webNovelRankingBinding.recyclerRefreshWebNovelRanking.setRefreshView(activity?.let {
            ComicoRefreshView(it)
        }, ViewGroup.LayoutParams(40.dpToPx, 40.dpToPx))
        webNovelRankingBinding.recyclerRefreshWebNovelRanking.setNestedScrollingEnabled(true)
        webNovelRankingBinding.recyclerRefreshWebNovelRanking.setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.FLOAT)
        // Starts with the refresh indicator hidden.
        webNovelRankingBinding.recyclerRefreshWebNovelRanking.setRefreshing(false)
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(activity)
        webNovelRankingBinding.rvWebNovelRanking.layoutManager = linearLayoutManager
        webNovelRankingBinding.rvWebNovelRanking.setHasFixedSize(true)
        val dividerVertical = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        // The custom divider is applied only if the drawable resolves; otherwise the decoration
        // keeps its default divider.
        ContextCompat.getDrawable(webNovelRankingBinding.rvWebNovelRanking.context, R.drawable.divider_list_main)
            ?.let {
                dividerVertical.setDrawable(
                    it
                )
            }
        webNovelRankingBinding.rvWebNovelRanking.addItemDecoration(dividerVertical)
        // With no item animator, rows are not animated when a diffed list is applied.
        webNovelRankingBinding.rvWebNovelRanking.itemAnimator = null
        // Each item class is mapped to one binder, so the class of each list entry built in
        // Binding decides which row layout it gets.
        mTypeAdapter.register(
            WebNovelRankingViewBinder.RankingModel::class.java,
            WebNovelRankingViewBinder(object : WebNovelRankingViewBinder.ItemRankingClickListener {
                override fun itemClick(rankingModel: WebNovelRankingViewBinder.RankingModel) {
                    // Opens the chapter screen for the tapped title through its titleId.
                    navigateTo(ChapterNavigateAction(rankingModel.titleId))
                }
            })
        )
        titleTotalFilterViewBinder =
            TitleTotalFilterViewBinder(object : TitleTotalFilterViewBinder.IFilterClickListener {
                override fun showFilter() {
                    showFilterDialog()
                }
            })
        // Assigned just above, so the non-null assertion holds here.
        mTypeAdapter.register(Filter::class.java, titleTotalFilterViewBinder!!)
        mTypeAdapter.register(Banner::class.java, TopBannerViewBinder(
            object : TopBannerViewBinder.ItemBannerClickListener {
                override fun itemClick(banner: Banner) {
                    onTopBannerClick(banner)
                }
            }
        ))
        // The placeholder row shown in the banner slot while the banner is still loading.
        mTypeAdapter.register(FakeTopBanner::class.java, FakeTopBannerViewBinder())
        // This must be set before the "items" binding adapter runs, because that adapter casts
        // recyclerView.adapter to MultiTypeAdapter.
        webNovelRankingBinding.rvWebNovelRanking.adapter = mTypeAdapter

    }


    /**
     * A null deep link or optional param becomes an empty string. The target string is mapped to
     * TargetType, and targetUrl receives the banner image URL set in Binding.
     */
    private fun onTopBannerClick(banner: Banner) {
        navigateTo(
            DeeplinkNavigateAction(
                linkUrl = banner.deepLinkUrl.defaultEmpty(),
                optionalParam = banner.optionalParam.defaultEmpty(),
                target = TargetType.findTargetType(banner.target),
                targetUrl = banner.url
            )
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun showFilterDialog() {
        // Reads the current selection from the latest LiveData value; with no value yet, it is
        // empty and the dialog opens with nothing selected.
        val selectedItems = webNovelRankingViewModel.webNovelRankingLiveData.value?.filterData.defaultEmpty()
        val dialogFilterFragment = FilterRankingDialog.newInstance(FilterRankingDialogBundle.Data(
            titleType = FilterRankingDialogBundle.TitleType.WEB_NOVEL,
            selectedItems = selectedItems
        ))
        // The request code ties the dialog's result to the check in onActivityResult.
        dialogFilterFragment.setTargetFragment(this, FILTER_WEB_NOVEL_RANKING)
        dialogFilterFragment.show(parentFragmentManager, "FilterRankingDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results for this request code that carry data are handled; a cancelled dialog
        // leaves the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == FILTER_WEB_NOVEL_RANKING && data != null) {
            val bundle = FilterRankingDialogBundle()
            val result = bundle.getData(data)
            webNovelRankingViewModel.requestWebNovelRankingWithFilter(result.selectedItems)
        }
    }

    override fun onDestroyView() {
        // The tooltip is cancelled before super tears the view down, so it does not outlive the
        // row that anchors it.
        titleTotalFilterViewBinder?.cancelTooltip()
        super.onDestroyView()
    }
    companion object {
        /**
         * Request code shared by showFilterDialog and onActivityResult to recognise the filter
         * dialog's result.
         */
        private const val FILTER_WEB_NOVEL_RANKING = 1001
        fun newInstance(): WebNovelRankingFragment {
            return WebNovelRankingFragment()
        }
    }
    /**
     * One adapter per fragment instance; setupRecyclerView registers the binders on it and
     * attaches it to the list.
     */
    val mTypeAdapter = MultiTypeAdapter()

    @Suppress("UNCHECKED_CAST")
    object Binding {
        @BindingAdapter("items")
        @JvmStatic
        fun setItemWebNovelRanking(recyclerView: RecyclerView, webNovelRankingModel: WebNovelRankingModel) {
            // The list order is fixed: the banner or its placeholder first, then the filter
            // header, then the ranking rows.
            val listItem = mutableListOf<Any>()
            //add banner
            if (webNovelRankingModel.banner.isLoading) {
                // While loading, the single placeholder takes the banner's slot so the header does
                // not jump when the real banner arrives.
                listItem.add(FakeTopBanner(1))
            } else {
                val imageUrl = webNovelRankingModel.banner.item?.imageUrl
                val param1 = webNovelRankingModel.banner.item?.param1
                val param2 = webNovelRankingModel.banner.item?.param2
                val target = webNovelRankingModel.banner.item?.target
                // A banner row is added only when it has an image URL; otherwise the list starts
                // directly with the filter header.
                if (!imageUrl.isNullOrEmpty()) {
                    listItem.add(Banner(
                        url = imageUrl,
                        deepLinkUrl =param1,
                        target = target.defaultEmpty(),
                        optionalParam = param2.defaultEmpty()
                    ))
                }
            }
            listItem.add(
                Filter(
                    totalTitle = webNovelRankingModel.item?.totalCount.defaultZero().toString(),
                    isFilter = webNovelRankingModel.filterData.isNotEmpty(),
                    isShowTooltip = webNovelRankingModel.showToolTip
                )
            )
            // Rows are added only on SUCCESS; in every other state, the list holds just the banner
            // slot and the header.
            if (webNovelRankingModel.requestState === RequestState.SUCCESS) {
                val list = webNovelRankingModel.item?.itemList.defaultEmpty()
                listItem.addAll(list.mapIndexed { index, title ->
                    WebNovelRankingViewBinder.RankingModel(
                        rankState = title.rankState,
                        ranking = title.ranking,
                        rankIndex = index + 1,
                        thumbnailUrl = title.thumbnailUrl,
                        description = title.description,
                        subject = title.subject,
                        author = title.author,
                        favoriteCount = title.likeCount.format(),
                        titleStatusList = title.status,
                        titleId = title.titleId,
                        isFullCharge = title.isFullCharge,
                        discount = title.discount,
                        freeChargeStatus = title.freeChargeStatus
                    )
                })
            }
            (recyclerView.adapter as MultiTypeAdapter).notifyWithDiffUtil(listItem)
        }

        @BindingAdapter("visibilityDataNotFound")
        @JvmStatic
        fun setVisibilityDataNotFound(view: LinearLayout, webNovelRankingModel: WebNovelRankingModel) {
            // The plain empty view shows when a load finished (success or error) with no items and
            // no filter active; the filtered variant below covers the same case with a filter.
            when {
                ((webNovelRankingModel.requestState === RequestState.SUCCESS ||
                        webNovelRankingModel.requestState === RequestState.ERROR) && webNovelRankingModel.isEmpty() && !webNovelRankingModel.isFilter()) -> {
                    // When a banner image exists, the view is pushed below the banner and header
                    // through a top margin.
                    if (!webNovelRankingModel.banner.item?.imageUrl.isNullOrEmpty()) {
                        view.layoutParams = getLayoutParams(view.context)
                    }
                    view.visibility = View.VISIBLE
                }
                else -> {
                    view.visibility = View.GONE
                }
            }
        }

        @BindingAdapter("visibilityDataFilterNotFound")
        @JvmStatic
        fun setVisibilityDataFilterNotFound(view: LinearLayout, webNovelRankingModel: WebNovelRankingModel) {
            // Mirrors setVisibilityDataNotFound but requires an active filter, so at most one of
            // the two empty views is visible.
            when {
                ((webNovelRankingModel.requestState === RequestState.SUCCESS ||
                        webNovelRankingModel.requestState === RequestState.ERROR) && webNovelRankingModel.isEmpty() && webNovelRankingModel.isFilter()) -> {
                    if (!webNovelRankingModel.banner.item?.imageUrl.isNullOrEmpty()) {
                        view.layoutParams = getLayoutParams(view.context)
                    }
                    view.visibility = View.VISIBLE
                }
                else -> {
                    view.visibility = View.GONE
                }
            }
        }

        // Fills the parent. The top margin is the banner height plus the dp_40 dimension,
        // truncated to whole pixels: for instance, 150.5 plus 40.0 gives 190.
        private fun getLayoutParams(context: Context): RelativeLayout.LayoutParams {
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            params.setMargins(
                0,
                (context.resources.getDimension(R.dimen.height_top_banner_comic_novel) + context.resources.getDimension(
                    R.dimen.dp_40
                )).toInt(), 0, 0
            )
            return params
        }

    }

    /**
     * Navigation requests consumed by navigateTo: one opens a title by id, the other follows a
     * banner's deep link.
     */
    data class ChapterNavigateAction(val titleId: Int) : ToAction()
    data class DeeplinkNavigateAction(val linkUrl: String, val target: TargetType, val targetUrl: String, val optionalParam: String) :
        ToAction()
}
