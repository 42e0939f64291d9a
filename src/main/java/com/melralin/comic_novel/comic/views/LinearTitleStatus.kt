/*
 * Shows a row of small status badges, inflating one layout per TitleStatus in the given list and
 * keeping list order. addTextStatus clears the row before adding, so each call replaces the
 * previous badges. The Binding object exposes it to data-binding layouts through the titleStatus
 * attribute.
 */
package com.melralin.comic_novel.comic.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import com.melralin.comic_novel.R
import com.melralin.domain.entities.TitleStatus
import kotlin.jvm.JvmStatic

class LinearTitleStatus : LinearLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes)

    fun addTextStatus(items: List<TitleStatus>) {
        // An empty list therefore leaves the row with no badges, and duplicate statuses each get
        // their own badge.
        this.removeAllViews()

        items.forEach {
            initTextView(it)?.also {view ->
                this.addView(view)
            }
        }
    }

    private fun initTextView(status: TitleStatus): View? {
        // Layouts are inflated without a parent, so their root layout params from XML are not
        // applied; these wrap-content params with a right margin are set on each badge instead.
        val lParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lParams.rightMargin = resources.getDimensionPixelSize(R.dimen.dp_5)
        return when(status) {
            TitleStatus.NEW -> LayoutInflater.from(context).inflate(R.layout.item_title_status_new, null).apply { layoutParams = lParams }
            TitleStatus.UP -> LayoutInflater.from(context).inflate(R.layout.item_title_status_up, null).apply { layoutParams = lParams }
            TitleStatus.COMPLETED -> LayoutInflater.from(context).inflate(R.layout.item_title_status_end, null).apply { layoutParams = lParams }
            TitleStatus.POSTPONED -> LayoutInflater.from(context).inflate(R.layout.item_title_status_postponed, null).apply { layoutParams = lParams }
            TitleStatus.SHORT -> LayoutInflater.from(context).inflate(R.layout.item_title_status_short, null).apply { layoutParams = lParams }
            else -> null
        }
    }

    object Binding {
        @JvmStatic
        @BindingAdapter("titleStatus")
        fun setTitleStatus(view: LinearTitleStatus, titleStatusList: List<TitleStatus>) {
            view.addTextStatus(titleStatusList)
        }
    }
}
