/*
 * Renders a spacer row in a MultiType list: each ItemSpace is bound under the itemSpace variable,
 * and the Binding adapters apply its height and color to views.
 */
package com.melralin.comic_novel.comic.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.library.baseAdapters.BR

import com.melralin.comic_novel.databinding.ItemSpaceViewBinding
import com.melralin.common.BaseViewHolderBinding
import com.drakeet.multitype.ItemViewBinder

import kotlin.jvm.JvmStatic

class ItemSpaceViewBinder :
    ItemViewBinder<ItemSpaceViewBinder.ItemSpace, BaseViewHolderBinding<ItemSpaceViewBinder.ItemSpace>>() {

    data class ItemSpace(
        val height: Float,
        val color: Int
    )

    object Binding {
        @JvmStatic
        @BindingAdapter("layout_height")
        fun setLayoutHeight(view: View, height: Float) {
            val layoutParam = view.layoutParams
            // toInt truncates, so a height of 12.7 gives 12 pixels, and the value is used as raw
            // pixels with no dp conversion.
            layoutParam.height = height.toInt()
            // Reassigning layoutParams makes the view request a new layout, which changing the
            // height field alone does not.
            view.layoutParams = layoutParam

        }
        @JvmStatic
        @BindingAdapter("background")
        fun setLayoutBackground(view: View, color: Int) {
            // color must be a color resource id, not an ARGB value, because ContextCompat.getColor
            // resolves it.
            view.setBackgroundColor(ContextCompat.getColor(view.context, color))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolderBinding<ItemSpace>, item: ItemSpace) {
        holder.bind(BR.itemSpace, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BaseViewHolderBinding<ItemSpace>(
            ItemSpaceViewBinding.inflate(inflater, parent, false)
        )
}
