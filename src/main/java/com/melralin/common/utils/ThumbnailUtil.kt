/*
 * Resizes thumbnail image views in place by writing pixel widths and heights, taken as fractions
 * of the screen width, into their existing layout params. Kotlin picks the second overload for an
 * argument whose static type is AppCompatImageView; that overload handles all five sizes, while
 * the ImageView one handles only the two title sizes. Null or unhandled sizes leave the view
 * untouched, and the vertical title size gets a different shape in each overload.
 */
package com.melralin.common.utils

import android.content.Context
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

object ThumbnailUtil {

    const val THUMBNAIL_SQUARE = "S"
    const val THUMBNAIL_VERTICAL = "V"

    enum class ThumbnailSize(name: String) {
        TITLE_LIST_SQUARE("TITLE_LIST_SQUARE"),
        TITLE_LIST_VERTICAL("TITLE_LIST_SQUARE"),
        RANKING_LIST_SQUARE("RANKING_LIST_SQUARE"),
        RANKING_LIST_VERTICAL("RANKING_LIST_VERTICAL"),
        NOTICE_LIST_SQUARE("NOTICE_LIST_SQUARE")
    }

    fun displayThumbnail(
        context: Context,
        thumbnailSize: ThumbnailSize?,
        thumbnail: ImageView
    ) {

        val deviceWidth = context.resources.displayMetrics.widthPixels

        when (thumbnailSize) {
            ThumbnailSize.TITLE_LIST_SQUARE -> {
                thumbnail.layoutParams.height = deviceWidth / 3
                thumbnail.layoutParams.width = deviceWidth / 3
            }
            ThumbnailSize.TITLE_LIST_VERTICAL -> {
                thumbnail.layoutParams.width = deviceWidth / 4
                // Keeps a 332:444 width-to-height ratio based on the integer width: on a
                // 1080-pixel screen the width is 270 and the height is 270*444/332 = 361 after
                // integer division.
                thumbnail.layoutParams.height = thumbnail.layoutParams.width * 444 / 332
            }
            else -> {
            }
        }
    }

    fun displayThumbnail(
        context: Context,
        thumbnailSize: ThumbnailSize?,
        thumbnailImageView: AppCompatImageView
    ) {

        val deviceWidth = context.resources.displayMetrics.widthPixels

        when (thumbnailSize) {
            ThumbnailSize.TITLE_LIST_SQUARE -> {
                thumbnailImageView.layoutParams.height = deviceWidth / 3
                thumbnailImageView.layoutParams.width = deviceWidth / 3
            }
            ThumbnailSize.TITLE_LIST_VERTICAL -> {
                // Unlike the ImageView overload, the height here is a third of the screen, so a
                // 1080-pixel screen gives 360 high by 270 wide.
                thumbnailImageView.layoutParams.height = deviceWidth / 3
                thumbnailImageView.layoutParams.width = deviceWidth / 4
            }
            ThumbnailSize.NOTICE_LIST_SQUARE -> {
                thumbnailImageView.layoutParams.height = deviceWidth / 3
                // Three quarters of the screen from two truncating divisions: 540 + 270 = 810 on a
                // 1080-pixel screen.
                thumbnailImageView.layoutParams.width = deviceWidth / 2 + deviceWidth / 4
            }
            ThumbnailSize.RANKING_LIST_SQUARE -> {
                thumbnailImageView.layoutParams.height = deviceWidth / 5
                thumbnailImageView.layoutParams.width = deviceWidth / 5
            }
            ThumbnailSize.RANKING_LIST_VERTICAL -> {
                // Float math keeps the 332:444 ratio without truncating early: on a 1080-pixel
                // screen the width is 154 and the height is 206.
                thumbnailImageView.layoutParams.height =
                        (deviceWidth / 7f / 332f * 444f).toInt()
                thumbnailImageView.layoutParams.width = (deviceWidth / 7f).toInt()
            }
            else -> {
            }
        }
    }

}
