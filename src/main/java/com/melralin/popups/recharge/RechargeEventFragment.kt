/*
 * Shows a recharge-reward popup. newInstance stores the coin count and expiry date as arguments,
 * and initView reads them back to fill the coin and expiry texts once the view exists. The binding
 * is created in onCreateView and must be set before onViewCreated calls initView. Tapping the
 * close icon closes the popup, and the accept button closes it after navigating with
 * DrawerNavigateAction. Closing posts this fragment's name to the activity-scoped popup view
 * model.
 */
package com.melralin.popups.recharge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.navigation.NavigateAction
import com.melralin.common_jvm.extension.number.format
import com.melralin.popups.R
import com.melralin.popups.databinding.FragmentRechargeEventBinding
import com.melralin.popups.viewmodel.PopupSharedViewModel
import com.melralin.popups.viewmodel.RechargeEventViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RechargeEventFragment : BaseFragment() {

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    private lateinit var rechargeEventBinding: FragmentRechargeEventBinding

    private val popupSharedViewModel by sharedViewModel<PopupSharedViewModel>()

    private val rechargeEventViewModel by viewModel<RechargeEventViewModel>()

    companion object {
        fun newInstance(rewardCoin: Int, rewardExpiredDate: String): RechargeEventFragment {
            return RechargeEventFragment().apply {
                arguments = RechargeEventBundle().createBundle(
                    RechargeEventBundle.RechargeEvent(
                        rewardCoin = rewardCoin,
                        rewardExpiredDate = rewardExpiredDate
                    )
                )
            }
        }
    }

    override fun getViewModel(): BaseViewModel = rechargeEventViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rechargeEventBinding =
            FragmentRechargeEventBinding.inflate(inflater, container, false).apply {
                // Ties binding observation to the view's lifecycle, which ends before the
                // fragment's does.
                lifecycleOwner = viewLifecycleOwner
            }
        return rechargeEventBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Runs only after the views are filled from the arguments.
        rechargeEventViewModel.resetRechargeReward()
    }

    private fun initView() {
        // If the arguments are missing or lack the event, the texts keep their layout defaults,
        // but the click listeners are still set.
        val rechargeEvent = arguments?.let { RechargeEventBundle().getDataByBundle(it) }
        rechargeEvent?.let {
            rechargeEventBinding.txtRechargeEventRewardCoin.text =
                "x${it.rewardCoin.format()}"
            rechargeEventBinding.txtRechargeEventExpiredDate.text = resources.getString(
                R.string.msg_reward_expired_date,
                it.rewardExpiredDate
            )
        }
        rechargeEventBinding.imgRechargeEventClose.setOnClickListener {
            closeDialog()
        }
        rechargeEventBinding.txtRechargeEventAccept.setOnClickListener {
            // Navigation is requested first, so the shared view model is told only after the
            // drawer action has been sent.
            navigateTo(DrawerNavigateAction)
            closeDialog()
        }
    }

    private fun closeDialog() {
        // Assigning value must happen on the main thread, where click listeners run.
        popupSharedViewModel.showNextPopupIfExistsLiveData.value = "RechargeEventFragment"
    }

    object DrawerNavigateAction : NavigateAction.ToAction()
}
