/*
 * Shows a ranked list of e-comics in a RecyclerView, driven by data binding against
 * EComicRankingViewModel. The binding adapters in Binding turn the view model's ranking model into
 * a list for mTypeAdapter and toggle two "not found" panels. That list holds an optional top
 * banner, a filter header, and the ranking rows, and it is applied with diff updates.
 * setItemEComicRanking casts the RecyclerView's adapter to MultiTypeAdapter, so it relies on
 * setupRecyclerView having attached mTypeAdapter with its three binders. The filter dialog reports
 * back through onActivityResult, which asks the view model for a filtered ranking.
 */
package com.melralin.comic_novel.comic.views.ecomic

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
import com.melralin.comic_novel.comic.viewbinder.EComicRankingViewBinder
import com.melralin.comic_novel.comic.viewbinder.TitleTotalFilterViewBinder
import com.melralin.comic_novel.comic.viewbinder.TopBannerViewBinder
import com.melralin.comic_novel.comic.viewmodel.EComicRankingViewModel
import com.melralin.comic_novel.comic.views.dialog.FilterRankingDialog
import com.melralin.comic_novel.comic.views.dialog.FilterRankingDialogBundle
import com.melralin.comic_novel.comic.views.webcomic.WebComicCompletedFragment
import com.melralin.comic_novel.databinding.FragmentEComicRankingBinding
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

import java.util.ArrayList

import kotlin.jvm.JvmStatic

import org.koin.androidx.viewmodel.ext.android.getViewModel

class EComicRankingFragment : BaseFragment() {
    override fun getViewModel(): BaseViewModel = eComicRankingViewModel

