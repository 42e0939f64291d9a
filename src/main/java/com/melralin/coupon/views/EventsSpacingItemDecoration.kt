package com.melralin.coupon.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melralin.common.extension.dpToPx

/**
 * Spaces the coupon screen's horizontal events strip: 16 dp before the first item and after the
 * last, 8 dp between items.
 */
class EventsSpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position == 0) 16.dpToPx else 8.dpToPx
        if (position == state.itemCount - 1) outRect.right = 16.dpToPx
    }
}
