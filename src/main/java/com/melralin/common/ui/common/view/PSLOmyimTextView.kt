/*
 * Open text view whose every constructor swaps in the typeface from getOmyimTypeface.
 */
package com.melralin.common.ui.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import org.koin.core.KoinComponent

open class PSLOmyimTextView : AppCompatTextView, KoinComponent {

    /**
     * Lazily resolved from Koin's root scope the first time a constructor reads it. Koin must
     * already hold a TypeFaceProvider at inflation, or construction fails.
     */
    private val typeFaceProvider: Lazy<TypeFaceProvider> = lazy { getKoin().rootScope.get() }
    private fun getTypeFaceProvider(): TypeFaceProvider = typeFaceProvider.value

    /**
     * Subclasses get this typeface from whichever constructor they call, and can set another one
     * afterwards.
     */
    constructor(context: Context) : super(context) {
        typeface = getTypeFaceProvider().getOmyimTypeface()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        typeface = getTypeFaceProvider().getOmyimTypeface()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        typeface = getTypeFaceProvider().getOmyimTypeface()
    }
}
