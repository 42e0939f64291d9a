/*
 * Renders one HashTag in the all-search results. onCreateViewHolder inflates the item binding into
 * a generic BaseViewHolderBinding. On each bind, a click listener is attached that reports the
 * tag's id to HashTagClickEvent, and the tag is then handed to the layout as childHashTag. The
 * nested object adds a childHashTagName layout attribute that writes a name into a TextView.
 */
package com.melralin.search.views.searchresult.all

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.library.baseAdapters.BR

import com.melralin.search.databinding.ItemAllSearchChildHashTagBinding
import com.melralin.search.models.HashTag
import com.melralin.search.views.BaseViewHolderBinding
import com.melralin.search.views.searchresult.HashTagClickEvent
import com.drakeet.multitype.ItemViewBinder

class ChildHashTagSearchViewBinder constructor(
    private val hashTagClickEvent: HashTagClickEvent
) : ItemViewBinder<HashTag, BaseViewHolderBinding<HashTag>>() {

    override fun onBindViewHolder(holder: BaseViewHolderBinding<HashTag>, item: HashTag) {
        // Replaced on every bind, and the lambda captures this item, so a recycled holder always
        // reports the id of the tag it currently shows.
        holder.itemView.setOnClickListener {
            hashTagClickEvent.onHashTagClick(item.id)
        }
        holder.bind(BR.childHashTag, item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<HashTag> {
        val binding = ItemAllSearchChildHashTagBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }

    object ChildHashTagSearchBinding {
        @BindingAdapter("childHashTagName")
        @JvmStatic
        fun setChildHashTagName(textView: TextView, name: String) {
            textView.text = name
        }
    }
}
