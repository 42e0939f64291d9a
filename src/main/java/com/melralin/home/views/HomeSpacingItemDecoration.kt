package com.melralin.home.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralin.common.extension.dpToPx

/**
 * Spaces a home grid: 16 dp at the outer edges, 8 dp between columns and between rows.
 */
class HomeSpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        // Each item gets the same width: with 3 columns the edges take 16 dp and each gap 8 dp.
        val total = 2 * 16.dpToPx + (spanCount - 1) * 8.dpToPx
        outRect.left = 16.dpToPx + column * (8.dpToPx - total / spanCount)
        outRect.right = total / spanCount - outRect.left
        if (position >= spanCount) outRect.top = 8.dpToPx
    }
}
