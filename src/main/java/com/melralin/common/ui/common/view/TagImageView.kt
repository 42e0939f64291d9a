/*
 * Draws a single-line label on a filled rectangle with a small triangle below its bottom-left
 * corner. All sizes are derived once in initValues from the text's measured bounds: gap is a third
 * of the text height, and the rectangle pads the text by gap on every side. onMeasure and onDraw
 * only read these values, so later writes to text or textSize leave the size and shape as they
 * were.
 */
package com.melralin.common.ui.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.melralin.common.R
import kotlin.properties.Delegates

class TagImageView : View {

    var textColor by Delegates.notNull<Int>()
    var textSize by Delegates.notNull<Int>()
    var bgColor by Delegates.notNull<Int>()
    val textRect = Rect()
    var gap by Delegates.notNull<Int>()
    var viewWidth by Delegates.notNull<Int>()
    var viewHeight by Delegates.notNull<Int>()
    lateinit var text: String
    lateinit var bgRect : Rect
    lateinit var path : Path
    private lateinit var textPaint: Paint
    private lateinit var bgPaint : Paint

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { initValues(attrs) }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) { initValues(attrs) }

    private fun initValues(attrs: AttributeSet) {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.TagImageView, 0, 0)
        try {
            // A missing tagText becomes an empty string instead of null, so the lateinit text is
            // always set.
            text = typedArray.getString(R.styleable.TagImageView_tagText) ?: ""
            textColor = typedArray.getColor(R.styleable.TagImageView_tagColor, 0)
            // The default of 12 is returned as is, in pixels, not scaled by density.
            textSize = typedArray.getDimensionPixelSize(R.styleable.TagImageView_tagTextSize, 12)
            bgColor = typedArray.getColor(R.styleable.TagImageView_tagBackground, 0)

            textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            textPaint.apply {
                style = Paint.Style.FILL
                textSize = this@TagImageView.textSize.toFloat()
                color = textColor
                typeface = ResourcesCompat.getFont(context, R.font.silapakorn_bold)
                getTextBounds(text, 0, text.length, textRect)
            }.also {
                // Example: text bounds of 30×12 px give gap 4 and a view of 38×20.
                gap = textRect.height() / 3
                viewWidth = textRect.width() + gap * 2
                viewHeight = textRect.height() + gap * 2
                bgRect = Rect(0, 0, viewWidth, viewHeight)
                // The triangle's corners are (0,h), (gap,h) and (0,h+gap), so it sits just below
                // the rectangle. This is why onMeasure adds gap to the height.
                path = Path().apply {
                    moveTo(0f, viewHeight.toFloat())
                    lineTo(gap.toFloat(), viewHeight.toFloat())
                    lineTo(0f, viewHeight.toFloat() + gap )
                    close()
                }
            }

            bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            bgPaint.apply {
                style = Paint.Style.FILL
                textSize = this@TagImageView.textSize.toFloat()
                typeface = Typeface.DEFAULT_BOLD
                color = bgColor
            }
        } finally {
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are ignored. Example: viewWidth 38, viewHeight 20 and gap 4 give 38
        // plus paddingRight wide and 24 high.
        val width  = viewWidth + paddingRight
        val height = viewHeight + gap
        setMeasuredDimension(width, height)
    }

    /**
     * Example: a measured height of 24 with gap 4 puts the baseline at y=16, inside the 20-px
     * rectangle.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The rectangle is drawn first so the text appears on top of it.
        canvas.drawRect(bgRect, bgPaint)
        // The baseline sits gap px in from the left. Its height is the view's own height,
        // minus two gaps.
        canvas.drawText(text, gap.toFloat(), (height - gap*2).toFloat(), textPaint)
        // The triangle uses bgPaint so it has the rectangle's colour.
        canvas.drawPath(path,bgPaint)
    }

}
