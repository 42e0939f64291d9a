/*
 * Tells the multitype adapter how to show a CouponItem. onCreateViewHolder inflates the item
 * layout and wraps it in a holder. onBindViewHolder then hands each item to that holder under the
 * couponItem binding variable.
 */
package com.melralin.coupon.views.tabs.couponHistory

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melralin.common.BaseViewHolderBinding
import com.melralin.coupon.BR
import com.melralin.coupon.databinding.ItemCouponHistoryBinding
import com.melralin.coupon.models.CouponItem
import com.drakeet.multitype.ItemViewBinder

class CouponHistoryItemViewBinder: ItemViewBinder<CouponItem, BaseViewHolderBinding<CouponItem>>() {
    override fun onBindViewHolder(holder: BaseViewHolderBinding<CouponItem>, item: CouponItem) {
        // Runs for each bound position, so a recycled holder receives its new item here.
        holder.bind(BR.couponItem, item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<CouponItem> {
        val binding = ItemCouponHistoryBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }

}
