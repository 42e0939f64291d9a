package com.melralin.common.widget

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView that, on Android 5.0 and 5.1, is built on a context with a fresh configuration: there the
 * WebView can't find its own resources through the app's (AppCompat) context and fails to inflate.
 */
class LollipopFixedWebView : WebView {

    constructor(context: Context) : super(fixedContext(context))

    constructor(context: Context, attrs: AttributeSet?) : super(fixedContext(context), attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(fixedContext(context), attrs, defStyleAttr)

    companion object {
        private fun fixedContext(context: Context): Context =
            if (Build.VERSION.SDK_INT in Build.VERSION_CODES.LOLLIPOP..Build.VERSION_CODES.LOLLIPOP_MR1) {
                context.createConfigurationContext(Configuration())
            } else {
                context
            }
    }
}
