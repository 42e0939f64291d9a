/*
 * Renders a header row for one of two comic sections. The model carries only a SectionType, and
 * the row's data binding passes it to the two adapters in Binding. One adapter sets a label text
 * and background colour, the other a descriptive text, and each picks its resources by type.
 */
package com.melralin.comic_novel.comic.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.library.baseAdapters.BR

import com.melralin.comic_novel.R
import com.melralin.comic_novel.databinding.ItemHeaderTitleSectionBinding
import com.melralin.common.BaseViewHolderBinding
import com.drakeet.multitype.ItemViewBinder

import kotlin.jvm.JvmStatic

class HeaderTitleSectionViewBinder :
    ItemViewBinder<HeaderTitleSectionViewBinder.HeaderTitleSectionModel, BaseViewHolderBinding<HeaderTitleSectionViewBinder.HeaderTitleSectionModel>>() {

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<HeaderTitleSectionModel>,
        item: HeaderTitleSectionModel
    ) {
        holder.bind(BR.headerTitleSection, item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<HeaderTitleSectionModel> {
        val binding =
            ItemHeaderTitleSectionBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }

    data class HeaderTitleSectionModel(val sectionType: SectionType)

    object Binding {
        @BindingAdapter("labelSection")
        @JvmStatic
        fun setLabelSection(view: TextView, sectionType: SectionType) {

            // Each branch sets both text and background, so a recycled view never keeps the other
            // section's colour. A new SectionType constant needs a branch here and in
            // setTextSection.
            when (sectionType) {
                SectionType.NEW -> {
                    view.text = view.context.resources.getString(R.string.msg_comic_new_label)
                    view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.color_0b86))
                }
                SectionType.HIT -> {
                    view.text = view.context.resources.getString(R.string.msg_comic_hit_label)
                    view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.color_f461))
                }
            }
        }

        @BindingAdapter("textSection")
        @JvmStatic
        fun setTextSection(view: TextView, sectionType: SectionType) {
            when (sectionType) {
                SectionType.NEW -> {
                    view.text = view.context.resources.getString(R.string.msg_comic_new_text)
                }
                SectionType.HIT -> {
                    view.text = view.context.resources.getString(R.string.msg_comic_hit_text)
                }
            }
        }
    }

    /**
     * Selects which strings and colour the header shows: NEW and HIT each map to their own label,
     * text and background.
     */
    enum class SectionType {
        NEW,
        HIT
    }

}
