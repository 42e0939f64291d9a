/*
 * Draws a square eight-slot prize wheel whose highlight wedge and pointer arrow turn around a
 * fixed wheel image, then switches to a reward card for the slot it stops on. initData supplies
 * the eight items and moves status from INIT to DATA_LOAD_DONE; startAnimation spins either with a
 * main-thread Handler loop that adds currentSpeed each tick or with chained ValueAnimators; stopTo
 * waits until the spin is old enough, slows it to the chosen slot and, after a pause, sets
 * REWARD_LOAD_DONE. onDraw reads status to choose between the wheel and the reward card, and each
 * spin step only changes currentDegree and calls invalidate, while drawTurning turns the highlight
 * and arrow by the change since the previous draw. All geometry comes from onSizeChanged, which
 * decodes and scales the bitmaps and derives every matrix, path, text size and offset from the
 * scaled wheel bitmap, so drawing needs that to have run first.
 */
package com.melralin.home.views

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.melralin.common.extension.dpToPx
import com.melralin.domain.entities.coupon.PremiumGachaDetailEntity
import com.melralin.domain.entities.coupon.PremiumGachaDetailItemEntity
import com.melralin.domain.entities.coupon.PremiumGachaType
import com.melralin.home.R
import kotlin.NoWhenBranchMatchedException
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random

class PremiumGachaView : View {

    /**
     * Each constructor only delegates to View; the paints and handler come from the init block
     * further down, which runs for every one of them.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    private val tag = "pgg"
    /**
     * Lower bound, in pixels, that resetSize applies to each measured side before making the view
     * square.
     */
    private val minViewSize = 200.dpToPx
    /**
     * resetSize caps the square side at this fraction of the screen height.
     */
    private val maxSizeRate = 0.7f
    private var maxViewSize = 0
    private val highlightPath = Path()

    //image resource matrix, the original px size of bitmap image
    private val imageResourceWidth = 410f//a big circle
    private val imageResourceInnerWidth = 114f//inner circle
    private val imageInnerLineWidth = 6f//line width around inner circle


    private val imagePerSideBlankWidth = 41f//blank left length
    private val imageOuterLineWidth = 10f//line width around the outer circle

    //real length
    private var bigCircleWidth = imageResourceWidth - imagePerSideBlankWidth * 2
    /**
     * With the constants above, bigCircleWidth is 410 - 2 * 41 = 328, so this rate is 328 * 0.125
     * / 410 = 0.1 and longDistanceRate is 328 * 0.375 / 410 = 0.3; resetLength multiplies them by
     * the scaled wheel bitmap's width and height to get pixel offsets from the center.
     */
    private var shortDistanceRate = bigCircleWidth * 0.125f / imageResourceWidth
    private var longDistanceRate = bigCircleWidth * 0.375f / imageResourceWidth
    /**
     * Each Y rate is the blank margin plus a fraction of the ring diameter, over the full image
     * width; resetLength multiplies it by the scaled bitmap width and uses the product as a canvas
     * Y measured from the view's top.
     */
    private var centerTopTitleYRate =
        (imagePerSideBlankWidth + bigCircleWidth * 0.42613637f) / imageResourceWidth
    private var centerBottomTitleYRate =
        (imagePerSideBlankWidth + bigCircleWidth * 0.56363636f) / imageResourceWidth

    /**
     * Same scheme for the reward card: the title, value and expiry lines, in that order from top
     * to bottom.
     */
    private var rewardTitleCenterYRate =
        (imagePerSideBlankWidth + bigCircleWidth * 0.3181818f) / imageResourceWidth
    private var rewardValueCenterYRate =
        (imagePerSideBlankWidth + bigCircleWidth * 0.4090909f) / imageResourceWidth
    private var rewardExpiredCenterYRate =
        (imagePerSideBlankWidth + bigCircleWidth * 0.8636364f) / imageResourceWidth


    /**
     * Text sizes are fractions of the 410 px source width; resetPointTextSize multiplies them by
     * the scaled wheel bitmap width, so a 24 px size becomes 48 px on an 820 px wide bitmap.
     */
    private val textSizeRate = 24f / imageResourceWidth
    private val textLineRate = textSizeRate / 3
    private val centerValueTextSizeRate = 35f / imageResourceWidth
    private val centerValueTextLineRate = centerValueTextSizeRate / 3
    private val centerTitleTextSizeRate = 14f / imageResourceWidth
    private val centerTitleTextLineRate = centerTitleTextSizeRate / 3

    private val rewardTitleTextSizeRate = 16f / imageResourceWidth
    private val rewardTitleTextLineRate = textSizeRate / 3
    private val rewardValueTextSizeRate = 26f / imageResourceWidth
    private val rewardValueTextLineRate = textSizeRate / 3
    private val rewardExpiredTextSizeRate = 12f / imageResourceWidth
    private val rewardExpiredTextLineRate = textSizeRate / 3

    /**
     * Ring radius scheme: (410 - 82 - 20) / 410 = 308 / 410, about 0.75; resetHighlightPath takes
     * half of this times the bitmap width as viewBigR, the radius inside the outer line.
     */
    private val bigRingRate =
        (imageResourceWidth - imagePerSideBlankWidth * 2 - imageOuterLineWidth * 2) / imageResourceWidth
    private val smallRingRate = (imageResourceInnerWidth + imageInnerLineWidth * 2) / imageResourceWidth

    /**
     * Eight slots of 45 degrees each; halfItemDegree (22.5) is used to center a wedge on the angle
     * it points to. initData rejects any list whose size differs from itemSize, which keeps
     * indexes into itemImageMatrixList in range.
     */
    private val itemSize = 8
    private val circleDegree = 360f
    private val itemDegree = circleDegree / itemSize
    private val halfItemDegree = itemDegree / 2

    private val highlightColor = "#FC4468"
    private val itemBgPerColor = "#e0e0e0"
    private val realBgColor = "#f0f0f0"
    private val expiredTextColor = "#88FFFFFF"
    private val centerTextColor = "#FFDC71"
    private val centerSmallTextColor = "#FFFFFF"

    //paints
    private lateinit var textPaint: Paint
    /**
     * All paints are created in initValues, but their text sizes stay at the default until
     * onSizeChanged calls resetPointTextSize.
     */
    private lateinit var centerTextPaint: Paint
    private lateinit var centerSmallTextPaint: Paint
    private lateinit var itemTextValuePaint: Paint
    private lateinit var itemTextUnitPaint: Paint
    private lateinit var rewardTitleTextPaint: Paint
    private lateinit var rewardValueTextPaint: Paint
    private lateinit var rewardExpiredTextPaint: Paint
    private lateinit var backgroundPaint: Paint
    private lateinit var highlightPaint: Paint
    private lateinit var itemBgPerPaint: Paint
    private lateinit var realBgPaint: Paint

