/*
 * Shows a popup with an event gift's amount and expiry date, read from an EventGift that
 * newInstance stores in the fragment arguments. Either button tells the activity-scoped shared
 * view model that this popup is finished, by writing its name into showNextPopupIfExistsLiveData.
 * The dismiss button also sends a drawer navigation action. The binding is inflated in
 * onCreateView, and onViewCreated then wires the buttons and text through initView.
 */
package com.melralin.popups.newgift.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.navigation.NavigateAction
import com.melralin.common_jvm.extension.date.formatDDMMYYYY
import com.melralin.common_jvm.extension.number.format
import com.melralin.popups.R
import com.melralin.popups.databinding.PopupEventCoinLayoutBinding
import com.melralin.popups.newgift.viewmodel.NewGiftSharedViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Date

class EventGiftFragment : BaseFragment() {

    /**
     * Set in onCreateView; every later use goes through safe calls.
     */
    private var popupEventCoinBinding: PopupEventCoinLayoutBinding? = null

    /**
     * Koin's sharedViewModel scopes this to the hosting activity, so the other popups read the
     * same live data.
     */
    private val newGiftSharedViewModel: NewGiftSharedViewModel by sharedViewModel()

    override fun getViewModel(): BaseViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        popupEventCoinBinding = PopupEventCoinLayoutBinding.inflate(inflater, container, false)
        popupEventCoinBinding?.let {
            // Ties bound LiveData to the view's lifecycle, so updates stop once the view is
            // destroyed.
            it.lifecycleOwner = this.viewLifecycleOwner
            return it.root
        }
        return null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {

        popupEventCoinBinding?.btDismiss?.setOnClickListener {
            closePopup()
            // The shared view model is notified first; navigation is only attempted while the
            // fragment is attached to an activity.
            if(activity != null) {
                navigateTo(DrawerNavigateAction)
            }
        }

        popupEventCoinBinding?.gachaCloseBtn?.setOnClickListener {
            closePopup()
        }

        // If the arguments are missing or hold another type, both text views keep the layout's own
        // text.
        getEventGift(this)?.let { eventGift ->
            popupEventCoinBinding?.giftNumber?.setText(
                getString(R.string.pop_up_gift_number, eventGift.amount.format())
            )
            popupEventCoinBinding?.expireDate?.setText(
                getString(R.string.pop_up_gift_expire, eventGift.date.formatDDMMYYYY())
            )
        }

    }



    private fun closePopup() {
        // setValue must run on the main thread, which holds for these click listeners; the string
        // names this popup as the sender.
        newGiftSharedViewModel.showNextPopupIfExistsLiveData.value = "EventGiftFragment"
    }

    object DrawerNavigateAction : NavigateAction.ToAction()


    /**
     * Serializable, so it can be stored in the argument Bundle by putSerializable.
     */
    data class EventGift(
        val amount:Int,
        val date:Date,
    ):java.io.Serializable

    companion object {

        private const val eventGiftKey = "eventGiftKey"

        /**
         * Creating the fragment with its bare constructor leaves no arguments, and getEventGift
         * then returns null.
         */
        fun newInstance(eventGift: EventGift): EventGiftFragment {
            val args = Bundle()
            args.putSerializable(
                eventGiftKey,
                eventGift
            )
            val fragment =
                EventGiftFragment()
            fragment.arguments = args
            return fragment
        }

        fun getEventGift(eventGiftFragment: EventGiftFragment): EventGift? {
            // The safe cast turns a missing key or a value of another type into null.
            val data =  eventGiftFragment.arguments?.getSerializable(eventGiftKey)
            (data as? EventGift)?.let {
                return it
            }
            return null
        }
    }
}
