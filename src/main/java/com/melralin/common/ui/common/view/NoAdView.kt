/*
 * Draws a fixed-size badge: a green outlined box holding "AD FREE", followed by a filled green box
 * holding the day count as "<days>D" in white. initValues reads the styled attributes and derives
 * every paint, rect and size from the measured text bounds, and onMeasure and onDraw only read
 * those results. setDay changes the count and reruns initValues, so the layout and drawing pick up
 * the new width.
 */
package com.melralin.common.ui.common.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.melralin.common.R
import com.melralin.common.extension.dpToPx
import kotlin.properties.Delegates

class NoAdView: View {

    /**
     * Kept so setDay can read the styled attributes again when it rebuilds.
     */
    private var attr: AttributeSet? = null
    val text = "AD FREE"
    var days: Int = -1
    /**
     * These notNull delegates throw if read before initValues assigns them, and both constructors
     * call it.
     */
    var textColor by Delegates.notNull<Int>()
    var textSize by Delegates.notNull<Int>()
    var bgColor by Delegates.notNull<Int>()
    /**
     * Used as the outline width of the "AD FREE" box and to shift the days text left.
     */
    val stroke = 2.dpToPx
    val color = Color.parseColor("#00D555")
    private lateinit var textPaint: Paint

    val textRect = Rect()
    var gap by Delegates.notNull<Int>()
    var viewWidth by Delegates.notNull<Int>()
    var viewHeight by Delegates.notNull<Int>()
    lateinit var bgRect: Rect
    private lateinit var bgPaint: Paint

    var daysText: String = ""
    val daysTextRect = Rect()
    private lateinit var daysTextPaint: Paint
    var daysViewWidth by Delegates.notNull<Int>()
    lateinit var daysBgRect: Rect
    private lateinit var daysBgPaint: Paint


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.attr = attrs
        initValues(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        this.attr = attrs
        initValues(attrs)
    }

    /**
     * A value of zero or less hides the view. A positive value shows it again, rebuilds
     * daysText, the paints and the rects, and asks for a new layout, so the width follows the new
     * count.
     */
    fun setDay(day: Int) {
        days = day
        if (day <= 0) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            attr?.let {
                initValues(it)
                requestLayout()
                postInvalidate()
            }
        }
    }

    private fun initValues(attrs: AttributeSet) {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.NoAdView,
            0, 0
        )
        try {
            textSize = a.getDimensionPixelSize(R.styleable.NoAdView_noAdTextSize, 10.dpToPx)
            textColor = color
            bgColor = color
            // -1 means the attribute is unset. The attribute only gives the first value, so a value
            // from setDay survives the rebuild.
            a.getInt(R.styleable.NoAdView_noAdDays, -1).let { d ->
                if (d != -1 && days == -1) {
                    days = d
                }
            }

            daysText = "${days}D"

            val fontFamily = ResourcesCompat.getFont(context, R.font.silapakorn_bold)
            textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            textPaint.also {
                it.style = Paint.Style.FILL
                it.textSize = textSize.toFloat()
                it.color = textColor
                it.typeface = fontFamily
            }
            textPaint.getTextBounds(text, 0, text.length, textRect)
            // Half the text height serves as padding on both sides of "AD FREE" and as the
            // baseline offset in onDraw.
            gap = textRect.height() / 2
            // Example: bounds 60 wide and 10 high give gap 5 and viewWidth 60 + 10 = 70.
            viewWidth = (textRect.width() + (gap * 2))
            // Height is a fixed 16dp from the system density, whatever the text size.
            viewHeight = (16 * Resources.getSystem().displayMetrics.density).toInt()

            bgRect = Rect(0, 0, viewWidth, viewHeight)

            daysTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            daysTextPaint.also {
                it.style = Paint.Style.FILL
                it.textSize = textSize.toFloat()
                it.color = Color.WHITE
                it.typeface = fontFamily
            }
            daysTextPaint.getTextBounds(daysText, 0, daysText.length, daysTextRect)
            // Only one gap is added here. Continuing the example, "7D" 14 wide gives 19, so
            // daysBgRect spans x 70 to 89.
            daysViewWidth = daysTextRect.width() + gap

            // Starts where bgRect ends, so the two boxes sit side by side at the same height.
            daysBgRect = Rect(viewWidth, 0, viewWidth + daysViewWidth, viewHeight)

            bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            bgPaint.also {
                it.style = Paint.Style.STROKE
                it.textSize = textSize.toFloat()
                it.typeface = Typeface.DEFAULT_BOLD
                it.color = bgColor
                it.strokeWidth = stroke.toFloat()
            }

            daysBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            daysBgPaint.also {
                it.style = Paint.Style.FILL
                it.textSize = textSize.toFloat()
                it.typeface = Typeface.DEFAULT_BOLD
                it.color = bgColor
                it.strokeWidth = stroke.toFloat()
            }
        } finally {
            // In finally so the TypedArray is recycled even if loading the font throws.
            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores both measure specs, so the parent cannot shrink or stretch the view. The width
        // is both boxes, 89 in the example.
        setMeasuredDimension(viewWidth + daysViewWidth, viewHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawRect(bgRect, bgPaint)
        // The baseline sits half a text height below the middle, so text without descenders is
        // centred vertically.
        canvas.drawText(text, gap.toFloat(), (viewHeight / 2f) + gap, textPaint)

        canvas.drawRect(daysBgRect, daysBgPaint)
        canvas.drawText(daysText, viewWidth + (gap.toFloat() / 2) - (stroke / 2), (viewHeight / 2f) + gap, daysTextPaint)
    }
}