    //bitmaps
    private lateinit var turnBitmap: Bitmap
    /**
     * Bitmaps exist only after resetBitmap runs from onSizeChanged; they are recycled on detach
     * and decoded again on reattach. The wheel and reward card use the fit scale, reward images
     * and the arrow 0.75 of it, slot icons 0.7.
     */
    private lateinit var rewardBitmap: Bitmap
    private lateinit var rewardCoinBitmap: Bitmap
    private lateinit var rewardRewardCoinBitmap: Bitmap
    private lateinit var rewardAdFreeBitmap: Bitmap
    private lateinit var rewardPassBitmap: Bitmap

    private lateinit var adFreeNormalBitmap: Bitmap
    private lateinit var coinNormalBitmap: Bitmap
    private lateinit var giftPassNormalBitmap: Bitmap
    private lateinit var rewardCoinNormalBitmap: Bitmap

    private lateinit var adFreeResultBitmap: Bitmap
    private lateinit var coinResultBitmap: Bitmap
    private lateinit var giftPassResultBitmap: Bitmap
    private lateinit var rewardCoinResultBitmap: Bitmap
    private lateinit var arrowBitmap: Bitmap

    //matrix
    private lateinit var bgMatrix: Matrix
    /**
     * Created fresh by resetMatrix on every size change. bgMatrix places both the wheel and the
     * reward card; the four reward matrices each place one reward image.
     */
    private lateinit var coinMatrix: Matrix
    private lateinit var rewardCoinMatrix: Matrix
    private lateinit var adFreeMatrix: Matrix
    private lateinit var passMatrix: Matrix

    /**
     * highlightMatrix is reused as a per-draw rotation in drawTurning; itemBgPerMatrix holds a
     * fixed quarter turn used by drawRealBg.
     */
    private lateinit var highlightMatrix: Matrix
    private lateinit var itemBgMatrix: Matrix
    private lateinit var itemBgPerMatrix: Matrix
    private lateinit var itemValueMatrix: Matrix
    private var item0Matrix: Matrix? = null
    /**
     * False means drawTexts must compute each slot icon's matrix on its next pass; it turns true
     * afterwards so later draws reuse the matrices.
     */
    private var itemImageMatrixListHasSet = false
    private lateinit var arrowMatrix: Matrix

    //fix point
    private lateinit var centerPoint: Point
    private var shortDistance = 0f
    private var longDistance = 0f
    private var centerTopY = 0f
    private var centerTextY = 0f
    private var centerBottomY = 0f

    private var rewardTitleCenterY = 0f
    private var rewardValueCenterY = 0f
    private var rewardExpiredCenterY = 0f
    /**
     * itemNormalLength is the distance from the wheel center up to a slot icon's center before the
     * icon is rotated into its slot.
     */
    private var itemNormalLength = 0f
    private var itemNormalX = 0f
    private var itemNormalY = 0f
    private var itemValueTextY = 0f
    private var itemUnitTextY = 0f

    /**
     * viewSize is the square side chosen in resetSize; viewBigR is the ring radius set in
     * resetHighlightPath.
     */
    private var viewSize = 0
    private var viewBigR = 0f

    //rotate
    private val maxSpeed = 12f
    /**
     * Angle the highlight and arrow have reached. It starts at -22.5, the angle a freshly built
     * highlight path stands for, so turning by currentDegree - lastDegree keeps the path in step;
     * at i * 45 - 22.5 the highlight is centered on slot i.
     */
    private var currentDegree = 0f - halfItemDegree
    /**
     * Angle the highlight path and arrow matrix were last turned to in drawTurning; only the
     * difference from currentDegree is applied on each draw.
     */
    private var lastDegree: Float = currentDegree
    /**
     * Degrees loopRunnable adds per tick; ramped from 0 to maxSpeed on start and set to 0 by
     * stopLoopDraw.
     */
    private var currentSpeed: Float = 0f
    private val frameRate = 60
    private val sleepTime = 1000 / frameRate.toLong()
    /**
     * Times in ms: the speed-up takes 1000, the slow-down 2000, and stopTo holds the slow-down
     * until 6000 - 2000 = 4000 after startTime; the reward card appears 1500 after the wheel
     * stops.
     */
    private val startAnimationDuration: Long = 1000
    private val stopAnimationDuration: Long = 2000
    private val rewardWaitingDuration: Long = 1500
    private val animationDuration: Long = 6000
    private var startTime = 0L
    /**
     * Extra full turns in the handler-mode slow-down. Random.nextInt excludes its upper bound, so
     * with 1 and 2 it yields 1.
     */
    private var randomCircle = 1
    private val randomCircleFrom = 1
    private val randomCircleTo = 2

    /**
     * Bound to the main looper, so loopRunnable, the delayed stop from stopTo and
     * showRewardRunnable all run on the UI thread; onDetachedFromWindow drops every message it
     * holds.
     */
    private lateinit var threadHandler: Handler
    /**
     * Set by initData only after its list is found to have exactly eight items; drawTurning and
     * drawTexts draw no data while it is null.
     */
    var data: PremiumGachaDetailEntity? = null
    /**
     * One text anchor per slot, filled in the same order in both lists by resetTurningTextList.
     */
    private val textCentersX = arrayListOf<Float>()
    private val textCentersY = arrayListOf<Float>()
    /**
     * Read from resources while the view is being constructed, before the init block below runs.
     */
    private val rewardTitle = resources.getString(com.melralin.home.R.string.premium_gacha_reward_title)
    private val rewardExpired = resources.getString(com.melralin.home.R.string.premium_gacha_reward_expired)

    /**
     * Drives onDraw's choice and the public listener, and each start, stop and reset method checks
     * it first. Usual flow: INIT, DATA_LOAD_DONE after initData, TURNING_STARTING and
     * TURNING_RUNNING while spinning, TURNING_STOPPING during the slow-down, REWARD_LOAD_DONE
     * after the pause, then DATA_LOAD_DONE again via restoreToLoadDone; ERROR comes from an
     * out-of-range stopTo.
     */
    var status = ObservableField<Status>(Status.INIT)
    /**
     * Item passed to stopTo; the reward card reads its type, value and expiry. restoreToLoadDone
     * does not clear it.
     */
    private var selectedItem: PremiumGachaDetailItemEntity? = null

    /**
     * One matrix per slot icon, recreated in resetMatrix and filled on the next drawTexts pass.
     */
    private val itemImageMatrixList = ArrayList<Matrix>(itemSize)
    /**
     * 328 * 0.36363637 / 410, about 0.29 of the wheel bitmap width: how far the slot icons sit
     * from the center.
     */
    private val itemNormalRate = (bigCircleWidth * 0.36363637f) / imageResourceWidth
    private val itemTextValueSizeRate = 20f / imageResourceWidth
    private val itemTextValueLineRate = itemTextValueSizeRate / 3
    private val itemTextUnitSizeRate = 10f / imageResourceWidth
    private val itemTextUnitLineRate = itemTextUnitSizeRate / 3

    private val itemBgPath = Path()

