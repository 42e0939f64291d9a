/*
 * Spaces a grid evenly by splitting the gap between columns across the neighbouring items and
 * adding a top gap to every row after the first.
 */
package com.melralin.search_filter.views.main

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SearchGridItemDecoration(val spanCount: Int = 2, val spacing: Int = 0) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val position = parent.getChildAdapterPosition(view)

        val column = position % spanCount // item column

        // With spanCount 2 and spacing 10, column 0 gets left 0 and right 5, and column 1 gets
        // left 5 and right 0.
        outRect.left = spacing * column / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount

        if (position >= spanCount) {
            outRect.top = spacing // item top
        }
    }
}
