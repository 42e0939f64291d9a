/*
 * Draws a discount label as a diagonal ribbon across the view's top-left corner, with the text
 * laid along the ribbon's centre line. Each constructor sets up the fill paint and a white bold
 * text paint, then initView converts the ribbon offset and thickness from dp to pixels and sets
 * the ribbon colour. setDiscount stores the text, measures it into textRect and requests a redraw.
 * onDraw uses those measurements to place the text and draws nothing while the text is empty.
 */
package com.melralin.comic_novel.comic.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.melralin.comic_novel.R
import com.melralin.common.extension.dpToPx
import kotlin.math.sqrt

class DiscountSaleView : View {
    /**
     * Pixel gap from the corner to the ribbon's inner edge on each axis, set in initView.
     */
    private var distance: Int = 0
    /**
     * Ribbon thickness on each axis in pixels, also set in initView.
     */
    private var heightView: Int = 0
    private val DISTANCE_DEFAULT = 15
    private val HEIGHT_DEFAULT = 24
    private var linePaint = Paint()
    /**
     * Bounds of the current text, which onDraw uses to centre the text and shift it off the path.
     */
    private val textRect = Rect()
    private var textPaint = Paint()
    private var text: String = ""
    private val linePath = Path()
    private val textPath = Path()

    constructor(context: Context) : super(context) {
        text = ""
        linePaint.style = Paint.Style.FILL
        linePaint.flags = Paint.ANTI_ALIAS_FLAG
        linePaint.isDither = true

        textPaint.apply {
            isDither = true
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
            color = Color.WHITE
            strokeCap = Paint.Cap.SQUARE
            textSize = 10.dpToPx.toFloat()
            getTextBounds(text, 0, text.length, textRect)
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        text = ""
        linePaint.style = Paint.Style.FILL
        linePaint.flags = Paint.ANTI_ALIAS_FLAG
        linePaint.isDither = true

        textPaint.apply {
            isDither = true
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
            color = Color.WHITE
            strokeCap = Paint.Cap.SQUARE
            textSize = 10.dpToPx.toFloat()
            getTextBounds(text, 0, text.length, textRect)
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        text = ""
        linePaint.style = Paint.Style.FILL
        linePaint.flags = Paint.ANTI_ALIAS_FLAG
        linePaint.isDither = true

        textPaint.apply {
            isDither = true
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
            color = Color.WHITE
            strokeCap = Paint.Cap.SQUARE
            textSize = 10.dpToPx.toFloat()
            getTextBounds(text, 0, text.length, textRect)
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

        initView(context)
    }

    fun setDiscount(discount: String) {
        text = "$discount"
        // Measuring here, after the text changes, gives onDraw the new width and height.
        textPaint.getTextBounds(text, 0, text.length, textRect)
        invalidate()
    }

    fun initView(context: Context) {
        distance = dip2Px(DISTANCE_DEFAULT, context)
        heightView = dip2Px(HEIGHT_DEFAULT, context)
        linePaint.color = ContextCompat.getColor(context, R.color.color_e300_80)
        linePaint.strokeWidth = 0f
    }

    override fun onDraw(canvas: Canvas) {
        if (text.isNotEmpty()) {
            linePath.reset()
            // The four points form a band between two 45° lines: the inner one runs from (0,
            // distance) to (distance, 0), and the outer one sits at distance + heightView on each
            // axis.
            linePath.moveTo(0f, distance.toFloat())
            linePath.lineTo(distance.toFloat(), 0f)
            linePath.lineTo(distance.toFloat() + heightView, 0f)
            linePath.lineTo(0f, distance.toFloat() + heightView)
            linePath.close()

            textPath.run {
                reset()
                // The path runs along the band's middle from bottom-left to top-right; heightView
                // / 2 is integer division, done before the float add.
                moveTo(0f, distance.toFloat() + heightView / 2)
                lineTo(distance.toFloat() + heightView / 2, 0f)
                close()
            }

            canvas.drawPath(linePath, linePaint)
            // Centre the text along the 45° diagonal of the ribbon
            var text_x = (distance.toFloat() + heightView / 2) * sqrt(2f) / 2 - textRect.width() / 2
            // Text wider than the centre line would get a negative start, so it is clamped to
            // begin at the start of the path.
            if(text_x < 0){
                text_x = 0f
            }
            // The positive vertical offset of half the text height moves the glyphs below the
            // path, toward the ribbon's outer edge.
            canvas.drawTextOnPath(text, textPath, text_x, (textRect.height()/2).toFloat(), textPaint)
        }
    }

    private fun dip2Px(dip: Int, context: Context): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 15 dp at density
        // 1.5 gives 22.5 + 0.5 = 23.
        return (dip * scale + 0.5f).toInt()
    }


}
