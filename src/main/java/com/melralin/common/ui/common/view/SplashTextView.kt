/*
 * A text view that picks one catch phrase at random and reveals it over about one second by
 * coloring a growing prefix. Construction builds one Spannable frame per letter into mArrSpan,
 * derives mDelay from mTotalTime, and posts every frame to the main-thread handler at once, each
 * offset by its position. mIndex records the last frame shown for getRemainTime, and makeCompleted
 * drops pending frames and jumps to the final one.
 */
package com.melralin.common.ui.common.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.melralin.common.R
import com.melralin.common_jvm.extension.nullable.defaultZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.max

open class SplashTextView : AppCompatTextView {

    /**
     * One span instance, made in initView, is attached to every frame.
     */
    private var colorSpan: ForegroundColorSpan? = null

    private var jobAnimation: Job? = null

    private val mHandler = Handler(Looper.getMainLooper())

    private var mIndex: Int = 0
    private var mText: CharSequence? = null
    private var catchPhrase = ""
    private val ignoreCharacter = "."

    /**
     * Each phrase gets a trailing ignoreCharacter, which createArraySpan skips, so it never gets a
     * frame of its own.
     */
    private val catchPhrases =
        listOf("Fun, Delivered", "More than fun", "ฟิน จบ ครบที่").map { "$it$ignoreCharacter" }

    private var mDelay: Long = 80L
    private var mTotalTime: Long = 1000L

    private val mArrSpan = ArrayList<Spannable>()

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        initView()
    }

    private fun initView() {
        // Keep the given spannable as is instead of copying it on setText
        setSpannableFactory(object : Spannable.Factory() {
            override fun newSpannable(source: CharSequence): Spannable {
                return source as Spannable
            }
        })
        catchPhrase = catchPhrases.random()
        typeface = ResourcesCompat.getFont(context, R.font.sriracha_regular)
        colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.c_666666))
        createArraySpan(catchPhrase)
        // Integer division spreads the frames over mTotalTime; "More than fun." has 11 letters,
        // giving 1000 / 11 = 90 ms per frame.
        mDelay = mTotalTime / mArrSpan.size
        mText = catchPhrase
        mIndex = 0
        runAnimation()
    }

    private fun createArraySpan(catchPhrase: String) {
        // Spaces and the ignore character add no frame, so the reveal skips past them.
        for (char in catchPhrase.indices) {
            when (catchPhrase[char].toString()) {
                " ", ignoreCharacter -> {

                }
                else -> {
                    getSpannable(catchPhrase, char)?.let {
                        mArrSpan.add(it)
                    }
                }

            }
        }
    }

    private fun runAnimation() {
        jobAnimation = GlobalScope.launch(Dispatchers.Main) {
            // Frame i runs after mDelay * i, so frame 0 shows at once and the last after (size -
            // 1) * mDelay.
            for (spannable in mArrSpan.withIndex()) {
                mHandler.postDelayed({
                    try {
                        if (mIndex < mArrSpan.size.defaultZero()) {
                            setText(spannable.value)
                            mIndex = spannable.index
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, mDelay * spannable.index)
            }
        }
    }

    open fun getRemainTime(): Long {
        if (mText != null) {
            // With 11 frames of 90 ms and mIndex 4, this gives (10 - 4) * 90 = 540 ms.
            return max(0L, ((mArrSpan.size - 1) - mIndex) * mDelay)
        }
        return 0
    }

    open fun makeCompleted() {
        jobAnimation?.cancel()
        // Frames already posted to the handler are removed here, since cancelling the job does not
        // stop them.
        mHandler.removeCallbacksAndMessages(null)
        mIndex = max(0, mArrSpan.size - 1)
        text = mArrSpan.lastOrNull()
    }

    private fun getSpannable(text: String, endPos: Int): Spannable {
        val spannable: Spannable = SpannableString(text)
        // Colors characters 0 through endPos; the rest keep the default color.
        spannable.setSpan(
            colorSpan,
            0,
            endPos + 1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

}
