package com.melralin.coupon.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melralin.common.extension.dpToPx

/**
 * Parts the coupon cards of a list: 12 dp above the first card and under every card.
 */
class CouponDividerDecorator : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) outRect.top = 12.dpToPx
        outRect.bottom = 12.dpToPx
    }
}
