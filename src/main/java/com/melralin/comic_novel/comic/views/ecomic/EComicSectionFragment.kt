/*
 * Shows one e-comic section as a three-column grid of rows built from the view model's section
 * model. The static adapters in Binding turn that model into a flat list of row models (banner,
 * filter bar, divider, new titles, hit titles) and push it into the MultiTypeAdapter with a diff.
 * They also toggle the two "not found" views. The fragment reads its section id in onCreate and
 * requests data in onResume only while isRequestData is false. It clears that flag when the shared
 * filter view model reports a filter change for a different section. The filter dialog returns its
 * choice through onActivityResult, which re-requests this section and publishes its id, while row
 * clicks become navigation actions.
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

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralin.RequestState
import com.melralin.comic_novel.R
import com.melralin.comic_novel.comic.viewbinder.EComicHitTitleViewBinder
import com.melralin.comic_novel.comic.viewbinder.EComicNewTitleViewBinder
import com.melralin.comic_novel.comic.viewbinder.HeaderTitleSectionExpandViewBinder
import com.melralin.comic_novel.comic.viewbinder.HeaderTitleSectionViewBinder
import com.melralin.comic_novel.comic.viewbinder.ItemDecorationViewBinder
import com.melralin.comic_novel.comic.viewbinder.ItemSpaceViewBinder
import com.melralin.comic_novel.comic.viewbinder.TitleTotalFilterViewBinder
import com.melralin.comic_novel.comic.viewbinder.TopBannerViewBinder
import com.melralin.comic_novel.comic.viewmodel.EComicSectionViewModel
import com.melralin.comic_novel.comic.views.dialog.FilterSectionDialog
import com.melralin.comic_novel.comic.views.dialog.FilterSectionDialogBundle
import com.melralin.comic_novel.comic.views.webcomic.WebComicCompletedFragment
import com.melralin.comic_novel.databinding.FragmentEComicSectionBinding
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

class EComicSectionFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; initView and every later binding access depend on that having run
     * first.
     */
    private lateinit var eComicSectionBinding: FragmentEComicSectionBinding

    private val eComicSectionViewModel: EComicSectionViewModel by viewModel()
    override fun getViewModel(): BaseViewModel = eComicSectionViewModel
    /**
     * Shared signal of which section last applied a filter; this fragment posts its own id and
     * reacts only to other ids.
     */
    private val filterSectionConfigShareViewModel: ChangeFilterEComicSectionConfigShareViewModel by sharedViewModel()

    /**
     * True only until the first request of this fragment instance, which receives it as
     * requestData's second argument.
     */
    private var firstRequestData = true
    /**
     * Guards onResume so data is requested once per arming; the changeFilter observer re-arms it
     * by setting it back to false.
     */
    private var isRequestData = false
    /**
     * Set in onCreate from the arguments; getItemSectionId throws rather than returning null, so
     * it is non-null once onCreate has returned.
     */
    private var sectionId: Int? = null
    /**
     * Kept as a field so onDestroyView can cancel its tooltip.
     */
    private var titleTotalFilterViewBinder: TitleTotalFilterViewBinder? = null

    /**
     * Static data-binding adapters reached from the layout through the attributes "items",
     * "visibilityDataNotFound" and "visibilityDataFilterNotFound".
     */
    object Binding {
        @BindingAdapter("items")
        @JvmStatic
        fun setItemEComicSection(
            recyclerView: RecyclerView,
            eComicSectionModel: EComicSectionViewModel.EComicSectionModel,
        ) {
            // Row order is banner, filter bar, divider, then the new and hit sections; the filter
            // bar and divider are added in every request state.
            val items = mutableListOf<Any>()
            eComicSectionModel.let {
                val bannerImageUrl = it.banner?.imageUrl
                val deepLinkUrl = it.banner?.param1
                val target = it.banner?.target
                val optionalParam = it.banner?.param2
                // A banner is added only for a non-empty image URL. param1 becomes the deep link
                // URL and param2 the optional param, and a null target or param becomes its default
                // via defaultEmpty.
                if (bannerImageUrl?.isNotEmpty() == true) {
                    items.add(TopBannerViewBinder.Banner(bannerImageUrl, deepLinkUrl, target.defaultEmpty(), optionalParam.defaultEmpty()))
                }

                // The hit count is kept as a string: it feeds the filter bar text and the later
                // "0" check, e.g. zero hits give "0" and no hit header.
                val hitItemFilterSize = it.getHitItemsFilter().size.toString()
                items.add(TitleTotalFilterViewBinder.Filter(hitItemFilterSize, eComicSectionModel.isFilter(), eComicSectionModel.showToolTip))
                // One-line divider of dp_0_5 height in color_line, spanning all three columns.
                items.add(ItemSpaceViewBinder.ItemSpace(recyclerView.context.resources.getDimension(R.dimen.dp_0_5), R.color.color_line))
                // Title rows appear only on SUCCESS, so while loading or after an error the list
                // holds just the banner, the filter bar and the divider.
                if (it.requestState == RequestState.SUCCESS) {
                    // new items, the first three only unless expanded
                    val newItemFiltered = eComicSectionModel.getNewItemsFilter()
                    // An empty filtered new list adds nothing: no header, no expand row and no
                    // closing decoration.
                    if (newItemFiltered.isNotEmpty()) {
                        items.add(HeaderTitleSectionViewBinder.HeaderTitleSectionModel(HeaderTitleSectionViewBinder.SectionType.NEW))
                        if (eComicSectionModel.isNewItemExpand) {
                            items.addAll(newItemFiltered.map { newItem ->
                                EComicNewTitleViewBinder.NewTitleModel(
                                    thumbnailUrl = newItem.thumbnailUrl,
                                    description = newItem.description,
                                    subject = newItem.subject,
                                    author = newItem.author,
                                    favoriteCount = newItem.likeCount.format(),
                                    titleId = newItem.titleId,
                                    likeCount = newItem.likeCount.format(),
                                    freeChargeStatus = newItem.freeChargeStatus,
                                    isFullCharge = newItem.isFullCharge,
                                    newItem.discount
                                )
                            })
                        } else {
                            // Collapsed view shows at most three titles; e.g. five filtered titles
                            // show three, and the expand row below lets the user see the rest.
                            items.addAll(newItemFiltered.take(3).map { newItem ->
                                EComicNewTitleViewBinder.NewTitleModel(
                                    thumbnailUrl = newItem.thumbnailUrl,
                                    description = newItem.description,
                                    subject = newItem.subject,
                                    author = newItem.author,
                                    favoriteCount = newItem.likeCount.format(),
                                    titleId = newItem.titleId,
                                    likeCount = newItem.likeCount.format(),
                                    freeChargeStatus = newItem.freeChargeStatus,
                                    isFullCharge = newItem.isFullCharge,
                                    newItem.discount
                                )
                            })
                        }
                        // hasItemNewExpand decides whether an expand toggle row is shown; it
                        // receives the current expand state so the row can render it.
                        if (eComicSectionModel.hasItemNewExpand(newItemFiltered)) {
                            items.add(HeaderTitleSectionExpandViewBinder.SectionExpandModel(eComicSectionModel.isNewItemExpand))
                        }
                        // Closes the new section with a full-width decoration row before the hit
                        // section starts.
                        items.add(ItemDecorationViewBinder.Decoration(0))
                    }
                    // hit item
                    if (hitItemFilterSize != "0") {
                        items.add(HeaderTitleSectionViewBinder.HeaderTitleSectionModel(HeaderTitleSectionViewBinder.SectionType.HIT))
                        items.addAll(it.getHitItemsFilter().map { hitItem ->
                            EComicHitTitleViewBinder.HitTitleModel(
                                thumbnailUrl = hitItem.thumbnailUrl,
                                description = hitItem.description,
                                subject = hitItem.subject,
                                author = hitItem.author,
                                favoriteCount = hitItem.likeCount.format(),
                                titleId = hitItem.titleId,
                                likeCount = hitItem.likeCount.format(),
                                freeChargeStatus = hitItem.freeChargeStatus,
                                isFullCharge = hitItem.isFullCharge,
                                hitItem.discount
                            )
                        })
                    }
                }
            }
            (recyclerView.adapter as MultiTypeAdapter).notifyWithDiffUtil(items)
        }

        /**
         * Shows the plain "no data" view only after a finished request (success or error) that
         * left the model empty with no filter active.
         */
        @BindingAdapter("visibilityDataNotFound")
        @JvmStatic
        fun setVisibilityDataNotFound(
            linearLayout: LinearLayout,
            eComicSectionModel: EComicSectionViewModel.EComicSectionModel,
        ) {
            eComicSectionModel.let {
                if ((eComicSectionModel.requestState == RequestState.SUCCESS || eComicSectionModel.requestState == RequestState.ERROR) &&
                    eComicSectionModel.isEmpty() &&
                    !eComicSectionModel.isFilter()
                ) {
                    // With a banner present the view is pushed down by getLayoutParams so it sits
                    // below the banner and filter bar instead of covering them.
                    val bannerImageUrl = it.banner?.imageUrl
                    if (bannerImageUrl?.isNotEmpty() == true)
                        linearLayout.layoutParams = getLayoutParams(linearLayout.context)

                    linearLayout.visibility = View.VISIBLE
                } else {
                    linearLayout.visibility = View.GONE
                }
            }
        }

        /**
         * Counterpart of setVisibilityDataNotFound: shown for a finished, empty result only while
         * a filter is active.
         */
        @BindingAdapter("visibilityDataFilterNotFound")
        @JvmStatic
        fun setVisibilityDataFilterNotFound(
            linearLayout: LinearLayout,
            eComicSectionModel: EComicSectionViewModel.EComicSectionModel,
        ) {
            eComicSectionModel.let {
                if ((eComicSectionModel.requestState == RequestState.SUCCESS || eComicSectionModel.requestState == RequestState.ERROR) &&
                    eComicSectionModel.isEmpty() &&
                    eComicSectionModel.isFilter()
                ) {
                    val bannerImageUrl = it.banner?.imageUrl
                    if (bannerImageUrl?.isNotEmpty() == true)
                        linearLayout.layoutParams = getLayoutParams(linearLayout.context)

                    linearLayout.visibility = View.VISIBLE
                } else {
                    linearLayout.visibility = View.GONE
                }
            }
        }

        /**
         * Builds full-size RelativeLayout params whose top margin is the banner height plus 40dp;
         * getDimension gives float pixels, and their sum is truncated by toInt.
         */
        private fun getLayoutParams(context: Context): RelativeLayout.LayoutParams {
            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutParams.setMargins(
                0,
                (
                    context.resources.getDimension(R.dimen.height_top_banner_comic_novel) +
                        context.resources.getDimension(R.dimen.dp_40)
                    ).toInt(),
                0,
                0
            )
            return layoutParams
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getItemSectionId throws when the "type" argument is missing, so this fragment must be
        // built through newInstance.
        sectionId = getItemSectionId(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        eComicSectionBinding = FragmentEComicSectionBinding.inflate(inflater, container, false)
        // The layout's binding adapters read the view model through this variable; binding to
        // viewLifecycleOwner ties its observation to the view's lifecycle.
        eComicSectionBinding.eComicSection = eComicSectionViewModel
        eComicSectionBinding.lifecycleOwner = viewLifecycleOwner
        return eComicSectionBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // First resume calls requestData(id, true); later resumes skip until another section
        // changes its filter, then the next resume calls requestData(id, false).
        if (!isRequestData) {
            isRequestData = true
            sectionId?.let { eComicSectionViewModel.requestData(it, firstRequestData) }
            firstRequestData = false
        }
    }

    private fun initView() {
        setupRecyclerView()
        customSwipeRefreshView()
        // Observed with viewLifecycleOwner so the observer ends with the view; this section's own
        // id is ignored since onActivityResult has already re-requested it.
        filterSectionConfigShareViewModel.changeFilter.observe(viewLifecycleOwner) {
            if (it != sectionId) {
                isRequestData = false
            }
        }
    }

    private fun customSwipeRefreshView() {
        // The custom refresh indicator is created only while attached to an activity and sized
        // 40dp square.
        eComicSectionBinding.recyclerRefreshEComicSection.setRefreshView(
            activity?.let { hostActivity ->
                ComicoRefreshView(hostActivity)
            },
            ViewGroup.LayoutParams(40.dpToPx, 40.dpToPx)
        )
        eComicSectionBinding.recyclerRefreshEComicSection.isNestedScrollingEnabled = true
        // FLOAT style with isRefreshing false, so the layout starts idle.
        eComicSectionBinding.recyclerRefreshEComicSection.setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.FLOAT)
        eComicSectionBinding.recyclerRefreshEComicSection.isRefreshing = false
    }

    /**
     * The span lookup reads this adapter's items, so it must be the same instance that is set on
     * the RecyclerView.
     */
    val mTypeAdapter = MultiTypeAdapter()

    private fun setupRecyclerView() {
        // Three columns: header-like rows take all three spans, while title rows take one so three
        // titles sit per line; an out-of-range position yields null and one span.
        val gridLayoutManager = GridLayoutManager(context, 3)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (mTypeAdapter.items.getOrNull(position)) {
                    is TopBannerViewBinder.Banner,
                    is TitleTotalFilterViewBinder.Filter,
                    is HeaderTitleSectionViewBinder.HeaderTitleSectionModel,
                    is HeaderTitleSectionExpandViewBinder.SectionExpandModel,
                    is ItemDecorationViewBinder.Decoration,
                    is ItemSpaceViewBinder.ItemSpace -> 3
                    else -> 1
                }
            }
        }
        eComicSectionBinding.rvEComicSection.apply {
            layoutManager = gridLayoutManager
            // Fixed size and no item animator mean diff updates apply to the grid without change
            // animations.
            setHasFixedSize(true)
            itemAnimator = null
        }

        // Both title binders navigate to the chapter screen with the clicked titleId via
        // ChapterNavigateAction.
        mTypeAdapter.register(
            EComicNewTitleViewBinder.NewTitleModel::class.java,
            EComicNewTitleViewBinder(object : EComicNewTitleViewBinder.ItemNewTitleClickListener {
                override fun itemClick(newTitleModel: EComicNewTitleViewBinder.NewTitleModel) {
                    navigateTo(ChapterNavigateAction(newTitleModel.titleId))
                }
            })
        )

        mTypeAdapter.register(
            EComicHitTitleViewBinder.HitTitleModel::class.java,
            EComicHitTitleViewBinder(object: EComicHitTitleViewBinder.ItemHitTitleClickListener {
                override fun itemClick(hitTitleModel: EComicHitTitleViewBinder.HitTitleModel) {
                    navigateTo(ChapterNavigateAction(hitTitleModel.titleId))
                }
            })
        )

        // Kept in a field as well as registered, so its tooltip can be cancelled in onDestroyView.
        titleTotalFilterViewBinder = TitleTotalFilterViewBinder(object : TitleTotalFilterViewBinder.IFilterClickListener {
            override fun showFilter() {
                showFilterDialog()
            }
        })

        mTypeAdapter.apply {
            // The !! operates on the value assigned just above in this same method.
            register(TitleTotalFilterViewBinder.Filter::class.java, titleTotalFilterViewBinder!!)
            register(
                TopBannerViewBinder.Banner::class.java,
                TopBannerViewBinder(object : TopBannerViewBinder.ItemBannerClickListener {
                    override fun itemClick(banner: TopBannerViewBinder.Banner) {
                        onTopBannerClick(banner)
                    }

                })
            )

            // Expand clicks go to the view model; the list is rebuilt when the "items" binding
            // adapter runs again.
            register(
                HeaderTitleSectionExpandViewBinder.SectionExpandModel::class.java,
                HeaderTitleSectionExpandViewBinder(object : HeaderTitleSectionExpandViewBinder.IExpandClickListener{
                    override fun expand() {
                        eComicSectionViewModel.expandTitleNewItems()
                    }

                })
            )
            register(
                HeaderTitleSectionViewBinder.HeaderTitleSectionModel::class.java,
                HeaderTitleSectionViewBinder()
            )
            register(
                ItemDecorationViewBinder.Decoration::class.java,
                ItemDecorationViewBinder()
            )
            register(
                ItemSpaceViewBinder.ItemSpace::class.java,
                ItemSpaceViewBinder()
            )
        }
        eComicSectionBinding.rvEComicSection.adapter = mTypeAdapter
    }

    /**
     * A null deep link or optional param becomes defaultEmpty's value, and the banner's target
     * string is mapped through TargetType.findTargetType.
     */
    private fun onTopBannerClick(banner: TopBannerViewBinder.Banner) {
        navigateTo(
            WebComicCompletedFragment.DeeplinkNavigateAction(
                banner.deepLinkUrl.defaultEmpty(),
                TargetType.findTargetType(banner.target),
                banner.url,
                banner.optionalParam.defaultEmpty()
            ),
        )
    }

    fun showFilterDialog() {
        // The dialog starts from the view model's current filter data; the target fragment and
        // request code route its result back to onActivityResult.
        val filterData = eComicSectionViewModel.getFilterData()
        val dialogFragment = FilterSectionDialog.newInstance(filterData)
        dialogFragment.setTargetFragment(this, FILTER_E_COMIC_SECTION)
        dialogFragment.show(parentFragmentManager, "FilterEComicSectionDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Requires both RESULT_OK and this fragment's request code; a null intent is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == FILTER_E_COMIC_SECTION) {
            intent?.let {
                val filterDataResult = FilterSectionDialogBundle().getData(intent)
                // Re-requests this section with the chosen publishers and sort order.
                eComicSectionViewModel.requestEComicSectionWithFilter(
                    filterDataResult.selectedPublishers,
                    filterDataResult.selectedSortBy,
                )
                // Publishes this section's id so that other sections' observers re-arm their
                // request for their next onResume.
                sectionId?.let { id -> filterSectionConfigShareViewModel.updateChangeFilter(id) }
            }
        }
    }

    override fun onDestroyView() {
        // Cancels the filter bar tooltip before the view hierarchy is torn down.
        titleTotalFilterViewBinder?.cancelTooltip()
        super.onDestroyView()
    }

    companion object {
        /**
         * Argument key under which newInstance stores the section id.
         */
        private const val EXTRA_TYPE = "type"
        /**
         * Request code that pairs showFilterDialog with onActivityResult.
         */
        private const val FILTER_E_COMIC_SECTION = 1104

        fun newInstance(sectionId: Int): EComicSectionFragment {
            val fragment = EComicSectionFragment()
            val args = Bundle()
            args.putInt(EXTRA_TYPE, sectionId)
            fragment.arguments = args
            return fragment
        }

        /**
         * Returns the stored id cast to Int, or throws "Missing type" when there are no arguments
         * or no such key.
         */
        fun getItemSectionId(fragment: EComicSectionFragment): Int {
            val args = fragment.arguments
            return if (args != null && args.containsKey(EXTRA_TYPE)) {
                args[EXTRA_TYPE] as Int
            } else {
                throw Exception("Missing type")
            }
        }
    }

    /**
     * Navigation action raised by both title binders, carrying the clicked titleId.
     */
    data class ChapterNavigateAction(val titleId: Int) : NavigateAction.ToAction()

    data class DeeplinkNavigateAction(val linkUrl: String, val target: TargetType, val targetUrl: String, val optionalParam: String) : NavigateAction.ToAction()
}