    /**
     * Index of the slot the wheel stopped on, or -1; only that slot gets the result bitmap and its
     * value text in drawTexts.
     */
    private var chosenPosition = -1
    /**
     * Which spin engine the last startAnimation chose; stopTo reads it to pick the matching
     * slow-down.
     */
    private var threadMode = false
    var statusChangedListener: OnStatusChangedListener? = null
    /**
     * Keeps setOnStatusChangedListener from registering more than one callback on status.
     */
    private var statusCallbackAdded = false
    /**
     * Animator-mode speed-up adds 480 degrees over 1000 ms; after it, animatorLoop adds one full
     * turn every 500 ms until stopped.
     */
    private val animatedDegree = 480f
    private val runningOneCircleDuration = 500L
    /**
     * The endless one-turn animator; stopLoopDraw cancels it.
     */
    private var animatorLoop: ValueAnimator? = null

    /**
     * Creates the paints and the main-thread handler. It runs from the init block, before any size
     * is known, so it sets colors, alignment and typefaces but leaves text sizes to
     * resetPointTextSize. Every text paint uses CENTER alignment, so each drawText x below is the
     * horizontal center of the text.
     */
    private fun initValues() {
        Log.d(tag, "initValues start")

        // Used only as the paint for every drawBitmap call in this view.
        backgroundPaint = Paint(ANTI_ALIAS_FLAG).apply {
            color = Color.RED
            style = Paint.Style.FILL
        }
        highlightPaint = Paint(ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor(highlightColor)
            style = Paint.Style.FILL
        }

        itemBgPerPaint = Paint(ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor(itemBgPerColor)
            style = Paint.Style.FILL
        }

        realBgPaint = Paint(ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor(realBgColor)
            style = Paint.Style.FILL
        }

        textPaint = Paint(ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            typeface = ResourcesCompat.getFont(context, com.melralin.common.R.font.silapakorn)
        }

        rewardTitleTextPaint = Paint(ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            typeface = ResourcesCompat.getFont(context, com.melralin.common.R.font.silapakorn)
        }
        rewardValueTextPaint = Paint(ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            typeface =
                ResourcesCompat.getFont(context, com.melralin.common.R.font.line_seedsans_th_a_xbd)
        }
        rewardExpiredTextPaint = Paint(ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.parseColor(expiredTextColor)
            textAlign = Paint.Align.CENTER
            typeface = ResourcesCompat.getFont(context, com.melralin.common.R.font.silapakorn)
        }

        centerTextPaint = Paint(ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.parseColor(centerTextColor)
            textAlign = Paint.Align.CENTER
            typeface = ResourcesCompat.getFont(context, com.melralin.common.R.font.silapakorn_bold)
        }

        centerSmallTextPaint = Paint(ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.parseColor(centerSmallTextColor)
            textAlign = Paint.Align.CENTER
            typeface = ResourcesCompat.getFont(context, com.melralin.common.R.font.silapakorn)
        }

        itemTextValuePaint = Paint(ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.parseColor(centerSmallTextColor)
            textAlign = Paint.Align.CENTER
            typeface = ResourcesCompat.getFont(context, com.melralin.common.R.font.silapakorn_bold)
        }

        itemTextUnitPaint = Paint(ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.parseColor(centerSmallTextColor)
            textAlign = Paint.Align.CENTER
            typeface = ResourcesCompat.getFont(context, com.melralin.common.R.font.silapakorn)
        }

        threadHandler = Handler(Looper.getMainLooper())
        Log.d(tag, "initValues end")
    }


    /**
     * Lets View measure first so measuredWidth and measuredHeight are set, then forces a square of
     * side viewSize. Example: measured 1080 x 1920 on a 2340 px tall screen gives min(1080, 1920,
     * 1638) = 1080.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        Log.d(tag, " measure start")
        resetSize()
        setMeasuredDimension(viewSize, viewSize)
        Log.d(tag, " measure end")
    }

    /**
     * Rebuilds all geometry for the new size, in an order each step depends on: centerPoint is
     * read by resetMatrix and everything after it; resetMatrix needs the scaled bitmaps;
     * resetHighlightPath uses the new matrices and arrowBitmap; resetLength reads font metrics
     * that are right only after resetPointTextSize; resetTurningTextList needs the distances from
     * resetLength.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Log.d(tag, " size changed")
        centerPoint = Point(w / 2, h / 2)

        resetBitmap(w, h)
        resetMatrix()
        resetHighlightPath(turnBitmap.width)
        // The highlight path and arrow matrix were just rebuilt at their starting position, so
        // lastDegree returns to the angle they stand for and the next draw turns them by
        // currentDegree + 22.5.
        lastDegree = 0f - halfItemDegree
        resetPointTextSize(turnBitmap.width)
        resetLength()
        resetTurningTextList()
    }

    /**
     * Decodes every drawable and keeps only scaled copies. The fit scale is the smaller of view
     * width and height over the wheel bitmap's size, so the whole wheel fits; a 1080 px square
     * view and a 540 px source give 2, making reward images 1.5x and slot icons 1.4x.
     */
    private fun resetBitmap(w: Int, h: Int) {
        val turnBitmapOri = BitmapFactory.decodeResource(resources, R.drawable.bg_premium_gacha)
        val rewardBitmapOri = BitmapFactory.decodeResource(resources, R.drawable.bg_premium_gacha_reward)

        val rewardCoinBitmapOri = BitmapFactory.decodeResource(resources, R.drawable.premium_gacha_reward_coin)
        val rewardRewardCoinBitmapOri = BitmapFactory.decodeResource(resources, R.drawable.premium_gacha_reward_reward_coin)
        val rewardAdFreeBitmapOri = BitmapFactory.decodeResource(resources, R.drawable.premium_gacha_reward_adfree)
        val rewardPassBitmapOri = BitmapFactory.decodeResource(resources, R.drawable.premium_gacha_reward_pass)

        //choose fit rate
        val rate = min(w * 1.0f / turnBitmapOri.width, h * 1.0f / turnBitmapOri.height)
        turnBitmap = scaleBitmap(turnBitmapOri, rate)
        rewardBitmap = scaleBitmap(rewardBitmapOri, rate)

        val rewardItemRate = rate * 0.75f
        rewardCoinBitmap = scaleBitmap(rewardCoinBitmapOri, rewardItemRate)
        rewardRewardCoinBitmap = scaleBitmap(rewardRewardCoinBitmapOri, rewardItemRate)
        rewardAdFreeBitmap = scaleBitmap(rewardAdFreeBitmapOri, rewardItemRate)
        rewardPassBitmap = scaleBitmap(rewardPassBitmapOri, rewardItemRate)

        val adFreeNormalOri = BitmapFactory.decodeResource(resources, R.drawable.gacha_adfree_n)
        val coinNormalOri = BitmapFactory.decodeResource(resources, R.drawable.gacha_coin_n)
        val giftPassNormalOri = BitmapFactory.decodeResource(resources, R.drawable.gacha_giftpass_n)
        val rewardCoinNormalOri = BitmapFactory.decodeResource(resources, R.drawable.gacha_reward_coin_n)

        val adFreeResultOri = BitmapFactory.decodeResource(resources, R.drawable.gacha_adfree_r)
        val coinResultOri = BitmapFactory.decodeResource(resources, R.drawable.gacha_coin_r)
        val giftPassResultOri = BitmapFactory.decodeResource(resources, R.drawable.gacha_pass_r)
        val rewardCoinResultOri = BitmapFactory.decodeResource(resources, R.drawable.gacha_reward_r)

        val tempTurnRate = rate * 0.7f
        adFreeNormalBitmap = scaleBitmap(adFreeNormalOri, tempTurnRate)
        coinNormalBitmap = scaleBitmap(coinNormalOri, tempTurnRate)
        giftPassNormalBitmap = scaleBitmap(giftPassNormalOri, tempTurnRate)
        rewardCoinNormalBitmap = scaleBitmap(rewardCoinNormalOri, tempTurnRate)

        adFreeResultBitmap = scaleBitmap(adFreeResultOri, tempTurnRate)
        coinResultBitmap = scaleBitmap(coinResultOri, tempTurnRate)
        giftPassResultBitmap = scaleBitmap(giftPassResultOri, tempTurnRate)
        rewardCoinResultBitmap = scaleBitmap(rewardCoinResultOri, tempTurnRate)

        val arrowBitmapOri = BitmapFactory.decodeResource(resources, R.drawable.premium_gacha_arrow)
        arrowBitmap = scaleBitmap(arrowBitmapOri, rewardItemRate)
    }

