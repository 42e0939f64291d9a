/*
 * Data-binding adapters that layout XML attributes call to fill search-filter views: thumbnails
 * with discount labels, genre images, spinner and list contents, ranking badges and numbers,
 * filter chips, sort tabs and empty-state image and texts. Each adapter is a static extension
 * function on a Koin-aware object. Only the sort-selection adapter uses the injected typeface
 * provider.
 */
package com.melralin.search_filter.views

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.melralin.common.extension.gone
import com.melralin.common.extension.loadImage as loadImageUrl
import com.melralin.common.extension.visible
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.common.ui.common.view.LabelImageView
import com.melralin.common.ui.common.view.SilapakonMaterialSpinner
import com.melralin.common.ui.common.view.TypeFaceProvider
import com.melralin.common_jvm.extension.string.parseInt
import com.melralin.search_filter.R
import com.melralin.search_filter.models.FilterItem
import com.melralin.search_filter.models.HashTagItem
import com.melralin.search_filter.models.RecommendSearchModel
import com.drakeet.multitype.MultiTypeAdapter

import java.util.Locale

import org.koin.core.KoinComponent

object SearchFilterBinding : KoinComponent {
    private val rootScope = getKoin().rootScope
    /**
     * Resolved from the root scope on first access, not when the object is created.
     */
    private val typeFaceProvider: TypeFaceProvider by lazy {
        rootScope.get()
    }

    @JvmStatic
    @BindingAdapter("thumbnail", "discountPercent")
    fun LabelImageView.setThumbnail(thumbnail: String, discountPercent: Int) {
        // Clearing first keeps a recycled view from keeping an earlier item's label, so a
        // discountPercent of 0 or less shows no label.
        this.setLabelText(null)
        if (discountPercent > 0) {
            // With 25 this gives "-25%", where %% writes a literal percent sign; the default
            // locale decides how the digits are formatted.
            val discountLabel = String.format(Locale.getDefault(), "-%d%%", discountPercent)
            this.setLabelText(discountLabel)
        }
        loadImageUrl(thumbnail)
    }

    @JvmStatic
    @BindingAdapter("thumbnail")
    fun ImageView.setThumbnail(thumbnail: String) {
        loadImageUrl(thumbnail)
    }

    @JvmStatic
    @BindingAdapter("genreImage")
    fun AppCompatImageView.loadImage(url: String) {
        // This is only a prefix check, so "https" values also take this branch.
        if (url.startsWith("http")) {
            Glide.with(context)
                .load(url)
                .apply(RequestOptions().signature(ObjectKey("shortcut")))
                .into(this)
        } else {
            // Non-URL values are treated as drawable resource ids
            try {
                // If parsing or loading throws, the exception is caught and ignored, and the view
                // keeps whatever image it already had.
                val drawableId = url.parseInt()
                Glide.with(context)
                    .load(drawableId)
                    .apply(RequestOptions().signature(ObjectKey("shortcut")))
                    .into(this)
            } catch (e: Exception) {
            }
        }
    }

    @JvmStatic
    @BindingAdapter("spinnerItems")
    fun SilapakonMaterialSpinner.setItems(vararg items: String) {
        // The vararg arrives as an Array<String> and goes to the spinner's member setItems, which
        // takes the array.
        setItems(items)
    }

    @JvmStatic
    @BindingAdapter("items")
    fun RecyclerView.setItems(squareSearches: List<RecommendSearchModel>?) {
        // The cast expects the RecyclerView to already hold a MultiTypeAdapter; a null or
        // different adapter throws. A null list leaves the current rows untouched, while any other
        // list replaces them all and redraws every row.
        val multiTypeAdapter = adapter as MultiTypeAdapter
        squareSearches?.run {
            multiTypeAdapter.items = this
            multiTypeAdapter.notifyDataSetChanged()
        }
    }

    @JvmStatic
    @BindingAdapter("items")
    fun RecyclerView.setHashTagItems(hashTagItems: List<HashTagItem>) {
        val multiTypeAdapter = adapter as MultiTypeAdapter
        // Unlike the recommend-search list, hashtag lists go through the shared notifyWithDiffUtil
        // helper instead of a full data-set refresh.
        multiTypeAdapter.notifyWithDiffUtil(hashTagItems)
    }

