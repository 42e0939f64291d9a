/*
 * Shows one novel section as a three-column grid inside a pull-to-refresh layout, with data loaded
 * from ENovelSectionViewModel. The section id is read from the fragment arguments in onCreate, and
 * onResume requests data only while isRequestData is false; a shared view model clears that flag
 * when another section reports a filter change. Data binding calls the Binding adapters, which
 * flatten the section model into row models and diff them into mTypeAdapter. The filter dialog
 * returns its choice through onActivityResult, which re-requests filtered data and passes this
 * section id to the shared view model.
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
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralin.RequestState
import com.melralin.comic_novel.R
import com.melralin.comic_novel.comic.viewbinder.HeaderTitleSectionExpandViewBinder
import com.melralin.comic_novel.comic.viewbinder.HeaderTitleSectionViewBinder
import com.melralin.comic_novel.comic.viewbinder.ItemDecorationViewBinder
import com.melralin.comic_novel.comic.viewbinder.ItemSpaceViewBinder
import com.melralin.comic_novel.comic.viewbinder.TitleTotalFilterViewBinder
import com.melralin.comic_novel.comic.viewbinder.TopBannerViewBinder
import com.melralin.comic_novel.comic.views.dialog.FilterSectionDialog
import com.melralin.comic_novel.comic.views.dialog.FilterSectionDialogBundle
import com.melralin.comic_novel.databinding.FragmentENovelSectionBinding
import com.melralin.comic_novel.novel.viewbinder.ENovelHitTitleViewBinder
import com.melralin.comic_novel.novel.viewbinder.ENovelNewTitleViewBinder
import com.melralin.comic_novel.novel.viewmodel.ENovelSectionViewModel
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

class ENovelSectionFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var eNovelSectionBinding : FragmentENovelSectionBinding
    override fun getViewModel(): BaseViewModel = eNovelSectionViewModel
    private val eNovelSectionViewModel: ENovelSectionViewModel by viewModel()
    /**
     * Obtained with Koin's sharedViewModel, so it is scoped to the host activity and seen by every
     * section fragment there; changeFilter carries a section id.
     */
    private val filterSectionConfigShareViewModel : ChangeFilterNovelSectionConfigShareViewModel by sharedViewModel()
    /**
     * Set to true once onResume has asked for data, and reset only by the changeFilter observer,
     * so the next resume loads again.
     */
    private var isRequestData = false
    /**
     * Passed to requestData so the view model can tell the first load from later ones; cleared
     * after the first guarded onResume.
     */
    private var firstRequestData = true
    private var sectionId: Int? = null
    private var titleTotalFilterViewBinder: TitleTotalFilterViewBinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getItemSectionId throws when the arguments lack the id, so a fragment not built through
        // newInstance fails here rather than later.
        sectionId = getItemSectionId(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        eNovelSectionBinding = FragmentENovelSectionBinding.inflate(inflater, container, false)
        eNovelSectionBinding.eNovelSection = eNovelSectionViewModel
        // Ties the binding to the view's lifecycle so bound expressions stop updating once the
        // view is destroyed.
        eNovelSectionBinding.lifecycleOwner = viewLifecycleOwner
        return eNovelSectionBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Example: the first resume sends requestData(id, true); later resumes do nothing until
        // the observer clears the flag, and then requestData(id, false) is sent.
        if (!isRequestData) {
            isRequestData = true
            sectionId?.let { eNovelSectionViewModel.requestData(it, firstRequestData) }
            firstRequestData = false
        }
    }

    private fun initView(){
        setupRecyclerView()
        customSwipeRefreshView()
        // A change reported for another section marks this one stale, so it reloads on its next
        // resume; its own id is skipped because onActivityResult already requested filtered data.
        filterSectionConfigShareViewModel.changeFilter.observe(viewLifecycleOwner, { value ->
            if (value != sectionId) {
                isRequestData = false
            }
        })
    }

    private fun customSwipeRefreshView() {
        // When the fragment is detached, activity is null and no custom refresh view is passed.
        eNovelSectionBinding.recyclerRefreshENovelSection.setRefreshView(
            activity?.let { ComicoRefreshView(it) },
            ViewGroup.LayoutParams(40.dpToPx, 40.dpToPx)
        )
        eNovelSectionBinding.recyclerRefreshENovelSection.setNestedScrollingEnabled(true);
        eNovelSectionBinding.recyclerRefreshENovelSection.setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.FLOAT);
        eNovelSectionBinding.recyclerRefreshENovelSection.setRefreshing(false)
    }

    private fun setupRecyclerView() {
        // Three columns; the span lookup below makes the non-title rows fill all three.
        val layoutManager = GridLayoutManager(context, 3)
        // Banner, filter, headers and separators span the full row; titles take one column
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // getOrNull returns null for a position outside the list, which falls to the else
                // branch and gets one span instead of throwing.
                return when (mTypeAdapter.items.getOrNull(position)) {
                    is TopBannerViewBinder.Banner -> {
                        3
                    }
                    is TitleTotalFilterViewBinder.Filter -> {
                        3
                    }
                    is HeaderTitleSectionViewBinder.HeaderTitleSectionModel -> {
                        3
                    }
                    is HeaderTitleSectionExpandViewBinder.SectionExpandModel -> {
                        3
                    }
                    is ItemSpaceViewBinder.ItemSpace -> {
                        3
                    }
                    is ItemDecorationViewBinder.Decoration -> {
                        3
                    }
                    else -> {
                        1
                    }
                }
            }
        }
        eNovelSectionBinding.rvENovelSection.layoutManager = layoutManager
        eNovelSectionBinding.rvENovelSection.setHasFixedSize(true)
        // With no item animator, rows updated by the diff in the Binding adapter are redrawn
        // without change animations.
        eNovelSectionBinding.rvENovelSection.itemAnimator = null
        // Each row model class produced by Binding.setItemENovelSection is registered here with
        // the binder that draws it; a model class left unregistered would have no binder.
        mTypeAdapter.register(
            ENovelNewTitleViewBinder.NewTitleModel::class.java,
            ENovelNewTitleViewBinder(object : ENovelNewTitleViewBinder.ItemNewTitleClickListener {
                override fun itemClick(newTitleModel: ENovelNewTitleViewBinder.NewTitleModel) {
                    navigateTo(ChapterNavigateAction(newTitleModel.titleId))
                }
            })
        )
        mTypeAdapter.register(
            ENovelHitTitleViewBinder.HitTitleModel::class.java,
            ENovelHitTitleViewBinder(object : ENovelHitTitleViewBinder.ItemHitTitleClickListener {
                override fun itemClick(hitTitleModel: ENovelHitTitleViewBinder.HitTitleModel) {
                    navigateTo(ChapterNavigateAction(hitTitleModel.titleId))
                }
            })
        )

        mTypeAdapter.register(
            TopBannerViewBinder.Banner::class.java,
            TopBannerViewBinder(object : TopBannerViewBinder.ItemBannerClickListener {
                override fun itemClick(banner: TopBannerViewBinder.Banner) {
                    onTopBannerClick(banner)
                }
            })
        )

        // Kept in a field so that onDestroyView can cancel the filter bar's tooltip.
        titleTotalFilterViewBinder =
            TitleTotalFilterViewBinder(object : TitleTotalFilterViewBinder.IFilterClickListener {
                override fun showFilter() {
                    showFilterDialog()
                }
            })
        mTypeAdapter.register(
            TitleTotalFilterViewBinder.Filter::class.java,
            titleTotalFilterViewBinder!!
        )
        mTypeAdapter.register(
            HeaderTitleSectionExpandViewBinder.SectionExpandModel::class.java,
            HeaderTitleSectionExpandViewBinder(object :HeaderTitleSectionExpandViewBinder.IExpandClickListener{
                // The view model handles the expansion; setItemENovelSection reads isNewItemExpand
                // to show every new title instead of the first three.
                override fun expand() {
                    eNovelSectionViewModel.expandTitleNewItems()
                }
            })
        )
        mTypeAdapter.register(
            HeaderTitleSectionViewBinder.HeaderTitleSectionModel::class.java,
            HeaderTitleSectionViewBinder()
        )
        mTypeAdapter.register(
            ItemDecorationViewBinder.Decoration::class.java,
            ItemDecorationViewBinder()
        )


        mTypeAdapter.register(
            ItemSpaceViewBinder.ItemSpace::class.java,
            ItemSpaceViewBinder()
        )

        eNovelSectionBinding.rvENovelSection.adapter = mTypeAdapter
    }

    /**
     * Null deepLinkUrl and optionalParam pass through defaultEmpty, and the banner's target string
     * is converted with TargetType.findTargetType.
     */
    private fun onTopBannerClick(banner: TopBannerViewBinder.Banner) {
        navigateTo(
            DeeplinkNavigateAction(
                linkUrl = banner.deepLinkUrl.defaultEmpty(),
                target = TargetType.findTargetType(banner.target),
                targetUrl = banner.url,
                optionalParam = banner.optionalParam.defaultEmpty()
            )
        )
    }

    /**
     * Opens the dialog with the view model's current filterData, so it starts from the active
     * selection.
     */
    fun showFilterDialog() {
        val filterData = eNovelSectionViewModel.filterData
        val dialog = FilterSectionDialog.newInstance(filterData)
        // The target fragment and request code route the dialog's result back to onActivityResult
        // below.
        dialog.setTargetFragment(this, FILTER_E_NOVEL_SECTION)
        dialog.show(
            parentFragmentManager, "FilterEComicSectionDialog"
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A cancelled dialog, another request code or a null intent leaves the current data
        // untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == FILTER_E_NOVEL_SECTION) {
            intent?.let {
                val filterData: FilterSectionDialogBundle.Data =
                    FilterSectionDialogBundle().getData(it)
                eNovelSectionViewModel.requestENovelSectionWithFilter(
                    filterData.selectedPublishers,
                    filterData.selectedSortBy
                )
                // Reporting this id makes the other section fragments that observe changeFilter
                // clear their isRequestData flag, while this fragment ignores its own id.
                sectionId?.let { id -> filterSectionConfigShareViewModel.updateChangeFilter(id) }

            }
        }
    }

    /**
     * Static adapters that layout binding expressions invoke by the attribute names "items",
     * "visibilityDataNotFound" and "visibilityDataFilterNotFound".
     */
    object Binding {

        @BindingAdapter("items")
        @JvmStatic
        fun setItemENovelSection(
            recyclerView: RecyclerView,
            eNovelSectionModel: ENovelSectionViewModel.ENovelSectionModel
        ) {
            // Row order: optional banner, filter bar, thin line, then the new and hit groups on
            // success. The finished list is diffed into recyclerView.adapter, and the cast throws
            // if that adapter is not a MultiTypeAdapter.
            val models: MutableList<Any> = mutableListOf()

            val banner = eNovelSectionModel.banner
            val bannerImageUrl = banner?.imageUrl
            val bannerTarget = banner?.target
            val deepLinkUrl = banner?.param1
            val optionalParam = banner?.param2
            if (!bannerImageUrl.isNullOrEmpty()) {
                // The banner row is added only when it has an image URL. Target and optional param
                // default to empty strings.
                models.add(
                    TopBannerViewBinder.Banner(
                        url = bannerImageUrl,
                        deepLinkUrl = deepLinkUrl,
                        target = bannerTarget.defaultEmpty(),
                        optionalParam = optionalParam.defaultEmpty()
                    )
                )
            }


            val titleItemHitFilters = eNovelSectionModel.hitItemsFilter
            // The filter bar's count is the size of the hit list only, so 12 hit titles show "12"
            // whatever the new list holds.
            val countTitle = titleItemHitFilters.size.toString()
            models.add(TitleTotalFilterViewBinder.Filter(countTitle, eNovelSectionModel.isFilter,eNovelSectionModel.showTooltip))

            models.add(
                ItemSpaceViewBinder.ItemSpace(
                    height = recyclerView.context.resources.getDimension(R.dimen.dp_0_5),
                    color = R.color.color_line
                )
            )

            // Title groups appear only after a successful request; while loading or after an error
            // the grid holds just the banner, filter bar and line.
            if (eNovelSectionModel.requestState == RequestState.SUCCESS) {

                val titleItemNewFilters = eNovelSectionModel.newItemsFilter
                if (titleItemNewFilters.isNotEmpty()) {
                    models.add(
                        HeaderTitleSectionViewBinder.HeaderTitleSectionModel(
                            HeaderTitleSectionViewBinder.SectionType.NEW
                        )
                    )
                    // Collapsed, take(3) keeps at most three new titles, one full grid row.
                    // Example: with 7 new titles, 3 rows show collapsed and all 7 show expanded;
                    // with 2, take(3) returns both.
                    if (eNovelSectionModel.isNewItemExpand){
                        models.addAll(titleItemNewFilters.map {
                            ENovelNewTitleViewBinder.NewTitleModel(
                                it.thumbnailUrl,
                                it.description,
                                it.subject,
                                it.author,
                                it.likeCount.format(),
                                it.titleId,
                                it.likeCount.format(),
                                it.freeChargeStatus,
                                it.isFullCharge,
                                it.discount
                            )
                        })
                    }else{
                        models.addAll(titleItemNewFilters.take(3).map {
                            ENovelNewTitleViewBinder.NewTitleModel(
                                it.thumbnailUrl,
                                it.description,
                                it.subject,
                                it.author,
                                it.likeCount.format(),
                                it.titleId,
                                it.likeCount.format(),
                                it.freeChargeStatus,
                                it.isFullCharge,
                                it.discount
                            )
                        })
                    }

                    // The expand row appears only when hasItemNewExpand allows it, and it receives
                    // the current expand state so the binder can draw the matching control.
                    if (eNovelSectionModel.hasItemNewExpand(titleItemNewFilters)){
                        models.add(
                            HeaderTitleSectionExpandViewBinder.SectionExpandModel(
                                eNovelSectionModel.isNewItemExpand
                            )
                        )
                    }
                    // A full-width separator closes the new-titles group before the hit group
                    // begins.
                    models.add(
                        ItemDecorationViewBinder.Decoration(0)
                    )
                }
                // The hit group has no collapsed form; every filtered hit title becomes one grid
                // cell.
                if (titleItemHitFilters.isNotEmpty()) {
                    models.add(
                        HeaderTitleSectionViewBinder.HeaderTitleSectionModel(
                            HeaderTitleSectionViewBinder.SectionType.HIT
                        )
                    )
                    models.addAll(titleItemHitFilters.map {
                        ENovelHitTitleViewBinder.HitTitleModel(
                            it.thumbnailUrl,
                            it.description,
                            it.subject,
                            it.author,
                            it.likeCount.format(),
                            it.titleId,
                            it.likeCount.format(),
                            it.freeChargeStatus,
                            it.isFullCharge,
                            it.discount
                        )
                    })
                }
            }

            (recyclerView.adapter as MultiTypeAdapter).notifyWithDiffUtil(models)
        }

        @BindingAdapter("visibilityDataNotFound")
        @JvmStatic
        fun setVisibilityDataNotFound(
            view: LinearLayout,
            eNovelSectionModel: ENovelSectionViewModel.ENovelSectionModel
        ) {
            // The plain empty state needs a finished request (success or error), an empty model
            // and no active filter; the filtered case is handled by
            // setVisibilityDataFilterNotFound, so at most one of the two views is visible.
            if ((eNovelSectionModel.requestState == RequestState.SUCCESS || eNovelSectionModel.requestState == RequestState.ERROR) &&
                eNovelSectionModel.isEmpty && eNovelSectionModel.isFilter.not()
            ) {
                val bannerImageUrl = eNovelSectionModel.banner?.imageUrl
                // When a banner image exists, the empty view gets a top margin that places it
                // below the banner and the filter bar.
                if (!bannerImageUrl.isNullOrEmpty()) {
                    view.layoutParams = getLayoutParams(view.context)
                }
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }

        @BindingAdapter("visibilityDataFilterNotFound")
        @JvmStatic
        fun setVisibilityDataFilterNotFound(
            view: LinearLayout,
            eNovelSectionModel: ENovelSectionViewModel.ENovelSectionModel
        ) {
            // Mirrors the check above, but only when a filter is active.
            if ((eNovelSectionModel.requestState == RequestState.SUCCESS || eNovelSectionModel.requestState == RequestState.ERROR) &&
                eNovelSectionModel.isEmpty && eNovelSectionModel.isFilter
            ) {
                val bannerImageUrl = eNovelSectionModel.banner?.imageUrl
                if (!bannerImageUrl.isNullOrEmpty()) {
                    view.layoutParams = getLayoutParams(view.context)
                }
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }

        /**
         * Fills the parent and offsets the top by the banner height plus the dp_40 dimension,
         * truncated to whole pixels; for example, 300.5 px plus 105.0 px gives a margin of 405.
         */
        private fun getLayoutParams(context: Context): RelativeLayout.LayoutParams {
            val params =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
            val topMargin =
                (context.resources.getDimension(R.dimen.height_top_banner_comic_novel) + context.resources.getDimension(
                    R.dimen.dp_40
                )).toInt()

            params.setMargins(0, topMargin, 0, 0)
            return params
        }
    }

    override fun onDestroyView() {
        // Cancels the tooltip before the view is torn down, while the binder still refers to the
        // live view.
        titleTotalFilterViewBinder?.cancelTooltip()
        super.onDestroyView()
    }

    /**
     * Emitted through navigateTo when a new or hit title is tapped, carrying only the title id.
     */
    data class ChapterNavigateAction(val titleId: Int) : NavigateAction.ToAction()

    /**
     * Built from a top banner by onTopBannerClick.
     */
    data class DeeplinkNavigateAction(
        val linkUrl: String,
        val target: TargetType,
        val targetUrl: String,
        val optionalParam: String
    ) : NavigateAction.ToAction()

    companion object{
        private const val EXTRA_TYPE: String = "type"
        /**
         * Request code for the filter dialog; onActivityResult checks it before reading the
         * result.
         */
        private const val FILTER_E_NOVEL_SECTION: Int = 1104

        /**
         * Stores the section id under EXTRA_TYPE, which getItemSectionId reads back in onCreate.
         */
        fun newInstance(sectionId: Int): ENovelSectionFragment {
            val fragment = ENovelSectionFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_TYPE, sectionId)
            fragment.arguments = bundle
            return fragment
        }

        fun getItemSectionId(fragment: ENovelSectionFragment): Int {
            val bundle = fragment.arguments
            return if (bundle != null && bundle.containsKey(EXTRA_TYPE)) {
                // The value is cast to Int, so an entry of another type under EXTRA_TYPE fails
                // here.
                bundle[EXTRA_TYPE] as Int
            } else {
                throw Exception("Missing type")
            }
        }
    }
    /**
     * Created along with the fragment and shared by the span lookup, the binder registrations and
     * the Binding adapter, which reaches it through recyclerView.adapter.
     */
    val mTypeAdapter = MultiTypeAdapter()
}