    /**
     * Creates fresh matrices and positions the fixed images. bgMatrix moves the wheel bitmap's
     * center onto the view center; postScale(1f, 1f, ...) leaves it as is. Each reward image is
     * centered horizontally with its top 18% (coin, pass) or 15% (reward coin, ad-free) of its
     * height above the center, so most of it lies below the center.
     */
    private fun resetMatrix() {
        //for item move/rotation
        bgMatrix = Matrix()
        coinMatrix = Matrix()
        rewardCoinMatrix = Matrix()
        adFreeMatrix = Matrix()
        passMatrix = Matrix()

        highlightMatrix = Matrix()
        itemBgMatrix = Matrix()
        itemBgPerMatrix = Matrix()
        arrowMatrix = Matrix()
        itemValueMatrix = Matrix()
        itemImageMatrixList.clear()
        for (i in 0 until itemSize) {
            itemImageMatrixList.add(Matrix())
        }
        // Makes drawTexts recompute slot icon positions against the new sizes on its next pass.
        itemImageMatrixListHasSet = false
        item0Matrix = Matrix()
        val turnBitmapCenter = Point(turnBitmap.width / 2, turnBitmap.height / 2)

        bgMatrix.postScale(1f, 1f, centerPoint.x.toFloat(), centerPoint.y.toFloat())
        bgMatrix.postTranslate(
            (centerPoint.x - turnBitmapCenter.x).toFloat(),
            (centerPoint.y - turnBitmapCenter.y).toFloat()
        )

        coinMatrix.postScale(1f, 1f, centerPoint.x.toFloat(), centerPoint.y.toFloat())
        coinMatrix.postTranslate(
            (centerPoint.x - rewardCoinBitmap.width / 2).toFloat(),
            centerPoint.y - rewardCoinBitmap.height * 0.18f
        )

        rewardCoinMatrix.postScale(1f, 1f, centerPoint.x.toFloat(), centerPoint.y.toFloat())
        rewardCoinMatrix.postTranslate(
            (centerPoint.x - rewardRewardCoinBitmap.width / 2).toFloat(),
            centerPoint.y - rewardRewardCoinBitmap.height * 0.15f
        )

        adFreeMatrix.postScale(1f, 1f, centerPoint.x.toFloat(), centerPoint.y.toFloat())
        adFreeMatrix.postTranslate(
            (centerPoint.x - rewardAdFreeBitmap.width / 2).toFloat(),
            centerPoint.y - rewardAdFreeBitmap.height * 0.15f
        )

        passMatrix.postScale(1f, 1f, centerPoint.x.toFloat(), centerPoint.y.toFloat())
        passMatrix.postTranslate(
            (centerPoint.x - rewardPassBitmap.width / 2).toFloat(),
            centerPoint.y - rewardPassBitmap.height * 0.18f
        )

    }

    /**
     * Builds the highlight wedge and the shaded slot wedge, then places the arrow. w is the scaled
     * wheel bitmap width, so viewBigR is about 0.75 * w / 2. Each wedge is an arc starting at 12
     * o'clock and sweeping 45 degrees clockwise, joined to the center and closed; turning it by
     * -22.5 centers it on 12 o'clock, over slot 0. The arrow is centered horizontally with its top
     * 1.25 arrow heights above the ring, so its bottom ends a quarter of its height above the
     * ring.
     */
    private fun resetHighlightPath(w: Int) {
        highlightPath.reset()
        viewBigR = bigRingRate * w / 2

        //highlight
        val rectF = RectF(
            centerPoint.x - viewBigR,
            centerPoint.y - viewBigR,
            centerPoint.x + viewBigR,
            centerPoint.y + viewBigR
        )
        highlightPath.moveTo(centerPoint.x.toFloat(), centerPoint.y - viewBigR)
        // A zero radius makes arcTo draw a straight line from the arc's end to the center, so the
        // wedge is a pie slice.
        val smallR = 0f
        val rectFSmall = RectF(
            centerPoint.x - smallR,
            centerPoint.y - smallR,
            centerPoint.x + smallR,
            centerPoint.y + smallR
        )
        highlightPath.addArc(rectF, -90f, itemDegree)
        highlightPath.arcTo(rectFSmall, 0f - itemDegree, -itemDegree)
        highlightPath.close()
        highlightMatrix.setRotate(-halfItemDegree, centerPoint.x.toFloat(), centerPoint.y.toFloat())
        highlightPath.transform(highlightMatrix, highlightPath)

        //real bg
        itemBgMatrix.setRotate(-halfItemDegree, centerPoint.x.toFloat(), centerPoint.y.toFloat())
        // A quarter turn; drawRealBg applies it between draws to shade every other slot.
        itemBgPerMatrix.setRotate(90f, centerPoint.x.toFloat(), centerPoint.y.toFloat())

        itemBgPath.reset()
        itemBgPath.moveTo(centerPoint.x.toFloat(), centerPoint.y - viewBigR)
        itemBgPath.addArc(rectF, -90f, itemDegree)
        itemBgPath.arcTo(rectFSmall, 0f - itemDegree, -itemDegree)
        itemBgPath.close()

        itemBgPath.transform(itemBgMatrix, itemBgPath)

        //set arrow
        arrowMatrix.setTranslate(
            (centerPoint.x - arrowBitmap.width / 2).toFloat(),
            (centerPoint.y - viewBigR) - arrowBitmap.height * 5 / 4
        )
    }

