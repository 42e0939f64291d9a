package com.melralin.common.ui.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Edit text with the app's regular typeface that every constructor makes focusable, including by
 * touch, whatever the XML or style says. The provider is resolved from Koin inside every
 * constructor, so a TypeFaceProvider must be registered before this view is created.
 */
class SilapakonEditText : AppCompatEditText, KoinComponent {

    private val typeFaceProvider by inject<TypeFaceProvider>()

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        typeface = typeFaceProvider.getTypeface()
        isFocusable = true
        isFocusableInTouchMode = true
    }
}
