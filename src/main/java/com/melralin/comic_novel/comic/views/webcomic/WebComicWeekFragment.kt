/*
 * Shows the weekly web comic list for one tab, with a top banner, a filter header with a count and
 * the comic rows, all drawn by one RecyclerView. onViewCreated reads the tab from the arguments
 * and registers a binder for each row type. onResume asks the view model for data only once, until
 * a filter change from another tab, sent through an activity-scoped shared view model, clears the
 * guard. The filter dialog returns its choice through onActivityResult, which requests filtered
 * data and publishes this tab as the changed one. The Binding adapters rebuild the row list and
 * toggle the two empty-state views from each model update, and a server error with the
 * invalid-token code opens a forced logout dialog.
 */
package com.melralin.comic_novel.comic.views.webcomic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralin.RequestState
import com.melralin.comic_novel.R
import com.melralin.comic_novel.comic.viewbinder.FakeTopBannerViewBinder
import com.melralin.comic_novel.comic.viewbinder.TitleTotalFilterViewBinder
import com.melralin.comic_novel.comic.viewbinder.TopBannerViewBinder
import com.melralin.comic_novel.comic.viewbinder.WebComicWeekViewBinder
import com.melralin.comic_novel.comic.viewmodel.WebComicWeekViewModel
import com.melralin.comic_novel.comic.views.dialog.FilterWeeklyDialog
import com.melralin.comic_novel.comic.views.dialog.FilterWeeklyDialogBundle
import com.melralin.comic_novel.databinding.FragmentWebComicWeekBinding
import com.melralin.comicobaselib.preference.BasePreference
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.enums.TargetType
import com.melralin.common.extension.DialogPositiveCallback
import com.melralin.common.extension.ToastDuration
import com.melralin.common.extension.dpToPx
import com.melralin.common.extension.showOKAlertDialog
import com.melralin.common.extension.showToast
import com.melralin.common.navigation.NavigateAction
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.common.utils.AppDataUtil
import com.melralin.common.widget.ComicoRefreshView
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.extension.number.format
import com.melralin.navigation.login.LoginNavigator
import com.dinuscxj.refresh.RecyclerRefreshLayout
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebComicWeekFragment : BaseFragment() {

    /**
     * Server error code compared in the error observer; only this value triggers the logout
     * dialog.
     */
    val ERROR_INVALID_TOKEN = -1004

    private val webComicWeekViewModel: WebComicWeekViewModel by viewModel()

    /**
     * Koin's sharedViewModel scopes this to the host activity, so every tab fragment sees the same
     * filter-change events.
     */
    private val changeFilterConfigShareViewModel: ChangeFilterWebComicConfigShareViewModel by sharedViewModel()

    val mTypeAdapter: MultiTypeAdapter = MultiTypeAdapter()

    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    private lateinit var webComicWeekBinding: FragmentWebComicWeekBinding

    /**
     * Kept in a field so onDestroyView can cancel the tooltip it may be showing.
     */
    private var titleTotalFilterViewBinder: TitleTotalFilterViewBinder? = null

    /**
     * Guards onResume so data is requested once per view; the filter observer resets it when
     * another tab changes its filter.
     */
    private var isRequestData = false

    /**
     * Only the first request asks for the filter tooltip; it stays false after the first resume.
     */
    private var isFirstShowToolTip = true

    /**
     * Null until onViewCreated; while null, onResume sends no request but still marks the data as
     * requested.
     */
    private var mType: WebComicItemTab? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        webComicWeekBinding = FragmentWebComicWeekBinding.inflate(inflater, container, false)
        webComicWeekBinding.webComicWeek = this.webComicWeekViewModel
        // Needed so LiveData used in the layout's binding expressions updates the views.
        webComicWeekBinding.lifecycleOwner = viewLifecycleOwner
        return webComicWeekBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment was built without the tab argument, so newInstance must be used.
        mType = getItemType(this)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // For example, the first resume requests with the tooltip flag true; later resumes skip
        // the request until the flag is reset.
        if (!isRequestData) {
            isRequestData = true
            mType?.let {
                webComicWeekViewModel.requestData(it, isFirstShowToolTip)
            }
            isFirstShowToolTip = false
        }
    }

    private fun initView() {
        setupRecyclerView()
        customSwipeRefreshView()
        // A value equal to this tab is the echo of this fragment's own update, so only other tabs'
        // changes force a reload on the next resume.
        changeFilterConfigShareViewModel.changeFilter.observe(viewLifecycleOwner, Observer {
            if (it != mType) {
                isRequestData = false
            }
        })
        // Only ServerError is handled here; every other failure type is ignored by this observer.
        webComicWeekViewModel.comicWeekErrorLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Failure.ServerError -> {
                    if (it.errorCode == ERROR_INVALID_TOKEN) showDialogLogout()
                }
            }
        })
    }

    private fun customSwipeRefreshView() {
        // If the fragment has no activity, a null refresh view is passed; the view is a 40dp
        // square.
        webComicWeekBinding.recyclerRefreshWebComic.setRefreshView(
            this.activity?.let { ComicoRefreshView(it) },
            ViewGroup.LayoutParams(40.dpToPx, 40.dpToPx)
        )
        webComicWeekBinding.recyclerRefreshWebComic.setNestedScrollingEnabled(true)
        webComicWeekBinding.recyclerRefreshWebComic.setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.FLOAT)
        webComicWeekBinding.recyclerRefreshWebComic.isRefreshing = false
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this.activity)
        //RecyclerView
        webComicWeekBinding.rvWebComicWeek.layoutManager = linearLayoutManager
        // Disabling the item animator lets the diff updates from the Binding adapter apply without
        // change animations.
        webComicWeekBinding.rvWebComicWeek.setHasFixedSize(true)

        //Divider
        val dividerItemDecoration = DividerItemDecoration(
            this.activity,
            linearLayoutManager.orientation
        )
        val dividerDrawable: Drawable? = ContextCompat.getDrawable(
            webComicWeekBinding.rvWebComicWeek.context,
            R.drawable.divider_list_main
        )
        // When the drawable cannot be loaded, the decoration keeps its default divider.
        if (dividerDrawable != null) {
            dividerItemDecoration.setDrawable(dividerDrawable)
        }
        webComicWeekBinding.rvWebComicWeek.addItemDecoration(dividerItemDecoration)
        webComicWeekBinding.rvWebComicWeek.itemAnimator = null

        // Each class added to the list in setItemWebComicWeek needs a matching binder registered
        // here to be drawn.
        mTypeAdapter.register(
            FakeTopBannerViewBinder.FakeTopBanner::class.java,
            FakeTopBannerViewBinder()
        )

        mTypeAdapter.register(
            WebComicWeekViewBinder.WeekModel::class.java,
            WebComicWeekViewBinder(object : WebComicWeekViewBinder.ItemWeekClickListener {
                override fun itemClick(weekModel: WebComicWeekViewBinder.WeekModel) {
                    navigateTo(ChapterNavigateAction(titleId = weekModel.titleId))
                }
            })
        )
        // Stored in a field, not created inline, so onDestroyView can reach it.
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
            TopBannerViewBinder.Banner::class.java,
            TopBannerViewBinder(object : TopBannerViewBinder.ItemBannerClickListener {
                override fun itemClick(banner: TopBannerViewBinder.Banner) {
                    onTopBannerClick(banner)
                }
            })
        )

        webComicWeekBinding.rvWebComicWeek.adapter = mTypeAdapter
    }

    private fun onTopBannerClick(item: TopBannerViewBinder.Banner) {
        // Null deep link and optional parameter become empty strings, and the raw target is mapped
        // through TargetType.findTargetType.
        navigateTo(
            WebComicCompletedFragment.DeeplinkNavigateAction(
                item.deepLinkUrl.defaultEmpty(),
                TargetType.findTargetType(item.target),
                item.url,
                item.optionalParam.defaultEmpty()
            )
        )
    }


    fun showFilterDialog() {
        // The dialog starts from the view model's current filter, and the target fragment plus
        // request code route its result back to onActivityResult.
        val dialog = FilterWeeklyDialog.newInstance(webComicWeekViewModel.filterData)
        dialog.setTargetFragment(this, FILTER_WEB_COMIC_WEEK)
        dialog.show(parentFragmentManager, "FilterWeeklyDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled results, other request codes and a null intent change nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                FILTER_WEB_COMIC_WEEK -> {
                    intent?.let { data ->
                        val result = FilterWeeklyDialogBundle().getData(data)
                        webComicWeekViewModel.requestWebComicWeeklyWithFilter(
                            result.selectedPublisher,
                            result.selectedSortBy
                        )

                        // Publishing this tab makes the other tabs reset their request guard; this
                        // tab ignores its own value in the observer.
                        mType?.let { tab ->
                            changeFilterConfigShareViewModel.updateChangeFilter(tab)
                        }
                    }
                }
            }
        }
    }

    override fun getViewModel(): BaseViewModel = webComicWeekViewModel

    override fun onDestroyView() {
        titleTotalFilterViewBinder?.cancelTooltip()
        super.onDestroyView()
    }

    fun showDialogLogout() {
        activity?.let {
            // The push-token flag in the "login.dat" preferences is cleared before the dialog
            // appears, even if the user never presses OK.
            val basePreference = BasePreference(it, "login.dat")
            basePreference.put("pushTokenHasSent", "")
            // Not cancelable, so OK is the only way out, and it always logs the user out.
            this.showOKAlertDialog(
                message = it.getString(R.string.device_man_need_register),
                pBtnTitle = it.getString(R.string.OK),
                isCancelable = false,
                posButtonCallback = object : DialogPositiveCallback {
                    override fun onPositiveClicked() {
                        // The access token is cleared first, then a toast is shown and the login
                        // screen opened.
                        AppDataUtil.setAccessToken("")
                        it.showToast(
                            it.getString(R.string.toast_logout),
                            ToastDuration.SHORT
                        )
                        // Koin's inject is lazy, so the navigator is resolved only when OK is
                        // pressed.
                        val loginNavigator: LoginNavigator by this@WebComicWeekFragment.inject()
                        loginNavigator.openLoginScreen(it, 0, false, 0L)
                    }
                }
            )
        }

    }

    object Binding {
        @BindingAdapter("items")
        @JvmStatic
        fun setItemWebComicWeek(
            recyclerView: RecyclerView,
            webComicWeekModel: WebComicWeekViewModel.WebComicWeekModel
        ) {
            // Order is fixed: banner or placeholder at index 0, then the filter header, then rows
            // only on SUCCESS. For example, a loaded model with a banner image and 3 titles gives
            // 5 entries, while a loading banner with no success gives the placeholder plus the
            // header.
            val listWeek = arrayListOf<Any>()
            if (webComicWeekModel.banner.isLoading) {
                listWeek.add(0, FakeTopBannerViewBinder.FakeTopBanner(1))
            } else {
                // A banner whose image URL is null or empty is left out, so the header becomes the
                // first entry.
                webComicWeekModel.banner.item?.let { item ->
                    if (!item.imageUrl.isNullOrEmpty()) {
                        listWeek.add(
                            0, TopBannerViewBinder.Banner(
                                item.imageUrl, item.param1,
                                optionalParam = item.param2.defaultEmpty(),
                                target = item.target.defaultEmpty()
                            )
                        )
                    }
                }
            }
            // The header is always added, even while loading or after an error; a null item shows
            // a count of "0".
            listWeek.add(
                TitleTotalFilterViewBinder.Filter(
                    webComicWeekModel.item?.totalCount.defaultZero().toString(),
                    webComicWeekModel.isFilter(),
                    webComicWeekModel.showToolTip
                )
            )
            if (webComicWeekModel.requestState == RequestState.SUCCESS) {
                webComicWeekModel.item?.itemList.defaultEmpty().forEach {
                    // The formatted like count is passed in two argument positions.
                    listWeek.add(
                        WebComicWeekViewBinder.WeekModel(
                            it.thumbnailUrl,
                            it.description,
                            it.subject,
                            it.author,
                            it.likeCount.format(),
                            it.status,
                            it.titleId,
                            it.likeCount.format(),
                            it.freeChargeStatus,
                            it.isFullCharge,
                            it.discount,
                            it.isAdultMContent
                        )
                    )
                }
            }
            (recyclerView.adapter as MultiTypeAdapter).notifyWithDiffUtil(listWeek)

        }

        @BindingAdapter("visibilityDataNotFound")
        @JvmStatic
        fun setVisibilityDataNotFound(
            view: LinearLayout,
            webComicWeekModel: WebComicWeekViewModel.WebComicWeekModel
        ) {
            // Shows the plain no-data view only once the request has finished, with success or
            // error, with no items and no active filter; setVisibilityDataFilterNotFound covers
            // the filtered case, so at most one of the two is visible.
            when {
                (webComicWeekModel.requestState == RequestState.SUCCESS || webComicWeekModel.requestState == RequestState.ERROR)
                        && webComicWeekModel.isEmpty
                        && !webComicWeekModel.isFilter() -> {
                    // When a banner image exists, the view is pushed down so it does not cover the
                    // banner and the header.
                    webComicWeekModel.banner.item?.let { item ->
                        if (!item.imageUrl.isNullOrEmpty()) view.layoutParams =
                            getLayoutParams(view.context)
                    }
                    view.visibility = View.VISIBLE
                }
                else -> view.visibility = View.GONE
            }
        }

        private fun getLayoutParams(context: Context): RelativeLayout.LayoutParams {
            val imageHeight = context.resources.getDimension(R.dimen.height_top_banner_comic_novel)
            val titleHeight = context.resources.getDimension(R.dimen.dp_40)
            val layoutParams =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
            // Top margin is banner height plus header height, truncated to whole pixels; for
            // example 300.5px plus 120px gives 420.
            layoutParams.setMargins(0, (imageHeight + titleHeight).toInt(), 0, 0)
            return layoutParams
        }

        /**
         * Same conditions as setVisibilityDataNotFound except that a filter must be active.
         */
        @BindingAdapter("visibilityDataFilterNotFound")
        @JvmStatic
        fun setVisibilityDataFilterNotFound(
            view: LinearLayout,
            webComicWeekModel: WebComicWeekViewModel.WebComicWeekModel
        ) {
            when {
                (webComicWeekModel.requestState == RequestState.SUCCESS || webComicWeekModel.requestState == RequestState.ERROR)
                        && webComicWeekModel.isEmpty
                        && webComicWeekModel.isFilter() -> {
                    webComicWeekModel.banner.item?.let { item ->
                        if (!item.imageUrl.isNullOrEmpty()) view.layoutParams =
                            getLayoutParams(view.context)
                    }
                    view.visibility = View.VISIBLE
                }
                else -> view.visibility = View.GONE
            }
        }

    }

    /**
     * Carries the title id of the tapped row to the navigation handler.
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
         * Request code shared by setTargetFragment in showFilterDialog and the check in
         * onActivityResult.
         */
        private const val FILTER_WEB_COMIC_WEEK = 1002
        private const val EXTRA_TYPE = "type"

        /**
         * Stores the tab as a Serializable under EXTRA_TYPE, which getItemType reads back in
         * onViewCreated.
         */
        fun newInstance(type: WebComicItemTab): WebComicWeekFragment {
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_TYPE, type)

            val fragment = WebComicWeekFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Throws a plain Exception when the argument is absent; a value of another type would fail
         * the cast instead.
         */
        fun getItemType(fragment: WebComicWeekFragment): WebComicItemTab {
            val arguments = fragment.arguments
            if (arguments != null && arguments.containsKey(EXTRA_TYPE)) {
                return arguments.get(EXTRA_TYPE) as WebComicItemTab
            } else {
                throw Exception("Missing type")
            }
        }
    }
}