    /**
     * Scales every text paint by the wheel bitmap width w, so a 24 px source size becomes 24 * 820
     * / 410 = 48 px when w is 820.
     */
    private fun resetPointTextSize(w: Int) {
        textPaint.textSize = textSizeRate * w
        textPaint.strokeWidth = textLineRate * w

        centerTextPaint.textSize = centerValueTextSizeRate * w
        centerTextPaint.strokeWidth = centerValueTextLineRate * w

        centerSmallTextPaint.textSize = centerTitleTextSizeRate * w
        centerSmallTextPaint.strokeWidth = centerTitleTextLineRate * w

        itemTextValuePaint.textSize = itemTextValueSizeRate * w
        itemTextValuePaint.strokeWidth = itemTextValueLineRate * w

        itemTextUnitPaint.textSize = itemTextUnitSizeRate * w
        itemTextUnitPaint.strokeWidth = itemTextUnitLineRate * w

        rewardTitleTextPaint.textSize = rewardTitleTextSizeRate * w
        rewardTitleTextPaint.strokeWidth = rewardTitleTextLineRate * w

        rewardValueTextPaint.textSize = rewardValueTextSizeRate * w
        rewardValueTextPaint.strokeWidth = rewardValueTextLineRate * w

        rewardExpiredTextPaint.textSize = rewardExpiredTextSizeRate * w
        rewardExpiredTextPaint.strokeWidth = rewardExpiredTextLineRate * w
    }

    /**
     * Turns the rates into pixels and converts each wanted text center Y into a baseline. For a
     * paint, (bottom - top) / 2 - bottom is how far below a center line the baseline must sit for
     * the text box to be centered: with top -30 and bottom 8 that is 19 - 8 = 11. longDistance
     * uses the bitmap height, the rest its width.
     */
    private fun resetLength() {
        shortDistance = turnBitmap.width * shortDistanceRate
        longDistance = turnBitmap.height * longDistanceRate
        centerTopY = turnBitmap.width * centerTopTitleYRate
        centerBottomY = turnBitmap.width * centerBottomTitleYRate

        var fontMetrics = centerSmallTextPaint.fontMetrics
        var offset = ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.bottom
        centerTopY += offset
        centerBottomY += offset

        fontMetrics = centerTextPaint.fontMetrics
        offset = ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.bottom
        // The large center value is centered on the wheel center itself.
        centerTextY = centerPoint.y + offset

        rewardTitleCenterY = turnBitmap.width * rewardTitleCenterYRate
        rewardValueCenterY = turnBitmap.width * rewardValueCenterYRate
        rewardExpiredCenterY = turnBitmap.width * rewardExpiredCenterYRate

        fontMetrics = rewardTitleTextPaint.fontMetrics
        offset = ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.bottom
        rewardTitleCenterY += offset

        fontMetrics = rewardValueTextPaint.fontMetrics
        offset = ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.bottom
        rewardValueCenterY += offset

        fontMetrics = rewardExpiredTextPaint.fontMetrics
        offset = ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.bottom
        rewardExpiredCenterY += offset

        // Slot icons sit itemNormalLength above the center before rotation; the chosen slot's
        // value and unit text sit 0.59 and 0.5 of longDistance above the center, drawn in a canvas
        // turned to that slot.
        itemNormalLength = turnBitmap.width * itemNormalRate
        itemNormalX = centerPoint.x.toFloat()
        itemNormalY = centerPoint.y - itemNormalLength

        itemValueTextY = centerPoint.y - longDistance * 0.59f
        itemUnitTextY = centerPoint.y - longDistance * 0.5f
    }

    /**
     * Fills eight centered text anchors, one per slot, going clockwise from just right of 12
     * o'clock: offsets such as (+0.1, -0.3) then (+0.3, -0.1) of the bitmap size, each moved down
     * by the textPaint baseline offset. Index i in both lists belongs to the same anchor.
     */
    private fun resetTurningTextList() {
        textCentersX.clear()
        textCentersY.clear()

        val fontMetrics = textPaint.fontMetrics
        val offset = ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.bottom
        textCentersX.add(centerPoint.x + shortDistance)
        textCentersY.add(centerPoint.y - longDistance + offset)
        textCentersX.add(centerPoint.x + longDistance)
        textCentersY.add(centerPoint.y - shortDistance + offset)
        textCentersX.add(centerPoint.x + longDistance)
        textCentersY.add(centerPoint.y + shortDistance + offset)
        textCentersX.add(centerPoint.x + shortDistance)
        textCentersY.add(centerPoint.y + longDistance + offset)
        textCentersX.add(centerPoint.x - shortDistance)
        textCentersY.add(centerPoint.y + longDistance + offset)
        textCentersX.add(centerPoint.x - longDistance)
        textCentersY.add(centerPoint.y + shortDistance + offset)
        textCentersX.add(centerPoint.x - longDistance)
        textCentersY.add(centerPoint.y - shortDistance + offset)
        textCentersX.add(centerPoint.x - shortDistance)
        textCentersY.add(centerPoint.y - longDistance + offset)
    }

    /**
     * Each side is first raised to minViewSize, then the smaller side is capped at 70% of the
     * height from the system display metrics rather than this view's context.
     */
    private fun resetSize() {
        val w = max(minViewSize, measuredWidth)
        val h = max(minViewSize, measuredHeight)
        maxViewSize = (Resources.getSystem().displayMetrics.heightPixels * maxSizeRate).toInt()
        viewSize = min(min(h, w), maxViewSize)
    }

    /**
     * Only REWARD_LOAD_DONE shows the reward card; every other status, INIT and ERROR included,
     * draws the wheel. Spin steps reach here through invalidate.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (status.get() == Status.REWARD_LOAD_DONE) {
            canvas?.apply {
                drawReward(this)
            }
        } else {
            canvas?.apply {
                drawTurning(this)
            }
        }
    }

    /**
     * Draws back to front: shaded slots, highlight wedge, wheel bitmap, slot icons, arrow, then
     * the center title, value and unit from data. Turning comes after drawing: the highlight path
     * and arrow are turned by currentDegree - lastDegree, so the next draw shows the new angle.
     * Only the change matters, so a wrap from 350 to 5 gives -345, which looks the same as +15.
     */
    private fun drawTurning(canvas: Canvas) {
        Log.d(tag, "drawTurning")
        drawRealBg(canvas)

        // Drawn before the wheel bitmap, so the bitmap is painted over it.
        canvas.drawPath(highlightPath, highlightPaint)

        canvas.drawBitmap(turnBitmap, bgMatrix, backgroundPaint)
        drawTexts(canvas)
        canvas.drawBitmap(arrowBitmap, arrowMatrix, backgroundPaint)


        data?.apply {
            canvas.drawText(
                maxTitle,
                centerPoint.x.toFloat(),
                centerTopY,
                centerSmallTextPaint
            )

            canvas.drawText(
                maxValue,
                centerPoint.x.toFloat(),
                centerTextY,
                centerTextPaint
            )

            canvas.drawText(
                maxUnit,
                centerPoint.x.toFloat(),
                centerBottomY,
                centerSmallTextPaint
            )
        }

        highlightMatrix.setRotate(
            currentDegree - lastDegree,
            centerPoint.x.toFloat(),
            centerPoint.y.toFloat()
        )
        // transform with one argument changes the path in place, so turns add up from draw to
        // draw; only resetHighlightPath brings back the starting wedge.
        highlightPath.transform(highlightMatrix)

        // postRotate adds to the arrow's translation, so the arrow travels around the center in
        // step with the highlight.
        arrowMatrix.postRotate(
            currentDegree - lastDegree,
            centerPoint.x.toFloat(),
            centerPoint.y.toFloat()
        )
        lastDegree = currentDegree

    }

