/*
 * Extension helpers for Android views: visibility shortcuts, RecyclerView divider and snap setup,
 * a floating banner tied to scrolling, click listeners that disable the view for a while after
 * each tap, and px/dp conversion. applyToggleFloatingBanner registers a scroll listener that calls
 * toggleFloatingBanner. That function animates the banner with a bottom slide inside the given
 * root. The click helpers run on the main dispatcher, so they can touch the view directly.
 */
package com.melralin.common.extension

import android.app.Activity
import android.content.res.Resources
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.melralin.common.R
import com.melralin.common.ui.common.view.DividerExceptFirstLastDecorator
import com.pridalio.comico.th.widget.SimpleDividerDecorator
import com.melralin.common.utils.DeviceUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Visible
 */
fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/**
 * Recycler view extensions
 */
fun RecyclerView.applyVerticalDecorator() {
    // If the divider drawable resolves to null, no decoration is added and the list is left
    // unchanged.
    ContextCompat.getDrawable(
        this.context,
        R.drawable.divider
    )?.let {
        this.addItemDecoration(
            SimpleDividerDecorator(
                it
            )
        )
    }
}

fun RecyclerView.applyVerticalDecoratorExceptFirstLast() {
    ContextCompat.getDrawable(
        this.context,
        R.drawable.divider
    )?.let {
        this.addItemDecoration(
            DividerExceptFirstLastDecorator(
                it
            )
        )
    }
}

/**
 * apply snap helper
 */
fun RecyclerView.applySnapHelper() {
    LinearSnapHelper().attachToRecyclerView(this)
}

/**
 * toggle floating banner
 */
fun RecyclerView.applyToggleFloatingBanner(
    root: ViewGroup,
    floatingBannerLayout: ViewGroup,
    shouldDisplayFloatingBanner: () -> Boolean
) {
    // When the banner should not show, every scroll listener on this RecyclerView is removed,
    // including ones added by other code, and no new listener is registered.
    if (!shouldDisplayFloatingBanner.invoke()) {
        this.clearOnScrollListeners()
        return
    }
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The predicate is checked again on every state change, so the banner stops toggling
            // once it returns false, even though the listener stays attached.
            if (!shouldDisplayFloatingBanner.invoke()) return
            when (newState) {
                // The banner is shown only when scrolling stops, and hidden while the list is
                // dragged or settling.
                RecyclerView.SCROLL_STATE_IDLE -> {
                    toggleFloatingBanner(
                        root,
                        floatingBannerLayout,
                        true
                    )
                }
                RecyclerView.SCROLL_STATE_DRAGGING,
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    toggleFloatingBanner(
                        root,
                        floatingBannerLayout,
                        false
                    )
                }
            }
        }
    })
}

fun toggleFloatingBanner(
    root: ViewGroup,
    floatingBannerLayout: ViewGroup,
    show: Boolean
) {
    val transition = Slide(Gravity.BOTTOM)
    transition.duration = 300
    // The transition targets the banner by id, and it must begin before the visibility change so
    // that TransitionManager animates the change.
    transition.addTarget(floatingBannerLayout.id)
    TransitionManager.beginDelayedTransition(root, transition)
    floatingBannerLayout.visibility = if (show) View.VISIBLE else View.GONE
}

fun View.setOnClickListenerFastCheck(listener: Function1<View, Unit>) {
    setOnClickListener {
        // The view is disabled before the listener runs and re-enabled 1500 ms later, so repeated
        // taps in that window do not reach the listener.
        GlobalScope.launch(Dispatchers.Main) {
            this@setOnClickListenerFastCheck.isEnabled = false
            listener(it)
            delay(1500)
            this@setOnClickListenerFastCheck.isEnabled = true
        }
    }
}

fun View.setOnClickListenerNetworkCheck(listener: Function1<View, Unit>) {
    setOnClickListener {
        GlobalScope.launch(Dispatchers.Main) {
            this@setOnClickListenerNetworkCheck.isEnabled = false
            val context = it.context
            // With no network the listener is skipped and an OK dialog is shown instead; the 1500
            // ms lockout still applies.
            if (DeviceUtil.isNetworkConnected(context)) {
                listener(it)
            } else {
                val activity = it.context as Activity
                activity.showOKAlertDialog(
                    activity.getString(R.string.network_error_using_function),
                    activity.getString(R.string.error_dialog_accept)
                )
            }
            delay(1500)
            this@setOnClickListenerNetworkCheck.isEnabled = true
        }
    }
}

val Int.pxToDp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()
val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
val Double.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
