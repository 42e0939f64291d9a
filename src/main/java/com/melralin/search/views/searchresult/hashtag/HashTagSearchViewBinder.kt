/*
 * Turns each HashTag into a data-bound list row and reports a tap on the row with that hashtag's
 * id. onCreateViewHolder inflates the item binding, and onBindViewHolder sets the row's binding
 * variable and its click listener. The nested binding adapters format the TextView attributes the
 * item layout uses for a hashtag's title count, favorite count and name.
 */
package com.melralin.search.views.searchresult.hashtag

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.library.baseAdapters.BR
import com.melralin.search.databinding.ItemHashTagSearchBinding
import com.melralin.search.models.HashTag
import com.melralin.search.views.BaseViewHolderBinding
import com.melralin.search.views.searchresult.HashTagClickEvent
import com.drakeet.multitype.ItemViewBinder
import kotlin.jvm.JvmStatic

class HashTagSearchViewBinder(private val hashTagClickEvent: HashTagClickEvent) :
    ItemViewBinder<HashTag, BaseViewHolderBinding<HashTag>>() {

    override fun onBindViewHolder(holder: BaseViewHolderBinding<HashTag>, item: HashTag) {
        // Set on every bind, so a recycled holder replaces its old listener and reports the id of
        // the item it now shows.
        holder.itemView.setOnClickListener {
            hashTagClickEvent.onHashTagClick(item.id)
        }
        // Puts the item into the layout's hashTag binding variable, which the binding adapters
        // below render.
        holder.bind(BR.hashTag, item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<HashTag> {
        val viewBinding = ItemHashTagSearchBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(viewBinding)
    }

    object HashTagSearchBinding {
        @BindingAdapter("hashTagTitleCount")
        @JvmStatic
        fun TextView.setHashTagTitleCount(titleCount: Int) {
            // Wraps the count in parentheses; for example, 12 is shown as (12).
            text = "($titleCount)"
        }

        @BindingAdapter("hashTagFavoriteCount")
        @JvmStatic
        fun TextView.setHashTagFavoriteCount(favoriteCount: Int) {
            // Shows the bare number; for example, 7 is shown as 7.
            text = favoriteCount.toString()
        }

        @BindingAdapter("hashTagName")
        @JvmStatic
        fun TextView.setHashTagName(name: String) {
            text = name
        }
    }
}
