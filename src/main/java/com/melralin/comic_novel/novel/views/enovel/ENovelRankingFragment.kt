/*
 * Shows a ranked list of ENovel titles in a RecyclerView, optionally headed by a top banner and
 * always by a total-count and filter row, with a Koin-injected view model supplying the data.
 * onCreateView binds the view model into the layout, and the binding adapters in Binding turn each
 * model into adapter items and switch the two not-found views. onResume asks the view model for
 * data. A tap on the filter row opens FilterRankingDialog with this fragment as its target, and
 * onActivityResult passes the chosen items back to the view model. Taps on rankings and banners
 * become navigation actions.
 */
package com.melralin.comic_novel.novel.views.enovel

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
import com.melralin.comic_novel.comic.viewbinder.TitleTotalFilterViewBinder
import com.melralin.comic_novel.comic.viewbinder.TopBannerViewBinder
import com.melralin.comic_novel.comic.views.dialog.FilterRankingDialog
import com.melralin.comic_novel.comic.views.dialog.FilterRankingDialogBundle
import com.melralin.comic_novel.comic.views.webcomic.WebComicCompletedFragment
import com.melralin.comic_novel.databinding.FragmentENovelRankingBinding
import com.melralin.comic_novel.novel.viewbinder.ENovelRankingViewBinder
import com.melralin.comic_novel.novel.viewmodel.ENovelRankingViewModel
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

class ENovelRankingFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so any use before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var eNovelRankingBinding: FragmentENovelRankingBinding
    /**
     * Nothing here clears this flag, so data is requested only on the first onResume of this
     * fragment instance.
     */
    private var isRequestData = false
    /**
     * Kept in a field so onDestroyView can cancel its tooltip and the filter click can reach
     * showFilterDialog.
     */
    private var titleTotalFilterViewBinder: TitleTotalFilterViewBinder? = null

    private val eNovelRankingViewModel: ENovelRankingViewModel by viewModel()

    override fun getViewModel(): BaseViewModel = eNovelRankingViewModel

    /**
     * Passed to requestData and set to false right after, so only the first request sees true.
     */
    private var firstRequestData: Boolean = true
    /**
     * Filled with binders in setupRecyclerView. setItemENovelRanking later casts the
     * RecyclerView's adapter to MultiTypeAdapter, so this adapter must already be attached when
     * the "items" binding runs.
     */
    val mTypeAdapter = MultiTypeAdapter()

    companion object {
        // Request code given to the filter dialog through setTargetFragment and checked again in
        // onActivityResult.
        private const val FILTER_E_NOVEL_RANKING = 1102
        fun newInstance() = ENovelRankingFragment()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        eNovelRankingBinding = FragmentENovelRankingBinding.inflate(inflater, container, false)
        eNovelRankingBinding.eNovelRanking = eNovelRankingViewModel
        // Without a lifecycle owner the layout's LiveData expressions would not update, and the
        // binding adapters below would never run again after the first bind.
        eNovelRankingBinding.lifecycleOwner = viewLifecycleOwner
        return eNovelRankingBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        if (!isRequestData) {
            isRequestData = true
            eNovelRankingViewModel.requestData(firstRequestData)
            firstRequestData = false
        }
    }

    private fun initView() {
        setupRecyclerView()
        customSwipeRefreshView()
    }

    private fun customSwipeRefreshView() {
        eNovelRankingBinding.recyclerRefreshENovelRanking.setRefreshView(
            activity?.let {
                ComicoRefreshView(it)
            },
            ViewGroup.LayoutParams(
                40.dpToPx,
                40.dpToPx
            )
        )
        eNovelRankingBinding.recyclerRefreshENovelRanking.isNestedScrollingEnabled = true
        eNovelRankingBinding.recyclerRefreshENovelRanking.setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.FLOAT)
        // Starts with the refresh indicator hidden.
        eNovelRankingBinding.recyclerRefreshENovelRanking.setRefreshing(false)
    }

    private fun setupRecyclerView() {

        eNovelRankingBinding.rvENovelRanking.apply {
            layoutManager = LinearLayoutManager(activity)
            setHasFixedSize(true)
            val itemDecoration =
                DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
            // The divider drawable replaces the default divider only when the resource resolves.
            // Otherwise the decoration keeps its default look.
            ContextCompat.getDrawable(
                eNovelRankingBinding.rvENovelRanking.context,
                R.drawable.divider_list_main
            )?.let {
                itemDecoration.setDrawable(it)
            }
            addItemDecoration(itemDecoration)
            // With no item animator, the updates from notifyWithDiffUtil are applied without
            // change animations.
            itemAnimator = null
        }

        // Every item class that setItemENovelRanking puts in the list (RankingModel, Banner,
        // Filter) needs a binder registered here, or MultiTypeAdapter cannot bind it.
        mTypeAdapter.register(ENovelRankingViewBinder.RankingModel::class.java, ENovelRankingViewBinder(object : ENovelRankingViewBinder.ItemRankingClickListener {
            override fun itemClick(rankingModel: ENovelRankingViewBinder.RankingModel) {
                navigateTo(ChapterNavigateAction(rankingModel.titleId))
            }
        }))

        mTypeAdapter.register(TopBannerViewBinder.Banner::class.java, TopBannerViewBinder(object : TopBannerViewBinder.ItemBannerClickListener {
            override fun itemClick(banner: TopBannerViewBinder.Banner) {
                onTopBannerClick(banner)
            }
        }))

        titleTotalFilterViewBinder = TitleTotalFilterViewBinder((object : TitleTotalFilterViewBinder.IFilterClickListener {
            override fun showFilter() {
                showFilterDialog()
            }
        }))

        mTypeAdapter.register(TitleTotalFilterViewBinder.Filter::class.java, titleTotalFilterViewBinder!!)

        eNovelRankingBinding.rvENovelRanking.adapter = mTypeAdapter

    }


    private fun onTopBannerClick(banner: TopBannerViewBinder.Banner) {
        // The banner's deep link URL is passed as the link URL; a null becomes an empty string.
        val linkUrl = banner.deepLinkUrl.defaultEmpty()
        // banner.url becomes the target URL of the action. target is resolved from the banner's
        // raw target value through TargetType.findTargetType.
        val titleUrl = banner.url
        val target = TargetType.findTargetType(banner.target)
        val optionalParam = banner.optionalParam.defaultEmpty()
        navigateTo(WebComicCompletedFragment.DeeplinkNavigateAction(linkUrl, target, titleUrl, optionalParam))
    }

    fun showFilterDialog() {
        // If the LiveData has no value yet, the dialog opens with empty filter data.
        val filterData = eNovelRankingViewModel.eNovelRankingLiveData.value?.filterData.defaultEmpty()
        val dialog = FilterRankingDialog.newInstance(
            FilterRankingDialogBundle.Data(FilterRankingDialogBundle.TitleType.E_NOVEL, filterData)
        )
        // The target fragment and request code send the dialog's result back to this fragment's
        // onActivityResult.
        dialog.setTargetFragment(this, FILTER_E_NOVEL_RANKING)
        dialog.show(parentFragmentManager, "FilterRankingDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // The result is used only when all three hold: RESULT_OK, the filter request code, and a
        // non-null intent. A cancelled dialog leaves the current ranking as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == FILTER_E_NOVEL_RANKING && intent != null) {
            val bundle = FilterRankingDialogBundle().getData(intent)
            eNovelRankingViewModel.requestENovelRankingWithFilter(bundle.selectedItems)
        }
    }

    override fun onDestroyView() {
        // Cancelled before the view goes away, so the tooltip does not outlive the view.
        titleTotalFilterViewBinder?.cancelTooltip()
        super.onDestroyView()
    }

    object Binding {
        @BindingAdapter("items")
        @JvmStatic
        fun setItemENovelRanking(
            recyclerView: RecyclerView,
            eNovelRankingModel: ENovelRankingViewModel.ENovelRankingModel
        ) {
            // Items are built in a fixed order: the banner (only if its image URL is non-empty),
            // then the filter row every time, then the rankings, but only on SUCCESS. For example,
            // a banner plus three rankings gives five items; a loading state with no banner gives
            // only the filter row.
            val items = mutableListOf<Any>()

            val bannerUrl = eNovelRankingModel.banner?.imageUrl
            val bannerParamOne = eNovelRankingModel.banner?.param1
            // param2 and target fall back to empty strings, but param1 can stay null.
            val bannerParamTwo = eNovelRankingModel.banner?.param2.defaultEmpty()
            val bannerParamTarget = eNovelRankingModel.banner?.target.defaultEmpty()

            if (!bannerUrl.isNullOrEmpty()) {
                items.add(TopBannerViewBinder.Banner(bannerUrl, bannerParamOne, bannerParamTarget, bannerParamTwo))
            }

            // A null item or totalCount is shown as "0". The second argument is true only when
            // filterData is non-empty.
            items.add(
                TitleTotalFilterViewBinder.Filter(
                    eNovelRankingModel.item?.totalCount.defaultZero().toString(),
                    !eNovelRankingModel.filterData.isNullOrEmpty(),
                    eNovelRankingModel.showToolTip
                )
            )

            if (eNovelRankingModel.requestState == RequestState.SUCCESS) {
                val list = eNovelRankingModel.item?.itemList.defaultEmpty()
                // index + 1 is the position in the list, so the first entry gets 1. It is passed
                // separately from the server-supplied ranking field.
                val listRankingModel = list.mapIndexed { index, it ->
                    ENovelRankingViewBinder.RankingModel(
                        it.rankState,
                        it.ranking,
                        index + 1,
                        it.thumbnailUrl,
                        it.description,
                        it.subject,
                        it.author,
                        it.likeCount.format(),
                        it.status,
                        it.titleId,
                        it.freeChargeStatus,
                        it.isFullCharge,
                        it.discount
                    )
                }

                items.addAll(listRankingModel)
            }

            (recyclerView.adapter as MultiTypeAdapter).notifyWithDiffUtil(items)
        }

        @BindingAdapter("visibilityDataNotFound")
        @JvmStatic
        fun setVisibilityDataNotFound(
            view: LinearLayout,
            eNovelRankingModel: ENovelRankingViewModel.ENovelRankingModel
        ) {

            // The not-found view appears only after a request has finished (SUCCESS or ERROR), the
            // model is empty, and no filter is active. In any other case it is hidden and the
            // method returns early, so its layout params are left unchanged.
            if ((eNovelRankingModel.requestState == RequestState.SUCCESS || eNovelRankingModel.requestState == RequestState.ERROR) && eNovelRankingModel.isEmpty() && !eNovelRankingModel.isFilter()) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
                return
            }

            // When a banner image exists, the view is moved down by the banner height plus the
            // header, so the banner and filter row stay visible.
            if (!eNovelRankingModel.banner?.imageUrl.isNullOrEmpty()) {
                view.layoutParams = getLayoutParams(view.context)
            }

        }

        @BindingAdapter("visibilityDataFilterNotFound")
        @JvmStatic
        fun setVisibilityDataFilterNotFound(
            view: LinearLayout,
            eNovelRankingModel: ENovelRankingViewModel.ENovelRankingModel
        ) {

            // This is the same check as setVisibilityDataNotFound except that it requires an
            // active filter. For the same model, at most one of the two views is visible.
            if ((eNovelRankingModel.requestState == RequestState.SUCCESS || eNovelRankingModel.requestState == RequestState.ERROR) && eNovelRankingModel.isEmpty() && eNovelRankingModel.isFilter()) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
                return
            }

            if (!eNovelRankingModel.banner?.imageUrl.isNullOrEmpty()) {
                view.layoutParams = getLayoutParams(view.context)
            }
        }


        private fun getLayoutParams(context: Context): RelativeLayout.LayoutParams {
            val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            // The top margin is the sum of the banner height dimension and the dp_40 dimension,
            // converted to int pixels by truncation.
            val topMargin = context.resources.getDimension(R.dimen.height_top_banner_comic_novel) + context.resources.getDimension(R.dimen.dp_40)
            layoutParams.setMargins(0, topMargin.toInt(), 0, 0)
            return layoutParams
        }
    }

    /**
     * Holds the titleId of the tapped ranking and is passed to navigateTo from the ranking click
     * listener.
     */
    data class ChapterNavigateAction(val titleId: Int) : NavigateAction.ToAction()

    data class DeeplinkNavigateAction(
        val linkUrl: String,
        val target: TargetType,
        val targetUrl: String,
        val optionalParam: String
    ) : NavigateAction.ToAction()

}