    private lateinit var eComicRankingBinding: FragmentEComicRankingBinding
    /**
     * Resolved through Koin on first access; the same instance is returned by getViewModel and
     * bound to the layout.
     */
    private val eComicRankingViewModel by lazy { getViewModel<EComicRankingViewModel>() }
    private var firstRequestData = true
    private var isRequestData = false
    val mTypeAdapter = MultiTypeAdapter()
    private var titleTotalFilterViewBinder: TitleTotalFilterViewBinder? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        eComicRankingBinding = FragmentEComicRankingBinding.inflate(inflater, container, false)
        eComicRankingBinding.eComicRanking = eComicRankingViewModel
        eComicRankingBinding.lifecycleOwner = viewLifecycleOwner
        return eComicRankingBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // isRequestData is set here and never cleared in this class, so requestData runs on the
        // first onResume of this fragment instance only, and always with firstRequestData still
        // true.
        if (!isRequestData) {
            isRequestData = true
            eComicRankingViewModel.requestData(firstRequestData)
            firstRequestData = false
        }
    }

    private fun initView() {
        setupRecyclerView()
        customSwipeRefreshView()
    }

    private fun setupRecyclerView() {
        eComicRankingBinding.rvEComicRanking.apply {
            layoutManager = LinearLayoutManager(activity)
            // Lets the RecyclerView skip re-measuring itself when only item contents change.
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(activity, RecyclerView.VERTICAL).apply {
                ContextCompat.getDrawable(
                    context, R.drawable.divider_list_main
                )?.let { setDrawable(it) }
            })
            // With no animator, rows replaced by notifyWithDiffUtil change in place without add,
            // remove or change animations.
            itemAnimator = null
        }
        mTypeAdapter.apply {
            // Each model class maps to one binder, and setItemEComicRanking only puts instances of
            // these three classes into the list.
            register(
                EComicRankingViewBinder.RankingModel::class.java,
                EComicRankingViewBinder(object : EComicRankingViewBinder.ItemRankingClickListener {
                    override fun itemClick(rankingModel: EComicRankingViewBinder.RankingModel) {
                        // A tapped ranking row opens its title by the row's titleId.
                        navigateTo(ChapterNavigateAction(rankingModel.titleId))
                    }
                }))
            register(
                TopBannerViewBinder.Banner::class.java,
                TopBannerViewBinder(object : TopBannerViewBinder.ItemBannerClickListener {
                    override fun itemClick(banner: TopBannerViewBinder.Banner) {
                        onTopBannerClick(banner)
                    }
                })
            )
            // Kept in a field so onDestroyView can cancel its tooltip.
            titleTotalFilterViewBinder = TitleTotalFilterViewBinder(object :
                TitleTotalFilterViewBinder.IFilterClickListener {
                override fun showFilter() {
                    showFilterDialog()
                }
            })
            register(
                TitleTotalFilterViewBinder.Filter::class.java,
                titleTotalFilterViewBinder!!
            )
        }

        eComicRankingBinding.rvEComicRanking.adapter = mTypeAdapter
    }


    private fun customSwipeRefreshView() {
        eComicRankingBinding.recyclerRefreshEComicRanking.apply {
            // If the fragment has no activity, a null refresh view is passed; the indicator is
            // sized to 40 dp square.
            setRefreshView(
                activity?.let { ComicoRefreshView(it) },
                ViewGroup.LayoutParams(40.dpToPx, 40.dpToPx)
            )
            isNestedScrollingEnabled = true
            setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.FLOAT)
            // Starts with the pull-to-refresh indicator hidden.
            setRefreshing(false)
        }
    }


    private fun onTopBannerClick(banner: TopBannerViewBinder.Banner) {
        // Null deepLinkUrl and optionalParam become empty strings, and the banner's target string
        // is mapped to a TargetType by findTargetType.
        navigateTo(
            WebComicCompletedFragment.DeeplinkNavigateAction(
                banner.deepLinkUrl.defaultEmpty(), TargetType.findTargetType(banner.target),
                banner.url, banner.optionalParam.defaultEmpty()
            )
        )
    }

    /**
     * Action passed to navigateTo that carries the title id of the tapped ranking row.
     */
    data class ChapterNavigateAction(val titleId: Int) : NavigateAction.ToAction()
    data class DeeplinkNavigateAction(
        val linkUrl: String,
        val target: TargetType,
        val targetUrl: String,
        val optionalParam: String
    ) : NavigateAction.ToAction()

    companion object {
        /**
         * Request code that identifies the filter dialog's result in onActivityResult.
         */
        private const val FILTER_E_COMIC_RANKING = 1101
        fun newInstance(): EComicRankingFragment {
            return EComicRankingFragment()
        }
    }

    fun showFilterDialog() {
        // The current filter is empty when the live data has no value yet. It is handed to the
        // dialog as the starting selection.
        val currentFilter = eComicRankingViewModel.eComicRankingLiveData.value?.filterData.defaultEmpty()
        val dialog = FilterRankingDialog.newInstance(
            FilterRankingDialogBundle.Data(
                FilterRankingDialogBundle.TitleType.WEB_COMIC,
                currentFilter
            )
        )
        // The dialog returns its result to this fragment's onActivityResult under
        // FILTER_E_COMIC_RANKING.
        dialog.setTargetFragment(this, FILTER_E_COMIC_RANKING)
        dialog.show(parentFragmentManager, "FilterRankingDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, other request codes, and null intents are ignored, so
        // cancelling the dialog leaves the ranking unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                FILTER_E_COMIC_RANKING -> {
                    if (data != null) {
                        val selectedData = FilterRankingDialogBundle().getData(data)
                        eComicRankingViewModel.requestEComicRankingWithFilter(selectedData.selectedItems)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cancels the filter header's tooltip while the view still exists, before super tears it
        // down.
        titleTotalFilterViewBinder?.cancelTooltip()
        super.onDestroyView()
    }

    object Binding {
        @BindingAdapter("items")
        @JvmStatic
        fun setItemEComicRanking(
            recyclerView: RecyclerView,
            eComicRankingModel: EComicRankingViewModel.EComicRankingModel
        ) {
            // The list is built in a fixed order: the banner if it has an image, then the filter
            // header, then ranking rows only when the request succeeded. For example, a banner
            // plus 3 successful items gives 5 entries, while a non-SUCCESS state with a banner
            // gives just 2.
            val data = ArrayList<Any>()
            val imageUrl = eComicRankingModel.banner?.imageUrl
            val param1 = eComicRankingModel.banner?.param1
            val param2 = eComicRankingModel.banner?.param2
            val target = eComicRankingModel.banner?.target
            // A null or empty image URL drops the banner row entirely. The target and param2
            // fields fall back to empty strings.
            if (!imageUrl.isNullOrEmpty()) {
                data.add(
                    TopBannerViewBinder.Banner(
                        imageUrl,
                        param1,
                        target.defaultEmpty(),
                        param2.defaultEmpty()
                    )
                )
            }
            // The filter header is always present. A null item or totalCount shows "0", and it is
            // marked as filtered when filterData is non-empty.
            data.add(
                TitleTotalFilterViewBinder.Filter(
                    eComicRankingModel.item?.totalCount.defaultZero().toString(),
                    eComicRankingModel.filterData.isNotEmpty(),
                    eComicRankingModel.showToolTip
                )
            )
            if (eComicRankingModel.requestState == RequestState.SUCCESS) {
                val itemList = eComicRankingModel.item?.itemList.defaultEmpty()
                // The third argument is the list position counted from 1, e.g. index 0 gives 1,
                // separate from the title's own ranking value.
                val rankingList = itemList.mapIndexed { index, title ->
                    EComicRankingViewBinder.RankingModel(
                        title.rankState,
                        title.ranking,
                        index + 1,
                        title.thumbnailUrl,
                        title.description,
                        title.subject,
                        title.author,
                        title.likeCount.format(),
                        title.status,
                        title.titleId,
                        title.freeChargeStatus,
                        title.isFullCharge,
                        title.discount
                    )

                }
                data.addAll(rankingList)
            }
            (recyclerView.adapter as MultiTypeAdapter).notifyWithDiffUtil(data)
        }

        @BindingAdapter("visibilityDataNotFound")
        @JvmStatic
        fun setVisibilityDataNotFound(
            view: LinearLayout,
            eComicRankingModel: EComicRankingViewModel.EComicRankingModel
        ) {
            // Shown only after a finished request (SUCCESS or ERROR) that left the model empty
            // with no filter applied. The filtered variant below requires the opposite isFilter
            // result, so at most one of the two panels is visible.
            val showDataNotFound =
                (eComicRankingModel.requestState == RequestState.SUCCESS || eComicRankingModel.requestState == RequestState.ERROR) &&
                        eComicRankingModel.isEmpty() && !eComicRankingModel.isFilter()
            view.visibility = when (showDataNotFound) {
                true -> {
                    val bannerImageUrl = eComicRankingModel.banner?.imageUrl
                    // When a banner image exists, the panel is given a top margin so it sits below
                    // the banner and filter header.
                    if (!bannerImageUrl.isNullOrEmpty()) view.layoutParams = getLayoutParams(view.context)
                    View.VISIBLE
                }
                else -> View.GONE
            }
        }

        @BindingAdapter("visibilityDataFilterNotFound")
        @JvmStatic
        fun setVisibilityDataFilterNotFound(
            view: LinearLayout,
            eComicRankingModel: EComicRankingViewModel.EComicRankingModel
        ) {
            // Same condition as setVisibilityDataNotFound except that a filter must be applied, so
            // this panel covers an empty filtered result.
            val showDataFilterNotFound =
                (eComicRankingModel.requestState == RequestState.SUCCESS || eComicRankingModel.requestState == RequestState.ERROR) &&
                        eComicRankingModel.isEmpty() && eComicRankingModel.isFilter()
            view.visibility = when (showDataFilterNotFound) {
                true -> {
                    val bannerImageUrl = eComicRankingModel.banner?.imageUrl
                    // Same banner offset as the unfiltered panel.
                    if (!bannerImageUrl.isNullOrEmpty()) view.layoutParams = getLayoutParams(view.context)
                    View.VISIBLE
                }
                else -> View.GONE
            }
        }

        private fun getLayoutParams(context: Context): RelativeLayout.LayoutParams {
            // Match-parent params whose top margin is the banner height dimension plus the dp_40
            // dimension, summed as floats and then truncated, e.g. 180.5 px + 40.0 px gives 220.
            // The view's parent is expected to be a RelativeLayout for these params.
            val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams.setMargins(
                0,
                (context.resources.getDimension(R.dimen.height_top_banner_comic_novel)
                        + context.resources.getDimension(R.dimen.dp_40)).toInt(),
                0,
                0
            )
            return layoutParams
        }
    }
}
