package com.melralin.common.utils

import android.content.Context

object ScreenUtils {

    /**
     * Width of the screen in pixels.
     */
    fun getDisplayWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
