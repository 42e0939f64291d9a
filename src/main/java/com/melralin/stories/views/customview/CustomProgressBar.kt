/*
 * Wraps an inflated ProgressBar in a FrameLayout and fills it as a percentage of a stored
 * duration. setDuration must come first, because setProgress ignores every call while the duration
 * is zero.
 */
package com.melralin.stories.views.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.melralin.stories.R

class CustomProgressBar : FrameLayout {
    var progressView: ProgressBar? = null
    private var duration = 0f
    constructor(context: Context) : super(context) { initView(context) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) { initView(context) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initView(context)
    }

    private fun initView(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_progress, this)
        progressView = view.findViewById(R.id.progressCustom)
    }

    fun setDuration(duration: Float) {
        this.duration = duration
    }

    fun setProgress(second: Float) {
        // Seconds past the duration are dropped, and a zero duration is skipped rather than
        // divided by. For example, 3f of a 12f duration gives (3/12)*100 = 25.
        if (second > duration || duration == 0f) return
        progressView?.progress = ((second / duration) * 100).toInt()
    }

    fun setMax() { progressView?.progress = 100 }

    fun setMin() { progressView?.progress = 0 }

    fun resetDuration() { duration = 0f }
}
