package com.melralin.bookshelf.views.widgets

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the header of the section at the top of the list over it while the section's rows scroll
 * under, until the next header pushes it up. Headers are the positions isHeader accepts; the
 * sticky copy is a view holder that the list's own adapter creates and binds. Touches on the
 * sticky header are kept from the row drawn beneath it.
 */
class HeaderItemDecoration(
    parent: RecyclerView,
    private val isHeader: (itemPosition: Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    private var stickyHeader: RecyclerView.ViewHolder? = null
    private var stickyHeaderBottom = 0

    init {
        parent.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(recyclerView: RecyclerView, e: MotionEvent): Boolean =
                e.y < stickyHeaderBottom
        })
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        stickyHeaderBottom = 0
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) return
        val headerPosition = (topChildPosition downTo 0).firstOrNull(isHeader) ?: return
        val header = bindHeader(parent, headerPosition)?.itemView ?: return

        // The next header's top, once it reaches the sticky one, pushes it up by the overlap.
        val nextHeader = (1 until parent.childCount).map { parent.getChildAt(it) }.firstOrNull {
            it.top in 1..header.height && isHeader(parent.getChildAdapterPosition(it))
        }
        val top = nextHeader?.let { it.top - header.height } ?: 0
        c.save()
        c.translate(0f, top.toFloat())
        header.draw(c)
        c.restore()
        stickyHeaderBottom = top + header.height
    }

    private fun bindHeader(parent: RecyclerView, position: Int): RecyclerView.ViewHolder? {
        val adapter = parent.adapter ?: return null
        val viewType = adapter.getItemViewType(position)
        val holder = stickyHeader?.takeIf { it.itemViewType == viewType }
            ?: adapter.createViewHolder(parent, viewType).also { stickyHeader = it }
        @Suppress("UNCHECKED_CAST")
        (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, position)
        measure(parent, holder.itemView)
        return holder
    }

    private fun measure(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(
            widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        )
        val childHeight = ViewGroup.getChildMeasureSpec(
            heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.measure(childWidth, childHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
