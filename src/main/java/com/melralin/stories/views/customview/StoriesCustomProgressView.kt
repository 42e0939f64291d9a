/*
 * Builds a horizontal row of CustomProgressBar segments, one per story, with fixed gaps between
 * them. It also forwards duration and progress calls to the segment at the current index.
 * setStoriesCount or setView rebuilds the row, and setCurrentItem fills earlier segments and
 * clears later ones. Timing calls reach only the current segment and are ignored while the index
 * is out of range.
 */
package com.melralin.stories.views.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.melralin.common.extension.dpToPx

class StoriesCustomProgressView : LinearLayout {

    /**
     * One params instance is shared by every bar, so each gets an equal share of the width through
     * weight 1.
     */
    private val PROGRESS_BAR_LAYOUT_PARAM = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
    private val SPACE_LAYOUT_PARAM = LayoutParams(5.dpToPx, LayoutParams.WRAP_CONTENT)
    private val progressBars = ArrayList<CustomProgressBar>()
    /**
     * Both start at -1: the range 1..-1 is empty, so no bars exist until a count is set.
     */
    private var storiesCount = -1
    private var current = -1


    constructor(context: Context) : super(context) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        orientation = HORIZONTAL
        bindViews()
    }

    private fun bindViews() {
        progressBars.clear()
        removeAllViews()
        (1..storiesCount).forEach { i ->
            val blankProgressBar = createProgressBar()
            progressBars.add(blankProgressBar)
            addView(blankProgressBar)
            // Gaps go only between bars, so 3 stories give bar, gap, bar, gap, bar.
            if (i < storiesCount) {
                val space = createSpace()
                addView(space)
            }
        }
        requestLayout()
    }

    private fun createProgressBar(): CustomProgressBar {
        val blankProgressBar = CustomProgressBar(context)
        blankProgressBar.layoutParams = PROGRESS_BAR_LAYOUT_PARAM
        return blankProgressBar
    }

    private fun createSpace(): View {
        val space = View(context)
        space.layoutParams = SPACE_LAYOUT_PARAM
        return space
    }

    fun setStoriesCount(storiesCount: Int) {
        this.storiesCount = storiesCount
        bindViews()
    }

    fun setStoryDuration(duration: Float) {
        if (current in progressBars.indices) progressBars[current].setDuration(duration)
    }

    fun setStoryProgress(second: Float) {
        if (current in progressBars.indices) progressBars[current].setProgress(second)
    }

    fun setView(count : Int){
        storiesCount = count
        bindViews()
    }

    /**
     * The index is stored even when out of range; then no bar changes, and later duration and
     * progress calls do nothing.
     */
    fun setCurrentItem(index: Int) {
        current = index
        if (index in progressBars.indices) {
            for (i in 0 until index) progressBars[i].setMax()
            // Durations are cleared from the current bar onward, so setStoryDuration must be
            // called again before its progress shows.
            for (i in index until progressBars.size) {
                progressBars[i].setMin()
                progressBars[i].resetDuration()
            }
        }
    }
}
