package com.melralin.common.extension

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.melralin.common.databinding.CustomToastAlertBinding

enum class ToastDuration(val length: Int) {
    SHORT(Toast.LENGTH_SHORT),
    LONG(Toast.LENGTH_LONG),
}

/**
 * Shows the message in the app's toast layout. A null gravity keeps the system's position.
 */
private fun Context.showCustomToast(message: String, gravity: Int?, duration: ToastDuration) {
    val binding = CustomToastAlertBinding.inflate(LayoutInflater.from(this))
    binding.root.text = message
    Toast(this).apply {
        @Suppress("DEPRECATION")
        view = binding.root
        this.duration = duration.length
        if (gravity != null) {
            setGravity(gravity, 0, yOffset)
        }
    }.show()
}

fun Context.showToast(message: String, duration: ToastDuration = ToastDuration.SHORT) =
    showCustomToast(message, null, duration)

fun Context.showToast(@StringRes resId: Int, duration: ToastDuration = ToastDuration.SHORT) =
    showCustomToast(getString(resId), null, duration)

/**
 * The fragment forms show nothing once the fragment is detached from its activity.
 */
fun Fragment.showToast(message: String, duration: ToastDuration = ToastDuration.SHORT) {
    context?.showCustomToast(message, null, duration)
}

fun Fragment.showToast(@StringRes resId: Int, duration: ToastDuration = ToastDuration.SHORT) {
    context?.let { it.showCustomToast(it.getString(resId), null, duration) }
}

fun Fragment.showToast(
    @StringRes resId: Int,
    gravity: Int,
    duration: ToastDuration = ToastDuration.SHORT
) {
    context?.let { it.showCustomToast(it.getString(resId), gravity, duration) }
}
