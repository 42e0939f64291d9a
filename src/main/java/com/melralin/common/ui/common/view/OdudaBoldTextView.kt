/*
 * Text view whose every constructor replaces the typeface with the bold one from a
 * TypeFaceProvider resolved through Koin.
 */
package com.melralin.common.ui.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import org.koin.core.KoinComponent

class OdudaBoldTextView : AppCompatTextView, KoinComponent {

    /**
     * Resolved lazily from the root scope on first use inside a constructor, so Koin must be
     * started before this view is inflated.
     */
    private val typeFaceProvider: Lazy<TypeFaceProvider> = lazy { getKoin().rootScope.get() }
    private fun getTypeFaceProvider(): TypeFaceProvider = typeFaceProvider.value

    /**
     * A null context fails here with a NullPointerException.
     */
    constructor(context: Context?) : super(context!!) {
        typeface = getTypeFaceProvider().getBoldOdudaTypeface()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        typeface = getTypeFaceProvider().getBoldOdudaTypeface()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle) {
        typeface = getTypeFaceProvider().getBoldOdudaTypeface()
    }
}
