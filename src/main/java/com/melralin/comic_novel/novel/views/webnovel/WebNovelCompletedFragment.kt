/*
 * Shows a pull-to-refresh list of completed web novels: a top banner, a filter header with a title
 * count, and one row per title. onResume asks the view model for data; the layout's data binding
 * then passes WebNovelCompletedModel to the Binding adapters, which build a mixed item list and
 * diff it into mTypeAdapter. The adapter must be set in setupRecyclerView before the "items"
 * adapter runs, because that adapter casts recyclerView.adapter to MultiTypeAdapter. A filter
 * chosen in FilterWeeklyDialog returns through onActivityResult, re-queries the view model and
 * posts this tab's type to an activity-scoped view model. Instances of this fragment with a
 * different type then clear isRequestData, so they reload on their next resume.
 */
package com.melralin.comic_novel.novel.views.webnovel

import android.app.Activity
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
import com.melralin.comic_novel.databinding.FragmentWebNovelCompletedBinding
import com.melralin.comic_novel.novel.viewbinder.WebNovelCompletedViewBinder
import com.melralin.comic_novel.novel.viewmodel.WebNovelCompletedViewModel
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

class WebNovelCompletedFragment : BaseFragment() {

    companion object {
        private const val EXTRA_TYPE = "type"
        /**
         * Request code given to the filter dialog through setTargetFragment; onActivityResult
         * handles only results that carry it.
         */
        private const val FILTER_WEB_NOVEL_COMPLETED = 1103
        /**
         * The tab type is stored as a Serializable argument so that getItemType can read it back
         * after the fragment is recreated.
         */
        fun newInstance(type: WebNovelItemTab): WebNovelCompletedFragment {
            val fragment = WebNovelCompletedFragment()
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * onCreate calls this, so a fragment built without newInstance fails in onCreate with
         * "Missing type". Any other value stored under the key fails the cast with
         * ClassCastException.
         */
        fun getItemType(fragment: WebNovelCompletedFragment): WebNovelItemTab {
            if (fragment.arguments == null || !fragment.arguments!!.containsKey(
                    EXTRA_TYPE
                )
            ) {
                throw Exception("Missing type")
            } else {
                return fragment.arguments!![EXTRA_TYPE] as WebNovelItemTab
            }
        }
    }

    /**
     * False means the next onResume requests data. It is set once a request is made and cleared by
     * the shared filter observer in initView.
     */
    private var isRequestData = false
    private var mType: WebNovelItemTab? = null
    private var titleTotalFilterViewBinder: TitleTotalFilterViewBinder? = null
    private lateinit var webNovelCompletedBinding: FragmentWebNovelCompletedBinding
    /**
     * Scoped to this fragment, while the Koin sharedViewModel below is scoped to the activity, so
     * every tab observes the same changeFilter value.
     */
    private val webNovelCompletedViewModel: WebNovelCompletedViewModel by viewModel()
    private val changeFilterConfigShareViewModel: ChangeFilterWebNovelConfigShareViewModel by sharedViewModel()

    override fun getViewModel(): BaseViewModel = webNovelCompletedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mType = getItemType(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        webNovelCompletedBinding =
            FragmentWebNovelCompletedBinding.inflate(
                inflater,
                container,
                false
            ).apply {
                // Layout expressions read this variable and pass its model to the Binding adapters
                // at the bottom of this class.
                webNovelCompleted = webNovelCompletedViewModel
                // Using the view's lifecycle stops layout LiveData updates in onDestroyView,
                // before the binding's views are gone.
                lifecycleOwner = viewLifecycleOwner
            }
        return webNovelCompletedBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Only the first request passes firstRequestData = true. For example, the first resume
        // sends true, and a reload triggered later by another tab's filter sends false.
        if (isRequestData.not()) {
            isRequestData = true
            webNovelCompletedViewModel.requestData(firstRequestData = firstRequestData)
            firstRequestData = false
        }
    }

    private fun initView() {
        setupRecyclerView()
        customSwipeRefreshView()
        // A type equal to mType comes from this fragment's own onActivityResult, which has already
        // re-queried, so only other tabs' types force a reload.
        changeFilterConfigShareViewModel.changeFilter.observe(viewLifecycleOwner) {
            if (it != mType)
                isRequestData = false
        }
    }

    private fun customSwipeRefreshView() {
        webNovelCompletedBinding.recyclerRefreshWebNovelCompleted.run {
            // The refresh view is 40dp by 40dp. If the fragment is not attached to an activity, a
            // null refresh view is passed.
            setRefreshView(
                activity?.let { ComicoRefreshView(it) },
                ViewGroup.LayoutParams(40.dpToPx, 40.dpToPx)
            )
            isNestedScrollingEnabled = true
            setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.FLOAT)
            isRefreshing = false
        }
    }