    /**
     * Fills the ring area, then shades four of the eight wedges. itemBgPath is itself turned a
     * quarter turn between draws and is left three quarter turns on; since 4 * 90 = 360, the next
     * call starts from one of the same four positions and shades the same slots.
     */
    private fun drawRealBg(canvas: Canvas) {
        //real background
        canvas.drawCircle(
            centerPoint.x.toFloat(),
            centerPoint.y.toFloat(),
            viewBigR,
            realBgPaint
        )

        canvas.drawPath(itemBgPath, itemBgPerPaint)
        itemBgPath.transform(itemBgPerMatrix, itemBgPath)
        canvas.drawPath(itemBgPath, itemBgPerPaint)
        itemBgPath.transform(itemBgPerMatrix, itemBgPath)
        canvas.drawPath(itemBgPath, itemBgPerPaint)
        itemBgPath.transform(itemBgPerMatrix, itemBgPath)
        canvas.drawPath(itemBgPath, itemBgPerPaint)
    }

    /**
     * Reward card: the card bitmap at the wheel's position, the image for selectedItem's type, the
     * fixed title, the value text and, except for AD_FREE, the expiry line. With selectedItem null
     * only the card and title appear.
     */
    private fun drawReward(canvas: Canvas) {
        Log.d(tag, "drawReward")
        canvas.drawBitmap(rewardBitmap, bgMatrix, backgroundPaint)

        drawRewardImage(canvas)
        canvas.drawText(
            rewardTitle,
            centerPoint.x.toFloat(),
            rewardTitleCenterY,
            rewardTitleTextPaint
        )
        val rewardValueString = getRewardText()
        canvas.drawText(
            rewardValueString,
            centerPoint.x.toFloat(),
            rewardValueCenterY,
            rewardValueTextPaint
        )

        drawExpiredText(canvas)
    }

    /**
     * Picks image and matrix by reward type; any other type or a null item draws nothing.
     */
    private fun drawRewardImage(canvas: Canvas) {
        selectedItem?.apply {
            when (this.type) {
                PremiumGachaType.COIN -> {
                    canvas.drawBitmap(rewardCoinBitmap, coinMatrix, backgroundPaint)
                }
                PremiumGachaType.REWARD_COIN -> {
                    canvas.drawBitmap(rewardRewardCoinBitmap, rewardCoinMatrix, backgroundPaint)
                }
                PremiumGachaType.PASS -> {
                    canvas.drawBitmap(rewardPassBitmap, passMatrix, backgroundPaint)
                }
                PremiumGachaType.AD_FREE -> {
                    canvas.drawBitmap(rewardAdFreeBitmap, adFreeMatrix, backgroundPaint)
                }
                else -> {}
            }
        }
    }

    /**
     * A COIN item with value 50 gives "50 Coins" and an AD_FREE item with value 7 gives "AD-FREE
     * (7D)"; a type outside the four gives "unknown reward" and a null item an empty string.
     */
    private fun getRewardText(): String {
        return selectedItem?.run {
            when (this.type) {
                PremiumGachaType.COIN -> {
                    "${this.value} Coins"
                }
                PremiumGachaType.REWARD_COIN -> {
                    "${this.value} Reward Coins"
                }
                PremiumGachaType.PASS -> {
                    "Gift Pass x ${this.value}"
                }
                PremiumGachaType.AD_FREE -> {
                    "AD-FREE (${this.value}D)"
                }
                else -> {
                    "unknown reward"
                }
            }
        } ?: ""
    }

    private fun drawExpiredText(canvas: Canvas) {
        val expiredString = getExpiredText()
        if (expiredString.isNotEmpty()) {
            canvas.drawText(
                expiredString,
                centerPoint.x.toFloat(),
                rewardExpiredCenterY,
                rewardExpiredTextPaint
            )
        }
    }

    /**
     * AD_FREE and a null item give an empty string, which drawExpiredText skips; every other type
     * joins the expiry label and expiredDate with a space.
     */
    private fun getExpiredText(): String {
        return selectedItem?.run {
            if (this.type != PremiumGachaType.AD_FREE)
                "$rewardExpired ${this.expiredDate}"
            else ""
        } ?: ""
    }


