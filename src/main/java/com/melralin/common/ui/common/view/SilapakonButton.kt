package com.melralin.common.ui.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Button that always uses the app's regular typeface.
 * The provider is resolved from Koin inside every constructor, so a TypeFaceProvider must be
 * registered before this view is created.
 */
class SilapakonButton : AppCompatButton, KoinComponent {

    private val typeFaceProvider by inject<TypeFaceProvider>()

    constructor(context: Context) : super(context) {
        typeface = typeFaceProvider.getTypeface()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        typeface = typeFaceProvider.getTypeface()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        typeface = typeFaceProvider.getTypeface()
    }
}
