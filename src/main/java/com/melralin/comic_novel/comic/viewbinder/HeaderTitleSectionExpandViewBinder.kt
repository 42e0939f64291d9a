/*
 * Renders a row that toggles a section between expanded and collapsed. The expand state travels in
 * SectionExpandModel to the row's data binding, where the two adapters in Binding turn it into a
 * label and an icon rotation. A tap is only forwarded to the listener, and nothing here flips the
 * flag, so the row changes only when a new model is bound.
 */
package com.melralin.comic_novel.comic.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.library.baseAdapters.BR

import com.melralin.comic_novel.R
import com.melralin.comic_novel.databinding.ItemHeaderTitleSectionExpandBinding
import com.melralin.common.BaseViewHolderBinding
import com.drakeet.multitype.ItemViewBinder

import kotlin.jvm.JvmStatic

class HeaderTitleSectionExpandViewBinder(private val iExpandClickListener: IExpandClickListener?) :
    ItemViewBinder<HeaderTitleSectionExpandViewBinder.SectionExpandModel, BaseViewHolderBinding<HeaderTitleSectionExpandViewBinder.SectionExpandModel>>() {

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<SectionExpandModel>,
        item: SectionExpandModel
    ) {
        holder.bind(BR.sectionExpand, item)
        // The listener is set again on each bind because rows are recycled; with a null listener a
        // tap does nothing.
        holder.itemView.setOnClickListener { iExpandClickListener?.expand() }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<SectionExpandModel> {
        val binding =
            ItemHeaderTitleSectionExpandBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }


    data class SectionExpandModel(val isExpand: Boolean)

    interface IExpandClickListener {
        fun expand()
    }

    object Binding {
        @BindingAdapter("textSectionExpand")
        @JvmStatic
        fun setTextSectionExpand(view: TextView, isExpand: Boolean) {
            view.text = if (isExpand) view.context.getString(R.string.msg_collapse)
            else view.context.getString(R.string.msg_expand)
        }

        @BindingAdapter("rotateIconSection")
        @JvmStatic
        fun setRotateIconSection(view: ImageView, isExpand: Boolean) {
            // 180 degrees turns the icon over when expanded, and collapsed resets it to 0 so a
            // recycled row never keeps the old turn.
            view.rotation = if (isExpand) 180f else 0f
        }
    }
}
