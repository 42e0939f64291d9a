/*
 * Parses an SVG raw resource into Android Paths when svgResource is set, then on each draw fits
 * the SVG viewBox into the padded view and strokes each contour up to the current fraction of its
 * length. AnimatorBuilder supplies that fraction by calling setPercentage on every animation
 * frame, so the only state they share is percentage, which onDraw reads. Assign svgResource before
 * starting a run, because onDraw draws nothing while the paths or the viewBox are empty.
 */
package com.melralin.common.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import androidx.core.graphics.PathParser
import com.melralin.common.extension.dpToPx
import kotlin.math.min

/**
 * Draws the paths of an SVG raw resource, each traced from its start up to a share of its length
 * (setPercentage, 0 to 1), so that pathAnimator can draw it in. Only the svg's viewBox and its
 * <path> elements are read. Paths are black unless useNaturalColors is called, which takes each
 * path's own stroke (or else fill) colour.
 */
open class CustomPathView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * One parsed path: its geometry in viewBox units and the colour picked for it at load time.
     * The colour is used only after useNaturalColors.
     */
    private class SvgPath(val path: Path, val color: Int)

    private val paths = mutableListOf<SvgPath>()
    private val viewBox = RectF()
    /**
     * Reused by onDraw for every traced contour and reset before each getSegment, so drawing needs
     * no new Path per contour.
     */
    private val segment = Path()
    /**
     * Target stroke width in screen pixels. onDraw divides it by the canvas scale, so lines keep
     * this width however large the SVG is drawn.
     */
    private val strokeWidth = 2.dpToPx.toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private var naturalColors = false
    /**
     * Not clamped. getSegment pins the stop distance to the contour length, so any value above 1
     * draws whole paths.
     */
    private var percentage = 0f

    /**
     * Setting an id reads and parses the resource at once, on the calling thread. An id that names
     * no raw resource, such as 0, makes openRawResource throw.
     */
    var svgResource: Int = 0
        set(value) {
            field = value
            loadSvg()
        }

    /** A new builder each time, for one run from nothing drawn to the whole drawing. */
    val pathAnimator: AnimatorBuilder
        get() = AnimatorBuilder(this)

    fun useNaturalColors() {
        naturalColors = true
        invalidate()
    }

    fun setPercentage(percentage: Float) {
        this.percentage = percentage
        invalidate()
    }

    private fun loadSvg() {
        val svg = resources.openRawResource(svgResource).bufferedReader().use { it.readText() }
        // The viewBox holds min-x, min-y, width and height, so "0 0 24 24" gives the rect from 0,0
        // to 24,24. Without a viewBox attribute the previous rect stays.
        VIEW_BOX.find(svg)?.groupValues?.get(1)?.trim()?.split(SEPARATOR)?.map { it.toFloat() }?.let {
            viewBox.set(it[0], it[1], it[0] + it[2], it[1] + it[3])
        }
        paths.clear()
        PATH.findAll(svg).forEach { element ->
            val data = attribute(element.value, "d") ?: return@forEach
            // A stroke of "none" falls through to the fill. A missing or unparseable value, such
            // as "currentColor" or a url(#...) paint, makes parseColor throw, and the colour ends
            // as black.
            val color = (attribute(element.value, "stroke")?.takeIf { it != "none" } ?: attribute(element.value, "fill"))
                ?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.BLACK
            paths.add(SvgPath(PathParser.createPathFromPathData(data), color))
        }
        invalidate()
    }

    /**
     * The leading whitespace keeps a short name from matching the tail of a longer one, for
     * example "d" inside " id=". Only double-quoted values are found.
     */
    private fun attribute(element: String, name: String): String? =
        Regex("\\s$name=\"([^\"]*)\"").find(element)?.groupValues?.get(1)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // isEmpty is true for a zero or negative width or height, so this also keeps the scale
        // below from dividing by zero.
        if (paths.isEmpty() || viewBox.isEmpty) return
        // The viewBox is fitted, centred, into the padded area.
        val width = (this.width - paddingLeft - paddingRight).toFloat()
        val height = (this.height - paddingTop - paddingBottom).toFloat()
        // For example, a 24x24 viewBox in a 300x200 padded area gives min(12.5, 8.33) = 8.33. The
        // drawing is then 200x200, and it is shifted 50 px right to centre it.
        val scale = min(width / viewBox.width(), height / viewBox.height())
        canvas.save()
        canvas.translate(paddingLeft + (width - viewBox.width() * scale) / 2, paddingTop + (height - viewBox.height() * scale) / 2)
        canvas.scale(scale, scale)
        // This comes after scale, so it works in SVG units. It puts the viewBox's min-x and min-y
        // at the fitted corner.
        canvas.translate(-viewBox.left, -viewBox.top)
        // For example, 2 dp is 6 px at density 3. At scale 8.33 that becomes 0.72 viewBox units,
        // which the canvas scales back to 6 px.
        paint.strokeWidth = strokeWidth / scale
        paths.forEach { svgPath ->
            paint.color = if (naturalColors) svgPath.color else Color.BLACK
            val measure = PathMeasure(svgPath.path, false)
            // A path may hold several subpaths. Each is traced to the same share of its own
            // length, so they all grow together rather than one after another.
            do {
                segment.reset()
                measure.getSegment(0f, measure.length * percentage, segment, true)
                canvas.drawPath(segment, paint)
            } while (measure.nextContour())
        }
        canvas.restore()
    }

    /**
     * Runs the drawing from 0 to 1 with the given delay, duration and interpolator, then tells
     * listenerEnd, if any.
     */
    class AnimatorBuilder(private val view: CustomPathView) {

        interface ListenerEnd {
            fun onAnimationEnd()
        }

        /**
         * Defaults: 350 ms, no start delay, and ValueAnimator's own interpolator when none is set.
         */
        private var duration = 350L
        private var delay = 0L
        private var interpolator: Interpolator? = null
        private var listenerEnd: ListenerEnd? = null

        fun duration(duration: Long) = apply { this.duration = duration }

        fun delay(delay: Long) = apply { this.delay = delay }

        fun interpolator(interpolator: Interpolator) = apply { this.interpolator = interpolator }

        fun listenerEnd(listenerEnd: ListenerEnd?) = apply { this.listenerEnd = listenerEnd }

        /**
         * Each call builds and starts a new ValueAnimator that the builder does not keep. Its
         * frames push the fraction from 0 to 1 into setPercentage.
         */
        fun start() {
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = this@AnimatorBuilder.duration
                startDelay = delay
                this@AnimatorBuilder.interpolator?.let { interpolator = it }
                addUpdateListener { view.setPercentage(it.animatedValue as Float) }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // listenerEnd is read when the run ends, not when start() is called.
                        listenerEnd?.onAnimationEnd()
                    }
                })
            }.start()
        }
    }

    companion object {
        private val VIEW_BOX = Regex("viewBox=\"([^\"]*)\"")
        private val PATH = Regex("<path\\b[^>]*>")
        /**
         * One or more spaces or commas, so "0,0, 24 24" splits into four numbers.
         */
        private val SEPARATOR = Regex("[\\s,]+")
    }
}