    @JvmStatic
    @BindingAdapter("rankingPosBg")
    fun AppCompatImageView.setRankingPosBackground(position: Int) {
        // Positions 1, 2 and 3 each get their own badge drawable and become visible. Any other
        // value, such as 0, 4 or a negative number, hides the view.
        when (position) {
            1 -> {
                background = ContextCompat.getDrawable(context, R.drawable.tag1_background)
                visible()
            }
            2 -> {
                background = ContextCompat.getDrawable(context, R.drawable.tag2_background)
                visible()
            }
            3 -> {
                background = ContextCompat.getDrawable(context, R.drawable.tag3_background)
                visible()
            }
            else -> {
                gone()
            }
        }
    }

    @JvmStatic
    @BindingAdapter("rankingPos")
    fun TextView.setRankingPosition(position: Int) {
        this.text = position.toString()
        // The three ranks that rankingPosBg gives a badge use white text; any other position, for
        // example 4, uses black.
        when (position) {
            1 -> {
                this.setTextColor(Color.WHITE)
            }
            2 -> {
                this.setTextColor(Color.WHITE)
            }
            3 -> {
                this.setTextColor(Color.WHITE)
            }
            else -> {
                this.setTextColor(Color.BLACK)
            }

        }
    }

    @JvmStatic
    @BindingAdapter("rankingBg")
    fun ImageView.setRankingBackground(rankingTrend: Int) {
        // Only a positive trend shows the up icon, so both 0 and -3 give ic_ranking_down.
        background = ContextCompat.getDrawable(context, if (rankingTrend > 0) {
            R.drawable.ic_ranking_up
        } else {
            R.drawable.ic_ranking_down
        })
    }

    @JvmStatic
    @BindingAdapter("filterItem")
    fun TextView.setFilterItem(item: FilterItem) {
        text = item.name
        // A selected item gets the red border and a check mark in the end (right) compound slot.
        // An unselected item gets no border, and passing null clears the check mark.
        background = ContextCompat.getDrawable(
            context,
            if (item.isSelected) R.drawable.filter_border_red else R.drawable.filter_no_border
        )
        setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            if (item.isSelected) ContextCompat.getDrawable(context, R.drawable.check_mark) else null,
            null
        )
    }

    @JvmStatic
    @BindingAdapter("filterSelection")
    fun AppCompatImageView.setFilterSelection(isFiltered: Boolean) {
        setImageDrawable(
            ContextCompat.getDrawable(
                context,
                if (isFiltered) R.drawable.filter_on else R.drawable.filter_off
            )
        )
    }

    @JvmStatic
    @BindingAdapter("favoriteStatus")
    fun AppCompatImageView.setFavoriteStatus(isFavorited: Boolean) {
        setImageDrawable(
            ContextCompat.getDrawable(
                context,
                if (isFavorited) R.drawable.ic_heart_full else R.drawable.ic_heart
            )
        )
    }

    @JvmStatic
    @BindingAdapter("emptyViewTop50")
    fun AppCompatImageView.setEmptyViewTop50(isFiltered: Boolean) {
        // When the same isFiltered value is bound to this image and to the two empty-text adapters
        // below, all three show either the filter-not-found state or the plain empty state
        // together.
        setImageDrawable(
            ContextCompat.getDrawable(
                context,
                if (isFiltered) R.drawable.ic_filter_not_found else R.drawable.ic_top50_not_found
            )
        )
    }

    @JvmStatic
    @BindingAdapter("emptyTitleTextTop50")
    fun TextView.setEmptyTitleTextTop50(isFiltered: Boolean) {
        text = context.getString(
            if (isFiltered) R.string.filter_not_found_title else R.string.title_empty
        )
    }

    @JvmStatic
    @BindingAdapter("emptyContentTextTop50")
    fun TextView.setEmptyContentTextTop50(isFiltered: Boolean) {
        text = context.getString(
            if (isFiltered) R.string.filter_not_found_content else R.string.title_empty_content
        )
    }

    @JvmStatic
    @BindingAdapter("isSortSelection")
    fun TextView.setSortSelection(isSelected: Boolean) {
        // The selected state and the typeface change together: bold when selected, regular
        // otherwise. The first call also triggers the lazy provider lookup.
        setSelected(isSelected)
        setTypeface(
            if (isSelected) typeFaceProvider.getBoldTypeface() else typeFaceProvider.getTypeface()
        )
    }

}
