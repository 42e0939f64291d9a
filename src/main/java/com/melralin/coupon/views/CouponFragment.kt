/*
 * Hosts the coupon screen: a code input whose Collect button submits the code, a pager of coupon
 * tabs, and a horizontal strip of event items that open other screens when tapped. The binding is
 * inflated in onCreateView, and onViewCreated then runs setupViews followed by setUpEvent, which
 * attaches listeners and observers and requests the event data. A redeemed code returns through
 * the coupons LiveData and shows a confirmation popup; a failure returns through errorState and
 * handlerFailure turns it into text under the input. Activity-scoped shared view models carry app
 * bar expansion, the blocking overlay, the loading overlay and the list-refresh flag between this
 * fragment and its tab pages.
 */
package com.melralin.coupon.views

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.melralin.comicobaselib.preference.BasePreference
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.extension.getRedeemContent
import com.melralin.common.extension.getResource
import com.melralin.common.extension.hideKeyBoard
import com.melralin.common.extension.gone
import com.melralin.common.extension.visible
import com.melralin.common.extension.setOnClickListenerFastCheck
import com.melralin.common.extension.setOnClickListenerNetworkCheck
import com.melralin.common.extension.showCouponNoticePopUp
import com.melralin.common.extension.showOKCouponPopUp
import com.melralin.common.ui.common.view.TypeFaceProvider
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.coupon.R
import com.melralin.coupon.databinding.CouponFragmentBinding
import com.melralin.coupon.models.EnumEventType
import com.melralin.coupon.views.tabs.CouponLoadingShareViewModel
import com.melralin.navigation.ChapterNavigator
import com.melralin.navigation.FAQNavigator
import com.melralin.navigation.scheme.SchemeManager
import com.melralin.navigation.title_detail.TitleContentType
import com.melralin.repository.coupon.Block5MinuteFailure
import com.melralin.repository.coupon.CodeAlreadyRedeemedFailure
import com.melralin.repository.coupon.CodeExpiredFailure
import com.melralin.repository.coupon.CodeInvalidFailure
import com.melralin.repository.coupon.CodeReachLimitFailure
import com.melralin.repository.coupon.CouponOverLimitFailure
import com.melralin.repository.coupon.ItemAlreadyReceivedFailure
import com.melralin.repository.coupon.NoCouponEventFailure
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CouponFragment : BaseFragment() {
    /**
     * Fragment-scoped view model: it redeems codes, publishes the coupons and errorState results
     * observed in setUpEvent, and is the one getViewModel hands to BaseFragment.
     */
    private val mCouponViewModel: CouponViewModel by viewModel()

    private val faqNavigator: FAQNavigator by inject()

    /**
     * Activity-scoped, so pager pages and this fragment share one instance for app bar expansion,
     * the blocking overlay and the refresh flag set after a successful redemption.
     */
    private val couponSharedViewModel: CouponSharedViewModel by sharedViewModel()

    private val couponLoadingShareViewModel: CouponLoadingShareViewModel by sharedViewModel()


    private val typeFaceProvider: TypeFaceProvider by inject()

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCouponBinding: CouponFragmentBinding

    /**
     * Left null when no context is attached in setupViews; the pager then has no adapter and the
     * offscreen limit falls back to 1.
     */
    private var mCouponPageAdapter: CouponPageAdapter? = null

    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null

    private var sharePreference: BasePreference? = null

    private val mAdapter = MultiTypeAdapter()

    private val chapterNavigator: ChapterNavigator by inject()

    private val schemeManager: SchemeManager by inject()

    companion object {
        fun newInstance(): CouponFragment {
            return CouponFragment()
        }
    }

    override
    fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mCouponBinding = CouponFragmentBinding.inflate(inflater, container, false)
        mCouponBinding.mCouponViewModel = mCouponViewModel
        // The view lifecycle owner makes LiveData bindings in the layout stop when the view is
        // destroyed, even if the fragment instance is kept.
        mCouponBinding.lifecycleOwner = viewLifecycleOwner
        return mCouponBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            sharePreference = BasePreference(it, "login.dat")
        }
        // Views are configured first, then listeners, observers and the events request are
        // attached.
        setupViews()
        setUpEvent()
    }

    override fun onResume() {
        super.onResume()
        // Clears the blocking overlay on every resume, so one shown before leaving the screen is
        // not still covering it on return.
        mCouponBinding.couponBlockUi.gone()
    }

    private fun setUpEvent() {
        // Starts the event data request before the observers below are registered.
        mCouponViewModel.getEventsData()

        couponSharedViewModel.isExpandAppBar.observe(viewLifecycleOwner) {
            mCouponBinding.appbar.setExpanded(it)
        }

        couponSharedViewModel.isBlockUI.observe(viewLifecycleOwner, { isBlockUI ->
            if (isBlockUI) {
                mCouponBinding.couponBlockUi.visible()
            } else {
                mCouponBinding.couponBlockUi.gone()
            }

        })

        mCouponBinding.couponEditTextInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit wipes the previous error so an old failure message never stays next to
                // a changed code.
                mCouponBinding.couponTextError.text = ""
                val couponInput = s.toString().defaultEmpty()
                // Example: typing "A" shows the clear icon and enables Collect at full opacity;
                // deleting back to "" hides the icon and disables Collect at 0.5 alpha.
                mCouponBinding.couponInputClearAll.visibility =
                        if (couponInput.isEmpty()) View.GONE else View.VISIBLE
                mCouponBinding.couponBtnCollect.isEnabled = couponInput.isNotEmpty()
                mCouponBinding.couponBtnCollect.alpha = if (couponInput.isEmpty()) 0.5f else 1f
            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {

            }
        })

        mCouponBinding.couponInputClearAll.setOnClickListenerFastCheck {
            // Setting empty text fires onTextChanged, which also disables Collect and hides this
            // clear icon.
            mCouponBinding.couponEditTextInput.setText("")
            mCouponBinding.couponTextError.text = ""
        }

        mCouponBinding.couponBtnCollect.setOnClickListenerNetworkCheck {
            // The empty check still guards the call, since the listener runs independently of the
            // button's enabled state.
            val couponInput = mCouponBinding.couponEditTextInput.text.toString()
            if (couponInput.isNotEmpty()) {
                mCouponViewModel.inputCoupon(couponInput)
            }
        }

        mCouponBinding.layoutCouponHeader.headerBack.setOnClickListenerFastCheck {
            activity?.onBackPressed()
        }

        mCouponBinding.couponImgNotice.setOnClickListenerFastCheck {
            showCouponNoticePopUp(
                getString(R.string.coupon_popup_notice_title),
                getString(R.string.coupon_popup_notice),
                null
            )
        }

        // A non-empty list means redemption succeeded; a null or empty list, or a missing context,
        // changes nothing. On success the refresh flag is raised for the list tab, the input is
        // cleared and the keyboard hidden. Example: two coupons give the generic multi-coupon
        // popup; exactly one gives a popup built from its type, value, expiry text and type icon.
        mCouponViewModel.coupons.observe(viewLifecycleOwner) {
            context?.let { ctx ->
                if (!it.isNullOrEmpty()) {
                    couponSharedViewModel.setNeedUpdatedListCoupon(true)
                    mCouponBinding.couponTextError.text = ""
                    mCouponBinding.couponEditTextInput.setText("")
                    mCouponBinding.couponEditTextInput.hideKeyBoard()

                    if (it.size > 1) {
                        showOKCouponPopUp(
                            getString(R.string.coupon_popup_title),
                            SpannableStringBuilder(getString(R.string.multi_coupon_content)),
                            imageResource = R.drawable.ic_home_multi_coupon,
                            posText = getString(R.string.coupon_popup_accept)
                        )
                    } else {

                        showOKCouponPopUp(
                            getString(R.string.coupon_popup_title),
                            it[0].type.getRedeemContent(
                                ContextCompat.getColor(ctx, R.color.c_f40009),
                                it[0].value,
                                typeFaceProvider.getBoldTypeface()
                            ),
                            it[0].expiredTimeStr,
                            imageResource =  it[0].type.getResource(),
                            posText = getString(R.string.coupon_popup_accept)
                        )
                    }
                }
            }

        }

        // Each failure is turned into the error text under the input.
        mCouponViewModel.errorState.observe(viewLifecycleOwner, {
            handlerFailure(it)
        })

        mCouponBinding.couponFaqBtn.setOnClickListenerFastCheck {
            activity?.let {
                faqNavigator.goToFAQ(it)
            }
        }

        // Shows the loading view while the shared loading flag is true and hides it otherwise.
        couponLoadingShareViewModel.isLoading().observe(viewLifecycleOwner) {
            if (it) {
                mCouponBinding.mViewCouponLoading.root.visible()
            } else {
                mCouponBinding.mViewCouponLoading.root.gone()
            }
        }
    }

    private fun setupViews() {
        mCouponPageAdapter = context?.let { ctx ->
            CouponPageAdapter(
                    ctx, childFragmentManager
            )
        }
        mCouponBinding.vpCoupon.adapter = mCouponPageAdapter
        // Keeping as many offscreen pages as there are tabs keeps every tab page alive while
        // switching.
        mCouponBinding.vpCoupon.offscreenPageLimit = mCouponPageAdapter?.count ?: 1
        mCouponBinding.tabCoupon.setupWithViewPager(mCouponBinding.vpCoupon)
        mCouponBinding.vpCoupon.addOnPageChangeListener(object :
                ViewPager.SimpleOnPageChangeListener() {
            // The first page hides the FAQ bar and needs no bottom margin; other pages show it and
            // give the pager a 70dp bottom margin, for example 210px at a display density of 3.0.
            override fun onPageSelected(position: Int) {
                mCouponBinding.couponFaqLayout.visibility =
                        if (position == 0) View.GONE else View.VISIBLE

                val params =
                        mCouponBinding.vpCoupon.layoutParams as CoordinatorLayout.LayoutParams

                context?.let { ctx ->
                    params.bottomMargin =
                            if (position == 0) 0 else
                                TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 70F, ctx.resources.displayMetrics
                                ).toInt()

                    // Reassigning the params is what requests a new layout; only changing the
                    // margin field would not.
                    mCouponBinding.vpCoupon.layoutParams = params
                }

            }
        })

        // Holds the behavior of the invite bottom sheet view.
        mBehavior = BottomSheetBehavior.from(mCouponBinding.bottomSheetInvite)
        // Must run after setupWithViewPager, which creates the tabs from the adapter; earlier
        // there would be no tabs to customise.
        setUpTabTitle()


        // Posted so the behavior that the CoordinatorLayout attaches to the app bar is present; if
        // it is still null, dragging stays as it was.
        mCouponBinding.appbar.post {
            val lp = mCouponBinding.appbar.layoutParams as CoordinatorLayout.LayoutParams

            val lpBehavior = lp.behavior

            // Disabling the drag leaves the app bar moved only by setExpanded from the shared
            // isExpandAppBar value.
            if (lpBehavior != null) {
                (lpBehavior as AppBarLayout.Behavior).setDragCallback(object :
                        AppBarLayout.Behavior.DragCallback() {
                    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                        return false //true if you want to allow dragging, false otherwise
                    }
                })
            }
        }

        setupRecyclerView()

    }

    private fun setupRecyclerView() {
        mCouponBinding.rvCouponEvents.layoutManager =
                LinearLayoutManager(
                    mCouponBinding.root.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
        // The strip's size does not depend on its content, so item changes skip a full re-measure.
        mCouponBinding.rvCouponEvents.setHasFixedSize(true)
        mCouponBinding.rvCouponEvents.addItemDecoration(EventsSpacingItemDecoration())
        val binder = CouponEventListItemViewBinder()
        // Taps are routed by event type: TITLE opens the chapter screen with its title id and
        // mapped content type, PACKAGELIST opens a fixed package-list scheme link, DEEPLINK opens
        // targetLink, LOADING does nothing, and any other type opens nextUrl. A null model or a
        // detached activity is ignored.
        binder.itemClickLiveData.observe(viewLifecycleOwner) { model ->
            activity?.let { act ->
                model?.let { eventModel ->
                    when (eventModel.type) {
                        EnumEventType.TITLE -> {
                            chapterNavigator.openChapterActivity(
                                activity = act,
                                titleId = model.titleId,
                                contentType = model.target.mapTitleType()
                            )
                        }
                        EnumEventType.PACKAGELIST -> {
                            schemeManager.process(act, "melralin://package/list")
                        }
                        EnumEventType.DEEPLINK -> {
                            schemeManager.process(act, model.targetLink)
                        }
                        EnumEventType.LOADING -> return@observe
                        else -> {
                            schemeManager.process(act, model.nextUrl)
                        }
                    }
                }
            }
        }
        // Only EventItemModel is registered, so any other item type given to this adapter has no
        // binder.
        mAdapter.register(CouponEventListItemViewBinder.EventItemModel::class.java, binder)
        mCouponBinding.rvCouponEvents.adapter = mAdapter
        // With no item animator, updated events are redrawn in place without change animations.
        mCouponBinding.rvCouponEvents.itemAnimator = null
    }

    /**
     * Accepts both underscore and joined spellings of each type; anything else falls back to
     * WEB_COMIC. Example: "ENOVEL" gives E_NOVEL, "MANGA" gives WEB_COMIC.
     */
    private fun String.mapTitleType(): TitleContentType {
        when (this) {
            "WEB_COMIC", "WEBCOMIC" -> return TitleContentType.WEB_COMIC
            "WEB_NOVEL", "WEBNOVEL" -> return TitleContentType.WEB_NOVEL
            "E_COMIC", "ECOMIC" -> return TitleContentType.E_COMIC
            "E_NOVEL", "ENOVEL" -> return TitleContentType.E_NOVEL
            else -> return TitleContentType.WEB_COMIC
        }
    }

    /**
     * Gives each tab an item_tab_coupon TextView: index 0 gets the coupon list title, every other
     * index the history title.
     */
    private fun setUpTabTitle() {
        var tab: TabLayout.Tab?

        val count = mCouponBinding.tabCoupon.tabCount
        for (i in 0..count) {
            tab = mCouponBinding.tabCoupon.getTabAt(i)
            val title = if (i == 0) {
                resources.getString(R.string.tab_coupon_list)
            } else {
                resources.getString(R.string.tab_coupon_history)
            }
            if (tab != null) {
                // Drops any previous custom view before the new one is set.
                tab.customView = null
                val inflater = LayoutInflater.from(activity)
                val view = inflater.inflate(R.layout.item_tab_coupon, null)
                (view as TextView).text = title
                tab.customView = view
            }
        }
    }

    override
    /**
     * Gives BaseFragment this screen's view model.
     */
    fun getViewModel(): BaseViewModel = mCouponViewModel

    /**
     * The first matching type wins. A server error shows the server's own message, each listed
     * coupon failure shows its own string, and any other failure shows the generic coupon error.
     */
    private fun handlerFailure(failure: Failure) {
        when (failure) {
            is Failure.ServerError -> {
                mCouponBinding.couponTextError.text = failure.errorMsg
            }
            is ItemAlreadyReceivedFailure -> {
                mCouponBinding.couponTextError.text =
                        getString(R.string.coupon_error_item_already_received)
            }
            is CodeAlreadyRedeemedFailure -> {
                mCouponBinding.couponTextError.text =
                        getString(R.string.coupon_error_code_already_received)
            }
            is CodeInvalidFailure -> {
                mCouponBinding.couponTextError.text = getString(R.string.coupon_error_code_invalid)
            }
            is CodeExpiredFailure -> {
                mCouponBinding.couponTextError.text = getString(R.string.coupon_error_code_expired)
            }
            is CodeReachLimitFailure -> {
                mCouponBinding.couponTextError.text =
                        getString(R.string.coupon_error_code_reach_limit)
            }
            is NoCouponEventFailure -> {
                mCouponBinding.couponTextError.text =
                        getString(R.string.coupon_error_no_coupon_event)
            }
            is Block5MinuteFailure -> {
                mCouponBinding.couponTextError.text =
                        getString(R.string.coupon_error_block_5_minute)
            }
            is CouponOverLimitFailure -> {
                mCouponBinding.couponTextError.text =
                        getString(R.string.coupon_error_coupon_over_limit)
            }
            else -> {
                mCouponBinding.couponTextError.text =
                        getString(R.string.coupon_error_msg)
            }
        }
    }

}