    private fun setupRecyclerView() {
        webNovelCompletedBinding.rvWebNovelCompleted.layoutManager = LinearLayoutManager(activity)
        webNovelCompletedBinding.rvWebNovelCompleted.setHasFixedSize(true)

        val itemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(
            webNovelCompletedBinding.rvWebNovelCompleted.context,
            R.drawable.divider_list_main
        )
        dividerDrawable?.let {
            itemDecoration.setDrawable(it)
        }
        webNovelCompletedBinding.rvWebNovelCompleted.addItemDecoration(itemDecoration)
        // Item animations are turned off, so diff updates from notifyWithDiffUtil are applied
        // without animating rows.
        webNovelCompletedBinding.rvWebNovelCompleted.itemAnimator = null

        // Each model class that setItemWebNovelCompleted can emit is registered here to its
        // binder. An emitted class with no registration would have no binder to render it.
        mTypeAdapter.register(FakeTopBannerViewBinder.FakeTopBanner::class.java, FakeTopBannerViewBinder())
        mTypeAdapter.register(
            WebNovelCompletedViewBinder.CompletedModel::class.java,
            WebNovelCompletedViewBinder(object :
                WebNovelCompletedViewBinder.ItemCompletedClickListener {
                // Opens the chapter screen for the tapped title through BaseFragment's navigateTo.
                override fun itemClick(completedModel: WebNovelCompletedViewBinder.CompletedModel) {
                    navigateTo(
                        ChapterNavigateAction(
                            titleId = completedModel.titleId,
                        )
                    )
                }
            })
        )
        // Kept in a field so that onDestroyView can cancel its tooltip.
        titleTotalFilterViewBinder = TitleTotalFilterViewBinder(object :
            TitleTotalFilterViewBinder.IFilterClickListener {
            override fun showFilter() {
                showFilterDialog()
            }
        })
        mTypeAdapter.register(
            TitleTotalFilterViewBinder.Filter::class.java,
            titleTotalFilterViewBinder!!
        )
        mTypeAdapter.register(
            TopBannerViewBinder.Banner::class.java,
            TopBannerViewBinder(object : TopBannerViewBinder.ItemBannerClickListener {
                override fun itemClick(banner: TopBannerViewBinder.Banner) {
                    onTopBannerClick(banner)
                }
            })
        )
        webNovelCompletedBinding.rvWebNovelCompleted.adapter = mTypeAdapter
    }

    data class ChapterNavigateAction(
        val titleId: Int,
    ) : NavigateAction.ToAction()

    data class DeeplinkNavigateAction(
        val linkUrl: String,
        val target: TargetType,
        val targetUrl: String,
        val optionalParam: String
    ) : NavigateAction.ToAction()

    /**
     * Read and cleared in onResume, so only the first data request in this fragment instance is
     * flagged as first.
     */
    private var firstRequestData = true

    val mTypeAdapter = MultiTypeAdapter()

    private fun onTopBannerClick(banner: TopBannerViewBinder.Banner) {
        // The deep link and optional parameter go through defaultEmpty, while url is passed as it
        // is.
        val linkUrl = banner.deepLinkUrl.defaultEmpty()
        val targetUrl = banner.url
        // Converts the banner's raw target value into a TargetType for the navigation action.
        val target = TargetType.findTargetType(banner.target)
        val optionalParam = banner.optionalParam.defaultEmpty()
        navigateTo(
            action = WebComicCompletedFragment.DeeplinkNavigateAction(
                linkUrl,
                target,
                targetUrl,
                optionalParam
            )
        )
    }

