/*
 * Data binding adapters for layout XML: a few plain property setters and several ways of loading
 * remote images. loadThumbUrl appends a /dims/thumbnail/{width}x suffix to the URL, with the width
 * derived from screen density, then hands off to the loadImage extensions. The FullResolution
 * adapters pass the URL unchanged. The GG adapters set corner sizes on a ShapeableImageView and
 * call Glide directly. Placeholders are named by DefaultPlaceHolder and turned into drawables by
 * mapPlaceHolder.
 */
package com.melralin.common.binding

import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.melralin.common.R
import com.melralin.common.extension.dpToPx
import com.melralin.common.extension.loadImage
import com.melralin.common.extension.loadImageWithDefault
import com.melralin.common.ui.common.view.SilapakonTextView
import com.google.android.material.imageview.ShapeableImageView
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

object CommonBinding {
    @JvmStatic
    val maxWidthSquareThumbnailPx = 275
    @JvmStatic
    val maxWidthVerticalThumbnailPx = 275
    @JvmStatic
    val maxWidthRectangleThumbnailPx = 332


    @JvmStatic
    @BindingAdapter("setSrcCompat")
    fun setSrcCompat(imageView: ImageView, drawableRes: Int) {
        imageView.setImageResource(drawableRes)
    }

    @JvmStatic
    @BindingAdapter("isSelected")
    fun setSelected(view: View, selected: Boolean) {
        view.isSelected = selected
    }

