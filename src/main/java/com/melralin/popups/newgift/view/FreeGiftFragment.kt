/*
 * Shows a popup with a gift coin amount and expiry date, which arrive as a Serializable FreeGift
 * inside the fragment arguments. newInstance stores the gift under freeGiftKey and getFreeGift
 * reads it back, returning null when the arguments or the entry are missing or of another type.
 * Once the binding is inflated, initView wires the buttons and fills the two text fields from that
 * gift. Closing writes this class's simple name into showNextPopupIfExistsLiveData on a view model
 * shared through the host activity, and the check button then navigates with DrawerNavigateAction
 * if an activity is attached.
 */
package com.melralin.popups.newgift.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.navigation.NavigateAction
import com.melralin.common_jvm.extension.date.formatDDMMYYYY
import com.melralin.common_jvm.extension.number.format
import com.melralin.popups.R
import com.melralin.popups.databinding.PopupGiftCoinLayoutBinding
import com.melralin.popups.newgift.viewmodel.NewGiftSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import java.io.Serializable
import java.util.Date

class FreeGiftFragment : BaseFragment() {

    object DrawerNavigateAction: NavigateAction.ToAction()

    /**
     * Serializable so it can be put in the arguments Bundle and restored with the fragment.
     */
    data class FreeGift(
        val amount: Int,
        val date: Date
    ) : Serializable
    companion object {
        private const val freeGiftKey = "freeGiftKey"
        fun newInstance(freeGift: FreeGift): FreeGiftFragment {
            val args = Bundle().apply {
                putSerializable(freeGiftKey, freeGift)
            }
            val fragment = FreeGiftFragment()
            fragment.arguments = args
            return fragment
        }

        fun getFreeGift(freeGiftFragment: FreeGiftFragment): FreeGift? {
            // The as? cast yields null instead of throwing when the stored value is not a
            // FreeGift.
            return freeGiftFragment.arguments?.getSerializable(freeGiftKey) as? FreeGift
        }
    }

    private var popupFreeGiftBinding: PopupGiftCoinLayoutBinding? = null

    /**
     * View model by lazy
     */


    private val newGiftSharedViewModel: NewGiftSharedViewModel by lazy {
        getSharedViewModel(from = { activity as ViewModelStoreOwner })
    }

    /**
     * Override methods
     *
     */

    override fun getViewModel(): BaseViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        popupFreeGiftBinding = PopupGiftCoinLayoutBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
        }
        return popupFreeGiftBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        popupFreeGiftBinding?.btCheck?.setOnClickListener {
            closePopup()
            if (activity != null) {
                navigateTo(DrawerNavigateAction)
            }
        }
        popupFreeGiftBinding?.gachaCloseBtn?.setOnClickListener { closePopup() }

        // When no gift is found, both text fields keep whatever the layout sets.
        getFreeGift(this)?.also {
            popupFreeGiftBinding?.apply {
                // The amount and the date pass through the format and formatDDMMYYYY extensions
                // before filling the string resource templates.
                giftNumber.text = getString(R.string.pop_up_gift_number, it.amount.format())
                expireDate.text = getString(R.string.pop_up_gift_expire, it.date.formatDDMMYYYY())
            }
        }

    }

    private fun closePopup() {
        // Uses the same close signal as ExpireGiftFragment, but carries this class's name.
        newGiftSharedViewModel.showNextPopupIfExistsLiveData.value = FreeGiftFragment::class.simpleName
    }
}
