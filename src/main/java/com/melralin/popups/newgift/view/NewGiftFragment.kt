/*
 * Shows a series of gift popups one at a time inside a container view, then hands control back to
 * the outer popup flow. The gift list travels in the fragment arguments and is passed once to
 * NewGiftViewModel.init. Each value the view model emits on showNextPopup swaps in an event, free
 * or expire child fragment, and a null value closes the popup. A non-null name on
 * NewGiftSharedViewModel's signal moves the view model on to the next gift.
 */
package com.melralin.popups.newgift.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.extension.replaceFragment
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.popups.databinding.FragmentNewGiftBinding
import com.melralin.popups.newgift.viewmodel.Gift
import com.melralin.popups.newgift.viewmodel.NewGiftSharedViewModel
import com.melralin.popups.newgift.viewmodel.NewGiftViewModel
import com.melralin.popups.viewmodel.PopupSharedViewModel
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewGiftFragment : BaseFragment() {

  private val popupSharedViewModel: PopupSharedViewModel by sharedViewModel()
  private val newGiftSharedViewModel: NewGiftSharedViewModel by sharedViewModel()
  private val newGiftViewModel: NewGiftViewModel by viewModel()

  override fun getViewModel(): BaseViewModel = newGiftViewModel

  /**
   * Set in onCreateView; every later access goes through safe calls.
   */
  private var fragmentNewGiftBinding: FragmentNewGiftBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    fragmentNewGiftBinding = FragmentNewGiftBinding.inflate(inflater, container, false).apply {
      // Lets LiveData bound in the layout update only while this view exists.
      lifecycleOwner = viewLifecycleOwner
    }
    return fragmentNewGiftBinding?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView()
    // Start the gift sequence only after initView has registered the observers. A view model
    // that outlived the view has already started it, and its observer shows the current gift again.
    if (newGiftViewModel.showNextPopup.value == null) newGiftViewModel.init(getGifts(this))
  }

  private fun initView() {
    // The emitted Gift picks which child fragment fills vgNewGift, and null means the series is
    // finished.
    newGiftViewModel.showNextPopup.observe(viewLifecycleOwner, { gift ->
      gift?.let {
        when (it) {
          is Gift.EventGift -> {
            showEventGift(it.amount, it.expireDate)
          }
          is Gift.FreeGift -> {
            showFreeGift(it.amount, it.expireDate)
          }
          Gift.ExpireGift -> {
            showExpireGift()
          }
        }
      } ?: closePopup()
    })
    // Any non-null name moves on by one gift, and the name itself is ignored.
    newGiftSharedViewModel.showNextPopupIfExistsLiveData.observe(viewLifecycleOwner,
      { popupName ->
        popupName?.let {
          newGiftViewModel.showNextGift()
        }
      })
  }

  private fun showExpireGift() {
    // Existing views are cleared before the child fragment replaces the container, and defaultZero
    // turns a missing binding into container id 0.
    fragmentNewGiftBinding?.vgNewGift?.removeAllViews()
    replaceFragment(
      ExpireGiftFragment.newInstance(),
      fragmentNewGiftBinding?.vgNewGift?.id.defaultZero()
    )
  }

  private fun showFreeGift(amount: Int, date: Date) {
    fragmentNewGiftBinding?.vgNewGift?.removeAllViews()
    replaceFragment(
      FreeGiftFragment.newInstance(FreeGiftFragment.FreeGift(amount, date)),
      fragmentNewGiftBinding?.vgNewGift?.id.defaultZero()
    )

  }

  private fun showEventGift(amount: Int, date: Date) {
    fragmentNewGiftBinding?.vgNewGift?.removeAllViews()
    replaceFragment(
      EventGiftFragment.newInstance(EventGiftFragment.EventGift(amount, date)),
      fragmentNewGiftBinding?.vgNewGift?.id.defaultZero()
    )
  }

  private fun closePopup() {
    // Posting this fragment's name on the outer shared LiveData signals that the gift popups are
    // done.
    popupSharedViewModel.showNextPopupIfExistsLiveData.value = "NewGiftFragment"
  }

  override fun onDestroyView() {
    // LiveData hands its latest value to each new observer, so a stale non-null name would make a
    // recreated view skip a gift at once.
    newGiftSharedViewModel.showNextPopupIfExistsLiveData.value = null
    super.onDestroyView()
  }


  companion object {
    /**
     * ArrayList is used because putSerializable needs a Serializable value.
     */
    fun newInstance(gifts: ArrayList<Gift>): NewGiftFragment {
      val bundle = Bundle()
      bundle.putSerializable("gifts_key", gifts)
      val fragmentNewGift = NewGiftFragment()
      fragmentNewGift.arguments = bundle
      return fragmentNewGift
    }

    /**
     * Missing arguments or a value that isn't an ArrayList give an empty list, and the element
     * type is not checked by the cast.
     */
    fun getGifts(fragmentNewGift: NewGiftFragment): List<Gift> =
      (fragmentNewGift.arguments?.get("gifts_key") as? ArrayList<Gift>).defaultEmpty()


  }


}
