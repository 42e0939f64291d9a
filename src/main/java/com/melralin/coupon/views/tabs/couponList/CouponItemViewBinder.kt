/*
 * Binds a CouponItem into an inflated coupon row for a MultiType adapter and connects its use and
 * grab buttons to the listener. Use passes through when the coupon has no count or has been
 * grabbed. Grab passes through only when it has a count and hasGot is false.
 */
package com.melralin.coupon.views.tabs.couponList

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common.extension.dpToPx
import com.melralin.coupon.BR
import com.melralin.coupon.databinding.ItemCouponBinding
import com.melralin.coupon.models.CouponItem
import com.melralin.coupon.views.CouponItemListener
import com.drakeet.multitype.ItemViewBinder

class CouponItemViewBinder(
    private val couponItemListener: CouponItemListener
) : ItemViewBinder<CouponItem, BaseViewHolderBinding<CouponItem>>() {

    override fun onBindViewHolder(holder: BaseViewHolderBinding<CouponItem>, item: CouponItem) {
        // The cast works because onCreateViewHolder builds every holder from ItemCouponBinding.
        val itemBinding = holder.itemBinding as ItemCouponBinding
        itemBinding.apply {
            couponItemBtnUse.setOnClickListener {
                // Coupons with a limited count must be grabbed before they can be used
                if (item.hasCount) {
                    // hasGot is nullable, and a null value blocks both use here and grab below.
                    if (item.hasGot == true) {
                        couponItemListener.useCoupon(item)
                    }
                } else {
                    couponItemListener.useCoupon(item)
                }
            }
            // Sets only the bottom padding, to half a dp converted to pixels.
            couponItemBtnUse.setPadding(0, 0, 0, 0.5.dpToPx)
            couponItemBtnGrab.setPadding(0, 0, 0, 0.5.dpToPx)
            couponItemBtnGrab.setOnClickListener {
                if (item.hasCount && item.hasGot == false) {
                    couponItemListener.grabCoupon(item)
                }
            }
        }
        // The layout reads its couponItem variable from this item.
        holder.bind(BR.couponItem, item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<CouponItem> =
        BaseViewHolderBinding(ItemCouponBinding.inflate(inflater, parent, false))
}
