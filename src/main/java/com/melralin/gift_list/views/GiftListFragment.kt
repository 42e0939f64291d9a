/*
 * Shows the user's gift list, lets them claim gifts and opens the titles a gift points to. The
 * view model loads the list on every resume, and the "items" binding adapter turns each loaded
 * model into a row for the MultiTypeAdapter that setupRecyclerView installed. A row tap is routed
 * by the gift's status: claim directly, show an interstitial ad before claiming a bonus, or
 * navigate to a chapter or title list. When the fragment is opened with the "home" argument, the
 * back button becomes a menu button that calls a listener set by the host.
 */
package com.melralin.gift_list.views

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.bus.HomeBadgeNewBus
import com.melralin.common.extension.ToastDuration
import com.melralin.common.extension.showToast
import com.melralin.common.navigation.NavigateAction
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.common.utils.DateUtils
import com.melralin.common_jvm.extension.date.formatDateExpired
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.number.format
import com.melralin.domain.entities.TitleLevel
import com.melralin.domain.entities.gift_list.StatusGift
import com.melralin.gift_list.R
import com.melralin.gift_list.databinding.FragmentGiftListBinding
import com.melralin.gift_list.models.GiftTitle
import com.melralin.gift_list.viewbinder.ItemGiftListViewBinder
import com.melralin.gift_list.viewmodel.GiftListViewModel
import com.melralin.navigation.AdUnit
import com.melralin.navigation.GiftListNavigator
import com.melralin.navigation.InterstitialAdManagement
import com.melralin.navigation.InterstitialAdShowListener
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class GiftListFragment : BaseFragment() {

    /**
     * Set from the "home" argument in onViewCreated; when true the back button opens the host's
     * menu instead of navigating back.
     */
    var home = false
    /**
     * Tracks whether the current interstitial was actually shown; it is reset before each ad and
     * read when the ad closes to decide whether the bonus is granted.
     */
    var userEarnedReward = false

    private val giftListViewModel: GiftListViewModel by viewModel()

    private var menuListener: GiftListNavigator.GiftMenuListener? = null

    private lateinit var giftListBinding: FragmentGiftListBinding

    private val interstitialAdManagement: InterstitialAdManagement by inject()
    private val homeBadgeNewBus: HomeBadgeNewBus.Sender by inject()

    override fun getViewModel(): BaseViewModel? = giftListViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        giftListBinding = FragmentGiftListBinding.inflate(inflater, container, false)
        giftListBinding.giftListViewModel = giftListViewModel
        giftListBinding.lifecycleOwner = viewLifecycleOwner
        return giftListBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only read the flag when the key exists, so fragments built by newInstance without
        // arguments keep home as false.
        if (arguments?.containsKey("home").defaultFalse()) {
            home = requireArguments().getBoolean("home")
        }

        // initView must run before the home block, because initView installs navigateBack on the
        // back image and the home block has to replace that listener.
        initView()
        if (home) {
            // Resource 0 clears the back icon in home mode.
            giftListBinding.imgGiftListBack.setImageResource(0)
            giftListBinding.root.background = ColorDrawable(Color.TRANSPARENT)
            giftListBinding.imgGiftListBack.setOnClickListener {
                menuListener?.onMenuClick()
            }
        }
    }

    fun setMenuListener(menuListener: GiftListNavigator.GiftMenuListener) {
        this.menuListener = menuListener
    }

    fun hideTitle() {
        // Touching the lateinit binding before onCreateView has run throws, so the exception is
        // swallowed and the call does nothing in that case.
        try {
            giftListBinding.giftInfoLayout.visibility = View.INVISIBLE
        } catch (e: Exception) {
            //Do Nothing
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the listener on detach means later menu clicks do nothing.
        menuListener = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list on every resume, so claims made on other screens show up when the user
        // returns.
        giftListViewModel.getGiftList()
    }

    fun initView() {
        giftListViewModel.giftListLiveData.observe(viewLifecycleOwner, {
            // A non-empty list sends false for the GIFT badge through the home badge bus.
            if (!it.isEmpty()) {
                homeBadgeNewBus.sendIsNew(false, HomeBadgeNewBus.HomeBadgeType.GIFT)
            }
        })

        // Only a true value shows the error toast; false emissions are ignored.
        giftListViewModel.receiveGiftListError.observe(viewLifecycleOwner, {
            if (it) {
                showToast("ไม่สามารถรับ Gift Pass ได้ กรุณารีเฟรชหน้านี้", ToastDuration.SHORT)
            }
        })

        setupRecyclerView()

        giftListBinding.imgGiftListNotice.setOnClickListener {
            showDialogGiftNotice()
        }

        giftListBinding.txtGiftListReceiveAll.setOnClickListener {
            giftListViewModel.receiveAllGift()
        }

        giftListBinding.imgGiftListBack.setOnClickListener {
            navigateBack()
        }
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(activity)
        giftListBinding.rvGiftList.layoutManager = linearLayoutManager
        giftListBinding.rvGiftList.setHasFixedSize(true)
        // With no item animator, the diff updates from setItems swap rows without change
        // animations.
        giftListBinding.rvGiftList.itemAnimator = null
        adDecoration()
        val adapter = MultiTypeAdapter()

        val itemGiftListViewBinder = ItemGiftListViewBinder()
        itemGiftListViewBinder.itemClickGift = object : ItemGiftListViewBinder.ItemClickGift {
            override fun onReceiveGift(itemGiftList: ItemGiftListViewBinder.ItemGiftList) {

                // Routing example: a NOT_RECEIVE row claims through the view model, a WATCH_ADS
                // row goes through the ad flow, a READ row navigates, and any other status ignores
                // the tap.
                when (itemGiftList.statusGift) {
                    StatusGift.NOT_RECEIVE -> {
                        giftListViewModel.receiveGiftList(itemGiftList.id)
                    }
                    StatusGift.WATCH_ADS -> {
                        showAds(itemGiftList.id)
                    }
                    StatusGift.READ -> {
                        navigateItem(itemGiftList)
                    }
                    else -> Unit
                }
            }

            override fun navigateGift(itemGiftList: ItemGiftListViewBinder.ItemGiftList) {
                navigateItem(itemGiftList)
            }
        }
        adapter.register(ItemGiftListViewBinder.ItemGiftList::class.java, itemGiftListViewBinder)

        giftListBinding.rvGiftList.adapter = adapter
    }


    private fun showAds(giftId: Int) {
        // Nothing happens when the fragment has no activity, since the ad needs it as its context.
        activity?.let { context ->
            if (DateUtils.noAdStatus) {
                giftListViewModel.receiveGiftBonus(giftId)
                return
            }

            // The loading flag stays on until one of the ad callbacks clears it.
            giftListViewModel.isLoading.set(true)
            userEarnedReward = false
            interstitialAdManagement.showAd(
                context,
                AdUnit.GIFT_PASS,
                object : InterstitialAdShowListener {

                    // Only this callback marks the reward as earned. For example, when onShowed
                    // and then ondAdClosed fire, receiveGiftBonus runs; when ondAdClosed fires
                    // alone, the user gets the error toast instead.
                    override fun onShowed() {
                        userEarnedReward = true
                    }

                    // Cancel and show-failure both clear the loading flag, forget any earned
                    // reward and show the same retry toast.
                    override fun onAdCancel() {
                        userEarnedReward = false
                        giftListViewModel.isLoading.set(false)
                        showToast(R.string.error_fail_to_load_ads_try_again_later)
                    }

                    override fun onAdFailedToShow() {
                        giftListViewModel.isLoading.set(false)
                        userEarnedReward = false
                        showToast(R.string.error_fail_to_load_ads_try_again_later)
                    }

                    override fun ondAdClosed() {
                        giftListViewModel.isLoading.set(false)
                        if (userEarnedReward) {
                            giftListViewModel.receiveGiftBonus(giftId)
                        } else {
                            showToast(R.string.error_fail_to_load_ads_try_again_later)
                        }
                    }
                },
                10
            )
        }
    }

    private fun navigateItem(itemGiftList: ItemGiftListViewBinder.ItemGiftList) {
        // A single-title gift opens that title directly; otherwise the gift's whole title list is
        // opened.
        if (itemGiftList.singleTitle) {
            when (itemGiftList.titleId) {
                // A titleId of 0 goes to the main screen through the view model instead of to a
                // chapter.
                0 -> giftListViewModel.navigationToMain(activity)
                else -> {
                    navigateTo(
                        ChapterNavigateAction(
                            itemGiftList.titleId,
                            itemGiftList.titleLevel
                        )
                    )
                }
            }
        } else {
            navigateTo(
                GiftTitleListNavigateAction(
                    itemGiftList.title,
                    itemGiftList.titles
                )
            )
        }
    }

    private fun adDecoration() {
        val mDividerItemDecoration =
            DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        // The custom divider drawable is applied only when it resolves; otherwise the decoration
        // keeps its default divider.
        ContextCompat.getDrawable(
            giftListBinding.rvGiftList.context,
            R.drawable.divider_list_main
        )?.let {
            mDividerItemDecoration.setDrawable(
                it
            )
        }
        giftListBinding.rvGiftList.addItemDecoration(mDividerItemDecoration)
    }

    private fun showDialogGiftNotice() {
        GiftListNoticeDialogFragment.newInstance()
            .show(childFragmentManager, "GiftListNoticeDialogFragment")
    }

    /**
     * Holds the data-binding adapter that the layout uses to push view-model data into the list.
     */
    object Binding {
        @JvmStatic
        @BindingAdapter("items")
        fun setItems(
            recyclerView: RecyclerView,
            giftListModel: GiftListViewModel.GiftListModel
        ) {
            // Each gift model is mapped one-to-one into a row item, and the amount text is
            // prefixed with "x " before the formatted pass count.
            val list = giftListModel.items.map {
                val amount = "x ${format(it.amountPass)}"
                val title = it.title
                val description = it.description
                val thumbnail = it.thumbnail
                // A gift without a date gets its expiry text from defaultEmpty.
                val datePromotionExpired = it.giftDate?.formatDateExpired().defaultEmpty()
                val statusGift = it.statusGift
                val id = it.id
                val singleTitle = it.singleTitle
                val titleId = it.titleId
                val titleLevel = it.titleLevel
                val titles = it.titles
                val adsBonus = it.adsBonus
                val amountPass = it.amountPass
                ItemGiftListViewBinder.ItemGiftList(
                    id,
                    thumbnail,
                    title,
                    description,
                    amount,
                    datePromotionExpired,
                    statusGift,
                    singleTitle,
                    titleId,
                    titleLevel,
                    titles,
                    adsBonus,
                    amountPass
                )
            }

            // The cast requires setupRecyclerView to have installed a MultiTypeAdapter before the
            // layout binds items; any other adapter makes it fail.
            val adapter = recyclerView.adapter as MultiTypeAdapter
            // The rows are copied into an ArrayList of Any so the diff helper can compare them
            // against the current list.
            adapter.notifyWithDiffUtil(arrayListOf<Any>().apply { addAll(list) })
        }
    }

    companion object {
        fun newInstance(): GiftListFragment {
            return GiftListFragment()
        }

        /**
         * Returns a fragment whose arguments carry "home" set to true, which onViewCreated reads
         * to switch on home mode.
         */
        fun newHomeInstance(): GiftListFragment {
            val bundle = Bundle().apply {
                putBoolean("home", true)
            }
            return GiftListFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Navigation request for a single title's chapters, built in navigateItem from the row's
     * titleId and titleLevel.
     */
    data class ChapterNavigateAction(
        val titleId: Int,
        val titleLevel: TitleLevel
    ) : NavigateAction.ToAction()

    /**
     * Navigation request for a gift that covers several titles, carrying the gift's name and its
     * list of titles.
     */
    data class GiftTitleListNavigateAction(
        val giftName: String,
        val titles: List<GiftTitle>
    ) : NavigateAction.ToAction()
}