    fun showFilterDialog() {
        // Passing the current filterData lets the dialog open with the existing selection.
        val filterData = webNovelCompletedViewModel.filterData
        val dialog = FilterWeeklyDialog.newInstance(filterData)
        // The target fragment and request code route the dialog's result back to onActivityResult
        // below.
        dialog.setTargetFragment(this, FILTER_WEB_NOVEL_COMPLETED)
        dialog.show(parentFragmentManager, "FilterWeeklyDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // All three checks must pass; a cancelled dialog or a null intent leaves the list and the
        // other tabs unchanged.
        if (resultCode == Activity.RESULT_OK
            && requestCode == FILTER_WEB_NOVEL_COMPLETED
            && intent != null
        ) {
            val filterWeeklyData = FilterWeeklyDialogBundle().getData(intent)
            // Applies the chosen publisher and sort order by re-querying through the view model.
            webNovelCompletedViewModel.requestWebNovelCompletedWithFilter(
                publisher = filterWeeklyData.selectedPublisher,
                sortBy = filterWeeklyData.selectedSortBy
            )
            // Posts this tab's type to the shared view model; the other tabs' observers in
            // initView then mark their data for reload.
            mType?.let {
                changeFilterConfigShareViewModel.updateChangeFilter(it)
            }
        }
    }

    override fun onDestroyView() {
        // Cancelled before super.onDestroyView so the tooltip is closed while the fragment still
        // has its view.
        titleTotalFilterViewBinder?.cancelTooltip()
        super.onDestroyView()
    }

    /**
     * Static binding adapters used by the layout attributes items, visibilityDataNotFound and
     * visibilityDataFilterNotFound.
     */
    object Binding {
        @JvmStatic
        @BindingAdapter("items")
        fun setItemWebNovelCompleted(
            recyclerView: RecyclerView,
            webNovelCompletedModel: WebNovelCompletedViewModel.WebNovelCompletedModel,
        ) {
            // The list order is the banner row (if any), then the filter header, then the titles.
            // For example, a loading banner with three titles after SUCCESS gives [FakeTopBanner,
            // Filter("3"), CompletedModel ×3].
            val titles = mutableListOf<Any>()
            // banner
            with(webNovelCompletedModel.bannerEntity) {
                if (isLoading) {
                    // A placeholder row holds the banner's place while it loads.
                    titles.add(FakeTopBannerViewBinder.FakeTopBanner(1))
                } else {
                    val imageUrl = item?.imageUrl
                    val param1 = item?.param1
                    val param2 = item?.param2
                    val target = item?.target
                    // With a null or empty image URL, no banner row is added at all and the filter
                    // header becomes the first row.
                    if (imageUrl?.isNotEmpty() == true) {
                        titles.add(TopBannerViewBinder.Banner(imageUrl, param1, target.defaultEmpty(), param2.defaultEmpty()))
                    }
                }
            }

            // title filter
            titles.add(
                TitleTotalFilterViewBinder.Filter(
                    totalTitle = webNovelCompletedModel.getItemsFilter().size.toString(),
                    isFilter = webNovelCompletedModel.isFilter(),
                    isShowTooltip = webNovelCompletedModel.showToolTip
                )
            )

            // items
            if (webNovelCompletedModel.requestState == RequestState.SUCCESS) {
                titles.addAll(
                    webNovelCompletedModel.getItemsFilter().map {
                        // favoriteCount and likeCount are both formatted from the same likeCount
                        // value.
                        WebNovelCompletedViewBinder.CompletedModel(
                            thumbnailUrl = it.thumbnailUrl,
                            description = it.description,
                            subject = it.subject,
                            author = it.author,
                            favoriteCount = it.likeCount.format(),
                            titleStatusList = it.status,
                            titleId = it.titleId,
                            likeCount = it.likeCount.format(),
                            discount = it.discount
                        )
                    },
                )
            }

            (recyclerView.adapter as MultiTypeAdapter)
                .notifyWithDiffUtil(newItems = titles)
        }

        @JvmStatic
        @BindingAdapter("visibilityDataNotFound")
        fun setVisibilityDataNotFound(
            view: LinearLayout,
            webNovelCompletedModel: WebNovelCompletedViewModel.WebNovelCompletedModel,
        ) {
            // Shown only after the request has finished (SUCCESS or ERROR) with an empty result
            // and no filter active. The filter variant below tests the opposite isFilter value, so
            // at most one of the two views is visible.
            if ((webNovelCompletedModel.requestState == RequestState.SUCCESS || webNovelCompletedModel.requestState == RequestState.ERROR)
                && webNovelCompletedModel.run {
                    isEmpty() && isFilter().not()
                }
            ) {
                val imageUrl = webNovelCompletedModel.bannerEntity.item?.imageUrl

                // When a banner image exists, the view is pushed down below the banner and tab
                // area; otherwise its layout params stay as inflated.
                if (imageUrl?.isNotEmpty() == true) {
                    view.layoutParams = getLayoutParams(view)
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
            webNovelCompletedModel: WebNovelCompletedViewModel.WebNovelCompletedModel,
        ) {
            // Same rule as the view above, but for an empty result while a filter is active.
            if ((webNovelCompletedModel.requestState == RequestState.SUCCESS || webNovelCompletedModel.requestState == RequestState.ERROR)
                && webNovelCompletedModel.run {
                    isEmpty() && isFilter() == true
                }
            ) {
                val imageUrl = webNovelCompletedModel.bannerEntity.item?.imageUrl

                if (imageUrl?.isNotEmpty() == true) {
                    view.layoutParams = getLayoutParams(view)
                }

                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }

        /**
         * getDimension returns pixels as a Float, and the sum is truncated by toInt. For example,
         * a 150.5px banner height plus a 40.5px dp_40 gives a top margin of 191 pixels.
         */
        private fun getLayoutParams(view: LinearLayout): RelativeLayout.LayoutParams {
            return RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            ).apply {
                val topMarginBanner = view.context.resources.getDimension(
                    R.dimen.height_top_banner_comic_novel
                )
                val topMarginTabLayout =
                    view.context.resources.getDimension(R.dimen.dp_40)
                setMargins(0, (topMarginBanner + topMarginTabLayout).toInt(), 0, 0)
            }
        }
    }

}
