/*
 * A text view that uses the bold Omyim typeface from the injected TypeFaceProvider, whichever of
 * its three constructors creates it.
 */
package com.melralin.common.ui.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import org.koin.core.KoinComponent
import org.koin.core.inject

open class PSLOmyimTextViewBold : AppCompatTextView, KoinComponent {

    /**
     * Koin resolves this lazily on first access, which happens in the constructor bodies after the
     * superclass constructor has run.
     */
    private val typeFaceProvider by inject<TypeFaceProvider>()

    constructor(context: Context) : super(context) {
        typeface = typeFaceProvider.getBoldOmyimTypeface()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        typeface = typeFaceProvider.getBoldOmyimTypeface()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        typeface = typeFaceProvider.getBoldOmyimTypeface()
    }
}
