/*
 * A text view drawn as an outlined pill in its own text colour. Each constructor calls
 * changeBackground, which sets the font, padding, stroke and corner radius once, scaled from the
 * text size.
 */
package com.melralin.common.ui.common.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.melralin.common.R
import kotlin.math.roundToInt

class TagTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        changeBackground()
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        changeBackground()
    }
    constructor(context: Context) : super(context) {
        changeBackground()
    }

    private fun changeBackground () {
        typeface = ResourcesCompat.getFont(context, R.font.silapakorn)
        // The stroke colour is captured here, so a later text-colour change does not recolour the
        // outline.
        val tagStroke = currentTextColor
        background =  ContextCompat.getDrawable(context , R.drawable.bg_tag_text_view)

        // Example: a textSize of 32 px gives side padding 16, top padding 4, stroke 4 and radius
        // 64.
        val h = textSize.div(2).roundToInt()
        val strokeW = textSize.div(8).roundToInt()
        val c = textSize.times(2)

        setPadding(h , textSize.div(8).roundToInt() , h , 0 )

        // mutate keeps these edits off drawables that other views load from the same resource. The
        // cast requires bg_tag_text_view to be a GradientDrawable.
        val drawable = background.mutate() as GradientDrawable
        drawable.setStroke(strokeW,tagStroke)
        drawable.cornerRadius = c

    }

}
