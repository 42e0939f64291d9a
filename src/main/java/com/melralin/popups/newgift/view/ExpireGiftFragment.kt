/*
 * Shows a popup about expiring gift coins and reports its dismissal to a view model shared through
 * the host activity. onCreateView inflates the binding and onViewCreated then wires its buttons,
 * so initView relies on that order. Every close path writes this class's simple name into
 * showNextPopupIfExistsLiveData. The check button also navigates with DrawerNavigateAction when an
 * activity is attached.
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
import com.melralin.popups.databinding.PopupGiftCoinExpireDateLayoutBinding
import com.melralin.popups.newgift.viewmodel.NewGiftSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class ExpireGiftFragment : BaseFragment() {

    /**
     * Navigation target that the check button hands to navigateTo.
     */
    object DrawerNavigateAction: NavigateAction.ToAction()

    companion object {
        fun newInstance(): ExpireGiftFragment {
            // The arguments bundle stays empty because this popup takes no input.
            val args = Bundle()
            val fragment = ExpireGiftFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var popupExpireCoinBinding: PopupGiftCoinExpireDateLayoutBinding? = null

    /**
     * View model by lazy
     */


    private val newGiftSharedViewModel: NewGiftSharedViewModel by lazy {
        // Resolved on first access, which happens inside a click handler, so the view model comes
        // from the activity's store and is the instance other fragments of that activity receive.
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
        popupExpireCoinBinding = PopupGiftCoinExpireDateLayoutBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
        }
        return popupExpireCoinBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * private methods
     *
     */
    private fun initView() {
        popupExpireCoinBinding?.btCheck?.setOnClickListener {
            closePopup()
            // closePopup runs first, and navigation is skipped when the fragment has no activity.
            if (activity != null) {
                navigateTo(DrawerNavigateAction)
            }
        }

        popupExpireCoinBinding?.btClose?.setOnClickListener {
            closePopup()
        }
        popupExpireCoinBinding?.gachaCloseBtn?.setOnClickListener { closePopup() }
    }

    private fun closePopup() {
        // Observers of the shared LiveData receive this class's simple name as the new value.
        newGiftSharedViewModel.showNextPopupIfExistsLiveData.value = ExpireGiftFragment::class.simpleName
    }
}