    @JvmStatic
    @BindingAdapter("setCouponMargin")
    fun setCouponMargin(view: SilapakonTextView, hasCount: Boolean) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { marginLayoutParams ->
            if (hasCount) {
                // With a count shown, the top margin is 10dp instead of 18dp. Views whose params
                // are not MarginLayoutParams are left untouched.
                marginLayoutParams.topMargin = 10.dpToPx
            } else {
                marginLayoutParams.topMargin = 18.dpToPx
            }
            // Reassigning layoutParams requests a new layout; changing the object alone would not.
            view.layoutParams = marginLayoutParams
        }
    }

    @JvmStatic
    @BindingAdapter("setEnableRefresh")
    fun setEnableRefresh(swipeRefreshLayout: SwipeRefreshLayout, enable: Boolean) {
        swipeRefreshLayout.isEnabled = enable
    }


    /**
     * Both adapters use loadThumbUrl. Data binding picks the two-attribute one when
     * defaultPlaceHolder is also set in XML.
     */
    @BindingAdapter("loadThumbUrl")
    @JvmStatic
    fun loadThumbnail(imageView: ImageView, url: String) {
        loadThumb(imageView, url, null)
    }

    @JvmStatic
    @BindingAdapter("loadThumbUrl", "defaultPlaceHolder")
    fun loadThumbnail(
        imageView: ImageView,
        url: String,
        defaultPlaceHolder: DefaultPlaceHolder
    ) {
        loadThumb(imageView, url, defaultPlaceHolder)
    }

    private fun loadThumb(
        imageView: ImageView,
        url: String,
        defaultPlaceHolder: DefaultPlaceHolder?
    ) {
        val density = imageView.context.resources.displayMetrics.densityDpi
        // The densityDpi value itself is used as the dp amount. At densityDpi 480 and xdpi 440,
        // this gives round(480 × 440 / 160) = 1320.
        val imageViewSize = convertDpToPx(imageView.context, density)

        // Integer division truncates. Continuing the example, getScaleDown(480) is 6, so the width
        // is 220 and the URL ends in /dims/thumbnail/220x.
        val imageWidth = imageViewSize / getScaleDown(density)

        // An empty URL loads nothing, so the view keeps its current image and no placeholder is
        // set.
        if (url.length > 0) {
            val modifyUrl = "$url/dims/thumbnail/${imageWidth}x"
            Log.d("loadThumbnail", modifyUrl)
            if (defaultPlaceHolder != null) {
                imageView.loadImageWithDefault(modifyUrl, mapPlaceHolder(defaultPlaceHolder))
            } else imageView.loadImage(modifyUrl)
        }
    }

    @JvmStatic
    @BindingAdapter("loadThumbUrlOnGG", "defaultPlaceHolder")
    fun loadThumbnailOnGoogleImageViewWithHolder(
        imageView: ShapeableImageView,
        url: String,
        defaultPlaceHolder: DefaultPlaceHolder
    ) {
        // All four corners get the 16dp radius before loading, so the placeholder is clipped too.
        val cornerSize = imageView.resources.getDimension(R.dimen.dp_16)
        imageView.shapeAppearanceModel = imageView.shapeAppearanceModel
            .toBuilder()
            .setAllCornerSizes(cornerSize)
            .build()
        // The bitmap loads at immediate priority using the memory cache. Only the original source
        // data is cached on disk. It cross-fades in, is center-cropped, and clearOnDetach clears
        // the request when the view leaves the window.
        Glide.with(imageView.context)
            .asBitmap()
            .load(url)
            .priority(Priority.IMMEDIATE)
            .skipMemoryCache(false)
            .placeholder(mapPlaceHolder(defaultPlaceHolder))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .transition(BitmapTransitionOptions.withCrossFade())
            .centerCrop()
            .into(imageView)
            .clearOnDetach()
    }

    @JvmStatic
    @BindingAdapter("loadThumbUrlOnGGHome", "defaultPlaceHolder")
    fun loadThumbnailOnHomeGoogleImageViewWithHolder(
        imageView: ShapeableImageView,
        url: String,
        defaultPlaceHolder: DefaultPlaceHolder
    ) {
        // Same load as the 16dp variant, but with 8dp corners.
        val cornerSize = imageView.resources.getDimension(R.dimen.dp_8)
        imageView.shapeAppearanceModel = imageView.shapeAppearanceModel
            .toBuilder()
            .setAllCornerSizes(cornerSize)
            .build()
        Glide.with(imageView.context)
            .asBitmap()
            .load(url)
            .priority(Priority.IMMEDIATE)
            .skipMemoryCache(false)
            .placeholder(mapPlaceHolder(defaultPlaceHolder))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .transition(BitmapTransitionOptions.withCrossFade())
            .centerCrop()
            .into(imageView)
            .clearOnDetach()
    }

    @JvmStatic
    @BindingAdapter("loadThumbUrlOnGGHomeR", "defaultPlaceHolder")
    fun loadThumbnailROnHomeGoogleImageViewWithHolder(
        imageView: ShapeableImageView,
        url: String,
        defaultPlaceHolder: DefaultPlaceHolder
    ) {
        // Rebuilding the current model unchanged keeps whatever corners the view already has, for
        // example from XML.
        imageView.shapeAppearanceModel = imageView.shapeAppearanceModel
            .toBuilder()
            .build()

        Glide.with(imageView.context)
            .asBitmap()
            .load(url)
            .priority(Priority.IMMEDIATE)
            .skipMemoryCache(false)
            .placeholder(mapPlaceHolder(defaultPlaceHolder))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .transition(BitmapTransitionOptions.withCrossFade())
            .centerCrop()
            .into(imageView)
            .clearOnDetach()
    }


    @JvmStatic
    @BindingAdapter("loadThumbUrlFullResolution", "defaultPlaceHolder")
    fun loadThumbnailFullResolutionWithHolder(
        imageView: ImageView,
        url: String,
        defaultPlaceHolder: DefaultPlaceHolder
    ) {
        loadThumbnailFullResolution(imageView, url, defaultPlaceHolder)
    }

    /**
     * This overload has no annotation, so it is reached from Kotlin and the adapters above. A null
     * placeholder selects loadImage.
     */
    fun loadThumbnailFullResolution(
        imageView: ImageView,
        url: String,
        defaultPlaceHolder: DefaultPlaceHolder?
    ) {
        if (defaultPlaceHolder != null) {
            imageView.loadImageWithDefault(url, mapPlaceHolder(defaultPlaceHolder))
        } else imageView.loadImage(url)
    }


    @BindingAdapter("loadThumbUrlFullResolution")
    @JvmStatic
    fun loadThumbnailFullResolution(imageView: ImageView, url: String) {
        loadThumbnailFullResolution(imageView, url, null)
    }

    /**
     * Each constant maps to one placeholder drawable in mapPlaceHolder.
     */
    enum class DefaultPlaceHolder {
        SQUARE,
        VERTICAL,
        HORIZONTAL_SMALL,
        HORIZONTAL_BIG,
    }

    private fun convertDpToPx(context: Context, dp: Int): Int {
        // xdpi is a float, so the ratio keeps its fraction before rounding. For example, dp 320 at
        // xdpi 400 gives 320 × 2.5 = 800.
        return ((dp * (context.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))
            .roundToInt())
    }

    /**
     * The when is an expression with no else, so adding an enum constant fails to compile until it
     * gets a drawable here.
     */
    fun mapPlaceHolder(defaultPlaceHolder: DefaultPlaceHolder): Int {
        return when (defaultPlaceHolder) {
            DefaultPlaceHolder.SQUARE -> R.drawable.place_holder_square
            DefaultPlaceHolder.VERTICAL -> R.drawable.place_holder_vertical
            DefaultPlaceHolder.HORIZONTAL_SMALL -> R.drawable.place_holder_horizontal
            DefaultPlaceHolder.HORIZONTAL_BIG -> R.drawable.place_holder_horizontal_big
        }
    }


    /**
     * Each device has different densityDpi(DisplayMetrics.densityDpi).
     *
     * Instead of get exactly densityDpi and find the scale size in each single value by themself
     * This function provide the minimize scale size if densityDpi is out of range in the when statement
     *
     * @param currentDensity equal DisplayMetrics.densityDpi
     */
    private fun getScaleDown(currentDensity: Int): Int = when (currentDensity) {
        // Unlisted densities fall to 2. At densityDpi 440 and xdpi 440, the width is 1210 / 2 =
        // 605, while at 420 it is round(420 × 2.75) / 5 = 231.
        320, 340, 360 -> 3
        400, 420 -> 5
        480, 560, 640 -> 6
        else -> 2
    }

}