    /**
     * Draws each slot's icon and, for chosenPosition only, its result icon plus value and unit
     * text. On the first pass after resetMatrix each matrix moves the icon's center to
     * itemNormalLength above the wheel center and turns it by i * 45 about the center, so slot 2
     * sits at 3 o'clock; later passes reuse the matrix.
     */
    private fun drawTexts(canvas: Canvas?) {
        data?.apply {
            this.list?.run {
                val listSize = this.size
                for (i in 0 until listSize) {
                    //position
                    val bitmap: Bitmap
                    // i stays below itemSize because initData accepts only eight-item lists.
                    val matrix = itemImageMatrixList[i]

                    val dataType = this[i].type
                    // A type outside the four listed ones throws here, so every item must carry
                    // one of them.
                    bitmap = if (chosenPosition == i) {
                        when (dataType) {
                            PremiumGachaType.COIN -> coinResultBitmap
                            PremiumGachaType.PASS -> giftPassResultBitmap
                            PremiumGachaType.REWARD_COIN -> rewardCoinResultBitmap
                            PremiumGachaType.AD_FREE -> adFreeResultBitmap
                            else -> throw NoWhenBranchMatchedException()
                        }
                    } else {
                        when (dataType) {
                            PremiumGachaType.COIN -> coinNormalBitmap
                            PremiumGachaType.PASS -> giftPassNormalBitmap
                            PremiumGachaType.REWARD_COIN -> rewardCoinNormalBitmap
                            PremiumGachaType.AD_FREE -> adFreeNormalBitmap
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    if (!itemImageMatrixListHasSet) {
                        val itemBitmapCenter = Point(bitmap.width / 2, bitmap.height / 2)
                        matrix.setTranslate(
                            itemNormalX - itemBitmapCenter.x,
                            itemNormalY - itemBitmapCenter.y
                        )
                        matrix.postRotate(
                            itemDegree * i,
                            centerPoint.x.toFloat(),
                            centerPoint.y.toFloat()
                        )
                    }


                    canvas?.apply {
                        drawBitmap(bitmap, matrix, backgroundPaint)
                    }


                    if (chosenPosition == i) {

                        // Turning the canvas by the slot's angle lets the text be drawn as if the
                        // slot were at 12 o'clock; save and restore keep the turn from reaching
                        // later draws.
                        itemValueMatrix.setRotate(
                            itemDegree * i,
                            centerPoint.x.toFloat(),
                            centerPoint.y.toFloat()
                        )

                        canvas?.apply {
                            save()
                            this.concat(itemValueMatrix)

                            this.drawText(
                                this@run[i].displayValue,
                                centerPoint.x.toFloat(),
                                itemValueTextY,
                                itemTextValuePaint
                            )

                            this.drawText(
                                this@run[i].unit,
                                centerPoint.x.toFloat(),
                                itemUnitTextY,
                                itemTextUnitPaint
                            )

                            restore()
                        }
                    }
                }
                // Set after the whole list, so all eight matrices are filled in one pass.
                itemImageMatrixListHasSet = true
            }
        }
    }

    /**
     * Accepts data once, only while status is INIT; later calls do nothing. A list of any size
     * other than eight is ignored with no status change, and a null list throws from !!.
     */
    fun initData(detail: PremiumGachaDetailEntity) {
        if (status.get() != Status.INIT) return
        if (detail.list!!.size != itemSize) return

        data = detail
        status.set(Status.DATA_LOAD_DONE)
        chosenPosition = -1
        invalidate()
    }

    /**
     * Returns a copy scaled by the same factor on both axes, with filtering off (last argument
     * false), so pixels are sampled without smoothing. A 400 px wide source at scale 1.4 comes out
     * about 560 px wide.
     */
    private fun scaleBitmap(origin: Bitmap, scale: Float): Bitmap {
        val height = origin.height
        val width = origin.width
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false)
    }


    // threadMode: handler-driven loop; otherwise animator-driven spin
    fun startAnimation(threadMode: Boolean): Boolean {
        // Kept for stopTo, which must use the slow-down that matches the running engine.
        this.threadMode = threadMode
        return if (threadMode)
            startAnimation()
        else startOriginalAnimation()
    }

    /**
     * Handler-driven spin. It returns false in INIT and in any turning status, so it starts from
     * DATA_LOAD_DONE, REWARD_LOAD_DONE or ERROR. It records startTime for stopTo, posts
     * loopRunnable and ramps currentSpeed linearly from 0 to 12 over one second; the animator's
     * last frame lands on 12 and sets TURNING_RUNNING.
     */
    private fun startAnimation(): Boolean {
        if (status.get() == Status.INIT) {
            return false
        } else if (status.get() == Status.TURNING_STOPPING) {
            return false
        } else if (status.get() == Status.TURNING_STARTING || status.get() == Status.TURNING_RUNNING) {
            return false
        }

        startTime = System.currentTimeMillis()
        this.status.set(Status.TURNING_STARTING)
        threadHandler.postDelayed(loopRunnable, sleepTime)
        val valueAnimator = ValueAnimator.ofFloat(0f, maxSpeed)
        valueAnimator.apply {
            duration = startAnimationDuration
            interpolator = LinearInterpolator()
            addUpdateListener {
                currentSpeed = it.animatedValue as Float
                if (currentSpeed == maxSpeed) {
                    status.set(Status.TURNING_RUNNING)
                }
            }
            start()
        }
        return true
    }

    /**
     * Animator-driven spin with the same start guards. A 480-to-0 accelerating animator adds each
     * frame's drop (lastC - curValue) to currentDegree, 480 degrees in total; on its final value 0
     * it starts animatorLoop and only then sets TURNING_RUNNING. If the view is detached at that
     * moment no loop starts and the status is left at TURNING_STARTING.
     */
    private fun startOriginalAnimation(): Boolean {
        if (status.get() == Status.INIT) {
            return false
        } else if (status.get() == Status.TURNING_STOPPING) {
            return false
        } else if (status.get() == Status.TURNING_STARTING || status.get() == Status.TURNING_RUNNING) {
            return false
        }

        startTime = System.currentTimeMillis()
        this.status.set(Status.TURNING_STARTING)

        val fourCirclesAnimator = ValueAnimator.ofFloat(animatedDegree, 0f).apply {
            duration = startAnimationDuration
            interpolator = AccelerateInterpolator()
        }
        var lastC = animatedDegree
        fourCirclesAnimator.addUpdateListener {
            val curValue = it.animatedValue as Float
            // Kotlin's % keeps the sign, so from -22.5 the angle can stay negative; drawTurning
            // uses only differences between angles.
            currentDegree = (currentDegree + (lastC - curValue)) % circleDegree
            lastC =  curValue
            invalidate()

            if (curValue == 0f && isAttachedToWindow) {
                var lastR = circleDegree

                animatorLoop?.cancel()
                animatorLoop = ValueAnimator.ofFloat(circleDegree, 0f).apply {
                    duration = runningOneCircleDuration
                    repeatCount = ValueAnimator.INFINITE
                    interpolator = LinearInterpolator()

                    addUpdateListener { va ->
                        val curRunningValue = va.animatedValue as Float
                        // Each repeat jumps the value from near 0 back to 360, giving one large
                        // negative step: lastR 5 and a new 358 give -353, which equals +7 modulo
                        // 360 and looks like an ordinary step.
                        currentDegree = (currentDegree + (lastR - curRunningValue)) % circleDegree
                        invalidate()
                        lastR = curRunningValue
                    }
                    start()
                }
                status.set(Status.TURNING_RUNNING)
            }
        }

        fourCirclesAnimator.start()
        return true
    }

    /**
     * Reposts itself every sleepTime ms until stopLoopDraw removes it; it invalidates only when
     * the angle moved, so at speed 0 no frames are requested.
     */
    private val loopRunnable = object : Runnable {
        override fun run() {
            currentDegree += currentSpeed
            currentDegree %= circleDegree
            if (lastDegree != currentDegree) {
                invalidate()
            }
            threadHandler.postDelayed(this, sleepTime)
        }
    }

    /**
     * Posted rewardWaitingDuration after the wheel stops; switches onDraw to the reward card.
     */
    private val showRewardRunnable = Runnable {
        status.set(Status.REWARD_LOAD_DONE)
        invalidate()
    }

    /**
     * Placed after all property declarations so that the color strings and tag initValues reads
     * are already set when it runs.
     */
    init {
        initValues()
    }

    /**
     * Tells the spin where to stop. An index outside 0..7 sets ERROR and returns without touching
     * the spin. Otherwise the item is stored and the slow-down held until 4000 ms after startTime:
     * called 1500 ms in, it waits 2500 ms, so spin plus 2000 ms slow-down lasts 6000 ms; called
     * later, it stops at once. Status is not checked here.
     */
    fun stopTo(which: Int, item: PremiumGachaDetailItemEntity?) {
        if (which < 0 || which >= itemSize) {
            this.status.set(Status.ERROR)
            return
        }
        selectedItem = item
        val timeAfterStart = System.currentTimeMillis() - startTime
        if (timeAfterStart < animationDuration - stopAnimationDuration) {
            val timeToWait = animationDuration - stopAnimationDuration - timeAfterStart
            threadHandler.postDelayed(
                {
                    if (threadMode) stopAnimationTo(which) else stopOriginalAnimationTo(which)
                }, timeToWait
            )
        } else {
            if (threadMode) stopAnimationTo(which) else stopOriginalAnimationTo(which)
        }
    }

    //stop animation to item[which]
    private fun stopAnimationTo(which: Int) {
        // Handler-mode slow-down to slot which. The animator counts deTarget down to 0 and sets
        // currentDegree = finalDegree - progress, equal to the current angle less whole turns at
        // the start and to finalDegree at the end. Example: currentDegree 100, which 3,
        // randomCircle 1: finalDegree 112.5, deTarget 360 - 100 + 360 + 112.5 = 732.5, first frame
        // -620, normalized to 100, then 732.5 degrees of travel to 112.5.
        this.status.set(Status.TURNING_STOPPING)
        stopLoopDraw()
        randomCircle = Random.nextInt(randomCircleFrom, randomCircleTo)
        val finalDegree = which * itemDegree - halfItemDegree
        val deTarget =
            (circleDegree - currentDegree + circleDegree * randomCircle + finalDegree)
        val aProgressAnimator = ValueAnimator.ofFloat(deTarget, 0f).apply {
            duration = stopAnimationDuration
            interpolator = DecelerateInterpolator()
        }
        aProgressAnimator.addUpdateListener {
            val curProgressPosition = it.animatedValue as Float
            currentDegree = finalDegree - curProgressPosition
            // Brings the angle into 0..360 so it reads as a slot angle; drawTurning needs only the
            // change from lastDegree.
            while (currentDegree < 0f) {
                currentDegree += circleDegree
            }
            invalidate()
            // The final frame lands on 0 exactly, so the slot is marked and the reward card
            // scheduled at the end of the slow-down.
            if (curProgressPosition == 0f) {
                chosenPosition = which
                threadHandler.postDelayed(showRewardRunnable, rewardWaitingDuration)
            }
        }
        aProgressAnimator.start()
    }


    /**
     * Animator-mode slow-down with the same scheme as stopAnimationTo but no extra turns, so
     * deTarget = 360 - currentDegree + finalDegree. With currentDegree 200 and which 1,
     * finalDegree is 22.5 and the wheel travels 182.5 degrees; a negative currentDegree from the
     * spin makes deTarget larger than 360.
     */
    private fun stopOriginalAnimationTo(which: Int) {
        this.status.set(Status.TURNING_STOPPING)
        stopLoopDraw()
        val finalDegree = which * itemDegree - halfItemDegree
        val deTarget = (circleDegree - currentDegree + finalDegree)
        val aProgressAnimator = ValueAnimator.ofFloat(deTarget, 0f).apply {
            duration = stopAnimationDuration
            interpolator = DecelerateInterpolator()
        }

        aProgressAnimator.addUpdateListener {
            val curProgressPosition = it.animatedValue as Float
            currentDegree = finalDegree - curProgressPosition
            while (currentDegree < 0f) {
                currentDegree += circleDegree
            }
            invalidate()
            if (curProgressPosition == 0f) {
                chosenPosition = which
                threadHandler.postDelayed(showRewardRunnable, rewardWaitingDuration)
            }
        }
        aProgressAnimator.start()
    }

    /**
     * Stops the spin loop and frees the bitmaps. They are decoded again by resetBitmap, from
     * onSizeChanged or on reattach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.d(tag, "onDetachedFromWindow")
        stopLoopDraw()
        // Besides loopRunnable, this drops a pending delayed stop from stopTo and a pending
        // showRewardRunnable.
        threadHandler.removeCallbacksAndMessages(null)
        // The status callback stays registered but forwards to nothing until
        // setOnStatusChangedListener is called again.
        statusChangedListener = null
        // Nothing to free when the view never got a size.
        if (!::turnBitmap.isInitialized) return

        turnBitmap.recycle()
        rewardBitmap.recycle()
        rewardCoinBitmap.recycle()
        rewardRewardCoinBitmap.recycle()
        rewardAdFreeBitmap.recycle()
        rewardPassBitmap.recycle()

        adFreeNormalBitmap.recycle()
        coinNormalBitmap.recycle()
        giftPassNormalBitmap.recycle()
        rewardCoinNormalBitmap.recycle()

        adFreeResultBitmap.recycle()
        coinResultBitmap.recycle()
        giftPassResultBitmap.recycle()
        rewardCoinResultBitmap.recycle()
        arrowBitmap.recycle()
    }

    /**
     * Only a view detached after getting a size has recycled bitmaps; they are decoded again at
     * the current width and height, while matrices and paths keep their values. On a first attach
     * onSizeChanged does the decoding.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (::turnBitmap.isInitialized && turnBitmap.isRecycled) {
            resetBitmap(width, height)
        }
    }

    /**
     * Stops whichever engine is running: zeroes the handler speed, removes loopRunnable and
     * cancels the endless animator.
     */
    private fun stopLoopDraw() {
        currentSpeed = 0f
        threadHandler.removeCallbacks(loopRunnable)
        animatorLoop?.cancel()
    }

    fun setOnStatusChangedListener(listener: OnStatusChangedListener) {
        this.statusChangedListener = listener
        // Only the first call registers the callback, and it forwards to the latest listener.
        // ObservableField notifies only when the value actually changes.
        if (statusCallbackAdded) return
        statusCallbackAdded = true
        status.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Reads the field rather than the sender, so the listener gets the current Status.
                val status = this@PremiumGachaView.status.get()
                status?.let {
                    statusChangedListener?.onStatusChanged(it)
                }
            }
        })
    }

    /**
     * Returns from the reward card to an idle wheel, only from REWARD_LOAD_DONE.
     * resetHighlightPath rebuilds the wedges and arrow at slot 0, and both angles go back to
     * -22.5, the value a fresh path stands for, so the next spin starts from slot 0;
     * chosenPosition -1 restores normal icons. The status is set first, so a listener runs before
     * these fields change.
     */
    fun restoreToLoadDone() {
        if (status.get() == Status.REWARD_LOAD_DONE) {
            status.set(Status.DATA_LOAD_DONE)
            resetHighlightPath(turnBitmap.width)
            chosenPosition = -1
            highlightMatrix = Matrix()
            currentDegree = 0f - halfItemDegree
            lastDegree = 0f - halfItemDegree
            invalidate()
        }
    }

    enum class Status {
        INIT,
        DATA_LOAD_DONE,
        TURNING_STARTING,
        TURNING_RUNNING,
        TURNING_STOPPING,
        REWARD_LOAD_DONE,
        ERROR,
    }


    /**
     * Receives each new status value once registered through setOnStatusChangedListener.
     */
    interface OnStatusChangedListener {
        fun onStatusChanged(status: Status)
    }
}
