/*
 * Runs one premium gacha wheel in a borderless, transparent dialog. onViewCreated attaches the
 * observers first and then asks the view model for the box's detail; the answer fills the wheel
 * and the ticket count. A start tap calls draw(), which asks the view model for a reward only when
 * the wheel accepts the animation. The reward index then stops the wheel. Once the wheel reports
 * REWARD_LOAD_DONE, a restart panel replaces the start button, and restart offers another draw
 * only while tickets remain. Any error shows a toast and closes the dialog.
 */
package com.melralin.home.views

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.melralin.common.extension.gone
import com.melralin.common.extension.showToast
import com.melralin.common.extension.visible
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.home.databinding.HomePremiumGachaBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The premium gacha wheel of a coupon box, shown over MainActivity after the coupon screen returns
 * gachaResultCode. Each start spends one ticket; the coupon box id is sent with the first draw only.
 */
class PremiumGachaFragment : DialogFragment() {

    companion object {
        /**
         * The bundle keys must match the reads in this class; "couponId" is read in onViewCreated.
         */
        fun newInstance(gachaId: Long, couponBoxId: String): PremiumGachaFragment {
            val fragment = PremiumGachaFragment()
            val bundle = Bundle()
            bundle.putLong("gachaId", gachaId)
            bundle.putString("couponId", couponBoxId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val premiumGachaViewModel: PremiumGachaViewModel by viewModel()

    private lateinit var premiumGachaBinding: HomePremiumGachaBinding

    /**
     * Stays true until the first draw whose animation actually starts. A start the wheel refuses
     * leaves it true.
     */
    private var firstTime = true

    /**
     * No title bar and a transparent window background, so only the layout's own shapes are drawn.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        premiumGachaBinding = HomePremiumGachaBinding.inflate(inflater, container, false)
        premiumGachaBinding.premiumGachaViewModel = premiumGachaViewModel
        premiumGachaBinding.lifecycleOwner = viewLifecycleOwner
        return premiumGachaBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden until the wheel reports REWARD_LOAD_DONE.
        premiumGachaBinding.premiumGachaRestartParent.gone()
        premiumGachaViewModel.detailLiveData.observe(viewLifecycleOwner) {
            premiumGachaBinding.centerGacha.initData(it)
            premiumGachaBinding.premiumGachaTimes.text = it.ticket.toString()
        }
        // -1 is a failed draw: the wheel goes to ERROR and may be started again.
        premiumGachaViewModel.rewardWhichLiveData.observe(viewLifecycleOwner) { which ->
            if (which < 0) showToast(premiumGachaViewModel.errorMessage)
            // The reward LiveData's current value is passed along with the index and may be null.
            premiumGachaBinding.centerGacha.stopTo(which, premiumGachaViewModel.rewardLiveData.value)
        }
        // dismissAllowingStateLoss lets the dialog close even after its state has been saved.
        premiumGachaViewModel.errorLiveData.observe(viewLifecycleOwner) {
            showToast(it)
            dismissAllowingStateLoss()
        }
        premiumGachaBinding.centerGacha.setOnStatusChangedListener(object : PremiumGachaView.OnStatusChangedListener {
            override fun onStatusChanged(status: PremiumGachaView.Status) {
                if (status == PremiumGachaView.Status.REWARD_LOAD_DONE) {
                    premiumGachaBinding.premiumGachaStart.gone()
                    premiumGachaBinding.premiumGachaRestartParent.visible()
                    // The restart button shows only while the view model still reports tickets
                    // above zero.
                    if (premiumGachaViewModel.tickets > 0) premiumGachaBinding.premiumGachaRestart.visible()
                    else premiumGachaBinding.premiumGachaRestart.gone()
                }
            }
        })
        premiumGachaBinding.premiumGachaStart.setOnClickListener { draw() }
        // The wheel is restored to its loaded state and the panels are swapped back before the
        // next draw starts.
        premiumGachaBinding.premiumGachaRestart.setOnClickListener {
            premiumGachaBinding.centerGacha.restoreToLoadDone()
            premiumGachaBinding.premiumGachaRestartParent.gone()
            premiumGachaBinding.premiumGachaStart.visible()
            draw()
        }
        premiumGachaBinding.premiumGachaCancel.setOnClickListener { dismissAllowingStateLoss() }
        premiumGachaBinding.premiumGachaClose.setOnClickListener { dismissAllowingStateLoss() }
        // Requested last, so every observer is attached before the detail arrives. A missing
        // couponId is sent as an empty string.
        premiumGachaViewModel.getGachaDetail(arguments?.getString("couponId").defaultEmpty())
    }

    private fun draw() {
        // When the wheel refuses to start, no reward is requested, firstTime is kept and the
        // ticket count stays as it was.
        if (premiumGachaBinding.centerGacha.startAnimation(false)) {
            premiumGachaViewModel.requestRewardGacha(firstTime)
            firstTime = false
            // The shown count is updated right away from the view model, before any reward
            // arrives.
            premiumGachaBinding.premiumGachaTimes.text = premiumGachaViewModel.requestNextTickets().toString()
        }
    }
}
