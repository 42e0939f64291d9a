/*
 * Gives each subclass a white light-mode status bar and routes events from a Koin-provided
 * NavigateViewModel to two hooks. onNavigateTo does nothing unless overridden; onNavigateBack by
 * default runs the same back handling as the system key. That handling lets each BaseFragment try
 * the press first.
 */
package com.melralin.common

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melralin.common.navigation.NavigateAction
import com.melralin.common.navigation.NavigateViewModel
import com.jaeger.library.StatusBarUtil
import org.koin.androidx.viewmodel.ext.android.getViewModel

abstract class BaseActivity : AppCompatActivity() {
    var popupDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)

        // Observing with the activity as owner ties delivery to its lifecycle, and this first
        // access creates the lazy view model.
        navigateViewModel.navigateLiveData.observe(this) { event ->
            when (event) {
                is NavigateAction.ToAction -> {
                    onNavigateTo(event)
                }

                is NavigateAction.BackAction -> {
                    onNavigateBack()
                }
            }
        }
    }

    private val navigateViewModel by lazy { getViewModel<NavigateViewModel>() }

    open fun onNavigateTo(action: NavigateAction.ToAction) {

    }

    open fun onNavigateBack() {
        onBackPressed()
    }

    override fun onBackPressed() {
        try {
            var isConsumed = false
            // Only top-level fragments are asked, in manager order, and the first to return true
            // ends the search.
            for (fragment in supportFragmentManager.fragments) {
                if (fragment is BaseFragment) {
                    isConsumed = fragment.onBackPressed()
                    if (isConsumed) {
                        break
                    }
                }
            }
            if (isConsumed.not()) {
                super.onBackPressed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
