/*
 * Shows a queue of popups (banner, coupon, recharge reward, gift) one at a time in a single child
 * container, driven by view models. A non-empty request from the activity-shared
 * ShowPopupsSharedViewModel turns on the spinner and goes to PopupsViewModel.requestPopups. Each
 * popup that PopupsViewModel emits on showNextPopupLiveData replaces the container's child
 * fragment, and any emission on the shared showNextPopupIfExistsLiveData asks for the next one. A
 * null popup ends the queue: the status bar is restored and EmptyPopupFragment is shown. The
 * fragment also passes coupon-icon, coupon-badge and expired-coupon-push values from
 * PopupsViewModel on to buses and the navigator.
 */
package com.melralin.popups

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.bus.CouponBus
import com.melralin.common.bus.HomeBadgeNewBus
import com.melralin.common.extension.applyStatusBarCouponAndGift
import com.melralin.common.extension.applyStatusBarLightMode
import com.melralin.common.extension.applyStatusBarPopUp
import com.melralin.common.extension.gone
import com.melralin.common.extension.replaceFragment
import com.melralin.common.extension.visible
import com.melralin.common_jvm.extension.date.formatDateExpired
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.navigation.main.MainNavigator
import com.melralin.popups.coupon.PopupCouponFragment
import com.melralin.popups.databinding.FragmentPopupsBinding
import com.melralin.popups.newgift.view.NewGiftFragment
import com.melralin.popups.popupbanner.PopupBannerFragment
import com.melralin.popups.recharge.RechargeEventFragment
import com.melralin.popups.viewmodel.PopupSharedViewModel
import com.melralin.popups.viewmodel.PopupsViewModel
import com.melralin.popups.viewmodel.ShowPopupsSharedViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PopupsFragment : BaseFragment() {

    /**
     * Set in onCreateView. Every later use goes through safe calls, so observers and onBackPressed
     * return early when it is null.
     */
    private var fragmentPopupBannerBinding: FragmentPopupsBinding? = null
    /**
     * Both sharedViewModel delegates are scoped to the host activity, so other screens can post
     * requests and next-popup signals that reach this fragment.
     */
    private val showPopupsSharedViewModel by sharedViewModel<ShowPopupsSharedViewModel>()
    private val popupSharedViewModel by sharedViewModel<PopupSharedViewModel>()
    private val popupsViewModel by viewModel<PopupsViewModel>()

    private val couponBusSender: CouponBus.Sender by inject()
    private val homeBadgeNewBus by inject<HomeBadgeNewBus.Sender>()
    private val mainNavigator by inject<MainNavigator>()

    override fun getViewModel(): BaseViewModel {
        return popupsViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentPopupsBinding.inflate(inflater, container, false)
        fragmentPopupBannerBinding = binding

        // Lets the binding's expressions observe LiveData only while the fragment's view is alive.
        fragmentPopupBannerBinding?.setLifecycleOwner(viewLifecycleOwner)
        return fragmentPopupBannerBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner starts hidden and is shown only once a non-empty request arrives.
        hideLoading()

        initEvents()
    }

    private fun initEvents() {
        // Null and empty requests are ignored. The spinner shown here is hidden when
        // PopupsViewModel next emits on showNextPopupLiveData, whether it emits a popup or null.
        showPopupsSharedViewModel.showPopupRequestLiveData.observe(viewLifecycleOwner) { showPopupRequest ->
            showPopupRequest?.let {
                if (showPopupRequest.isNotEmpty()) {
                    showLoading()
                    popupsViewModel.requestPopups(showPopupRequest)
                }
            }
        }

        // The emitted value is ignored: every emission simply advances the queue.
        popupSharedViewModel.showNextPopupIfExistsLiveData.observe(viewLifecycleOwner){
            popupsViewModel.showNextPopup()
        }

        popupsViewModel.showNextPopupLiveData.observe(viewLifecycleOwner) { popup ->
            hideLoading()
            // hideLoading runs first, so if the binding is gone the spinner state is still settled
            // before the early return.
            val containerId: Int = fragmentPopupBannerBinding?.vgFragment?.id ?: return@observe
            if (popup != null) {
                Log.d("popupsViewModel", popup.toString())
                if (popup is PopupsViewModel.Popup.Banner) {
                    // With no index posted yet, the banner pager starts at position 0.
                    val indexPopupBanner =
                        popupSharedViewModel.indexPopupBannerLiveData.value.defaultZero()
                    activity?.let {
                        // The status bar is restyled only when the host activity's class name
                        // contains "Main"; other hosts keep their own bar.
                        if (requireActivity().localClassName.contains("Main")) {
                            requireActivity().applyStatusBarPopUp()
                        }
                    }
                    replaceFragment(
                        PopupBannerFragment.newInstance(ArrayList(popup.popupBanner), indexPopupBanner),
                        containerId
                    )
                } else if (popup is PopupsViewModel.Popup.Coupon) {
                    requireActivity().applyStatusBarCouponAndGift()
                    replaceFragment(
                        PopupCouponFragment.newInstance(popup.popupCoupon),
                        containerId
                    )
                } else if (popup is PopupsViewModel.Popup.Recharge) {
                    // With no expiry date, the recharge popup gets an empty label.
                    val label =
                        popup.rewardExpiredDate?.formatDateExpired() ?: ""
                    requireActivity().applyStatusBarCouponAndGift()
                    replaceFragment(
                        RechargeEventFragment.newInstance(
                            popup.rewardCoin,
                            label
                        ),
                        containerId
                    )
                } else if (popup is PopupsViewModel.Popup.Gift) {
                    requireActivity().applyStatusBarCouponAndGift()
                    replaceFragment(
                        NewGiftFragment.newInstance(ArrayList(popup.gifts)),
                        containerId
                    )
                }
            } else {
                // No more popups: restore the status bar and clear the container
                activity?.let {
                    if (requireActivity().localClassName.contains("Main")) {
                        requireActivity().applyStatusBarLightMode()
                    }
                }
                // The placeholder marks an empty container; onBackPressed reads it as "no popup
                // showing".
                replaceFragment(EmptyPopupFragment(), containerId)
            }
        }

        popupsViewModel.showHomeCouponLiveData.observe(viewLifecycleOwner){
            // A null value becomes false, so the home coupon icon is hidden.
            couponBusSender.sendShowHomeCouponIcon(it.defaultFalse())
        }

        popupsViewModel.isHasUnSeenCoupon.observe(viewLifecycleOwner){
            it?.let {
                // Null values send no badge update; true or false sets the coupon badge.
                homeBadgeNewBus.sendIsNew(it, HomeBadgeNewBus.HomeBadgeType.COUPON)
            }
        }

        popupsViewModel.expiredCouponDelayTime.observe(viewLifecycleOwner) { delayTime ->
            delayTime?.let {
                // A delay of zero or less schedules no push. For example, 3600 is passed on, while
                // 0 is dropped.
                if (delayTime > 0) {
                    mainNavigator.makeExpiredCouponLocalPush(
                        requireActivity(),
                        delayTime
                    )
                }
            }

        }
    }

    private fun showLoading() {
        fragmentPopupBannerBinding?.progressLayout?.visible()
    }

    private fun hideLoading() {
        fragmentPopupBannerBinding?.progressLayout?.gone()
    }

    override fun onBackPressed(): Boolean {
        // The back press is consumed only while a real popup fills the container. It returns false
        // when the binding is gone, when the container holds no fragment, or when it holds
        // EmptyPopupFragment after the queue ends.
        val containerId: Int = fragmentPopupBannerBinding?.vgFragment?.id ?: return false
        val fragment = childFragmentManager.findFragmentById(containerId)
        return if (fragment != null && fragment !is EmptyPopupFragment) {
            true
        } else false
    }
}
