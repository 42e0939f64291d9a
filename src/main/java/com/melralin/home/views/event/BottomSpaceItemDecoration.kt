package com.melralin.home.views.event

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melralin.common.extension.dpToPx

/**
 * Leaves 16 dp of space below the last item of the event page.
 */
class BottomSpaceItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) outRect.bottom = 16.dpToPx
    }
}
