/*
 * Shows a coupon popup built from a PopupCoupon passed in the fragment arguments. newInstance
 * stores the coupon, and once the view exists initView reads it back through getPopupCoupon and
 * fills the title, expiry, message, image and confirm button. A single coupon gets text and an
 * image chosen by its couponTypeCode, plus an expiry line. Otherwise a generic multi-coupon text
 * and image are used. Pressing confirm sends a coupon holder update on the bus, then writes to the
 * activity-shared view model's live data.
 */
package com.melralin.popups.coupon

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelStoreOwner
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.bus.CouponBus
import com.melralin.common.extension.getRedeemContent
import com.melralin.common.extension.getResource
import com.melralin.common.ui.common.view.TypeFaceProvider
import com.melralin.common_jvm.extension.number.toddMMyyyyString
import com.melralin.popups.R
import com.melralin.popups.databinding.FragmentPopupCouponBinding
import com.melralin.popups.viewmodel.PopupSharedViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PopupCouponFragment : BaseFragment() {

    /**
     * Set in onCreateView. Every later access uses safe calls, so while this is null those updates
     * are silently skipped.
     */
    private var fragmentPopupCouponBinding: FragmentPopupCouponBinding? = null

    /**
     * Resolved from the Koin root scope only on first use, which is the first confirm click.
     */
    private val couponBusSender: CouponBus.Sender by lazy {
        getKoin().rootScope.get<CouponBus.Sender>()
    }

    /**
     * Scoped to the host activity, so fragments of the same activity get this instance and see the
     * value closePopup writes.
     */
    private val popupSharedViewModel by sharedViewModel<PopupSharedViewModel>(from = { activity as ViewModelStoreOwner })

    private val typeFaceProvider: TypeFaceProvider by lazy {
        getKoin().rootScope.get<TypeFaceProvider>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentPopupCouponBinding = FragmentPopupCouponBinding.inflate(inflater, container, false)
        fragmentPopupCouponBinding?.lifecycleOwner = viewLifecycleOwner
        return fragmentPopupCouponBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // This is null when the arguments are missing or hold no PopupCoupon. In that case nothing
        // below runs and the views keep their layout defaults.
        val popupCoupon = getPopupCoupon(this)
        context?.let { nonNullContext ->
            popupCoupon?.let { nonNullPopupCoupon ->
                fragmentPopupCouponBinding?.titleCoupon?.text =
                    getString(R.string.popup_coupon_popup_title)
                // Only single coupons show the expiry line. Its text is still set for multi
                // coupons but stays hidden.
                fragmentPopupCouponBinding?.expiredTimeCoupon?.visibility =
                    if (nonNullPopupCoupon.isSingleCoupon) View.VISIBLE else View.GONE
                // A fixed prefix followed by expiredTime, formatted by toddMMyyyyString.
                fragmentPopupCouponBinding?.expiredTimeCoupon?.text =
                    "\u0e2b\u0e21\u0e14\u0e2d\u0e32\u0e22\u0e38 ${
                        nonNullPopupCoupon.expiredTime.toddMMyyyyString()
                    }"

                val couponScript: SpannableStringBuilder =
                    if (nonNullPopupCoupon.isSingleCoupon) {
                        // Inside run, value and couponTypeCode refer to the coupon's own
                        // properties.
                        nonNullPopupCoupon.run {
                            couponTypeCode.getRedeemContent(
                                color = ContextCompat.getColor(
                                    nonNullContext,
                                    R.color.c_f40009
                                ),
                                value = value,
                                typeFaceBold = typeFaceProvider.getBoldTypeface()
                            )
                        }
                    } else SpannableStringBuilder(getString(R.string.popup_multi_coupon_content))
                fragmentPopupCouponBinding?.txtCoupon?.text = couponScript

                // The image choice follows the same single or multi split as the text above.
                val drawableRes =
                    if (nonNullPopupCoupon.isSingleCoupon) nonNullPopupCoupon.couponTypeCode.getResource()
                    else R.drawable.ic_home_multi_coupon
                fragmentPopupCouponBinding?.imgCoupon?.setImageResource(drawableRes)

                fragmentPopupCouponBinding?.btnConfirmCoupon?.text =
                    getString(R.string.coupon_popup_accept)
                fragmentPopupCouponBinding?.btnConfirmCoupon?.setOnClickListener {
                    // The update is sent before the popup hands over to the next one.
                    couponBusSender.sendCouponHolderUpdate()
                    closePopup()
                }
            }
        }
    }

    private fun closePopup() {
        // Assigning value directly requires the main thread, which holds here because it is called
        // from a click listener.
        popupSharedViewModel.showNextPopupIfExistsLiveData.value =
                "PopupBannerFragment"
    }

    override fun getViewModel(): BaseViewModel? = null

    companion object {

        private const val popupCouponKey = "popupCouponKey"

        fun newInstance(popupCoupon: PopupCoupon): PopupCouponFragment {
            return PopupCouponFragment().apply {
                arguments = Bundle().apply {
                    // putSerializable requires PopupCoupon to be Serializable. getPopupCoupon
                    // reads it back under the same key.
                    putSerializable(popupCouponKey, popupCoupon)
                }
            }
        }

        fun getPopupCoupon(couponFragment: PopupCouponFragment): PopupCoupon? {
            val bundle = couponFragment.arguments ?: return null
            // The safe cast turns a missing or differently typed entry into null instead of
            // throwing.
            return bundle.getSerializable(popupCouponKey) as? PopupCoupon
        }
    }

}
