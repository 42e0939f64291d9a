/*
 * Pull-to-refresh indicator that reveals an SVG path in proportion to the pull, then plays the
 * whole path animation once refreshing starts. The flag set in refreshing() and cleared in reset()
 * stops pull progress from redrawing the path while that animation runs.
 */
package com.melralin.common.widget

import android.content.Context
import android.view.animation.AccelerateDecelerateInterpolator

import com.melralin.common.R
import com.dinuscxj.refresh.IRefreshStatus

class ComicoRefreshView(
    context: Context,
    listenerEnd: CustomPathView.AnimatorBuilder.ListenerEnd? = null
) : CustomPathView(context), IRefreshStatus {

    companion object {
        private const val ANIMATION_DURATION = 600
    }

    private var mListenerEnd: CustomPathView.AnimatorBuilder.ListenerEnd? = null
    private var mHasTriggeredRefresh = false

    init {
        svgResource = R.raw.ic_swipe_refresh
        useNaturalColors()
        mListenerEnd = listenerEnd
    }

    override fun pullToRefresh() {

    }

    override fun releaseToRefresh() {

    }

    override fun refreshing() {
        mHasTriggeredRefresh = true

        // Plays over 600 ms with the end listener passed to the constructor, which may be null.
        pathAnimator
            .delay(0)
            .duration(ANIMATION_DURATION.toLong())
            .listenerEnd(mListenerEnd)
            .interpolator(AccelerateDecelerateInterpolator())
            .start()
    }

    override fun refreshComplete() {

    }

    override fun reset() {
        mHasTriggeredRefresh = false
    }

    override fun pullProgress(pullDistance: Float, pullProgress: Float) {
        if (!mHasTriggeredRefresh) {
            // Caps the value at 1, so a pull of 1.4 draws 1.0; a negative value passes the cap and
            // is then dropped by the range check.
            val percentage = 1.0f.coerceAtMost(pullProgress)
            // Negative progress is ignored
            if (percentage.toDouble() in 0.0..1.0) {
                setPercentage(percentage)
            }
        }
    }
}
