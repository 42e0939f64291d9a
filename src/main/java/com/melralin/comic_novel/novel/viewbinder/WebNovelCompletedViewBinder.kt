/*
 * Shows finished web novels as list rows for a MultiType adapter. onCreateViewHolder inflates an
 * ItemWebNovelCompletedBinding and wraps it in a BaseViewHolderBinding. onBindViewHolder then
 * passes each CompletedModel to that binding and wires a row click back to the optional listener.
 */
package com.melralin.comic_novel.novel.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.library.baseAdapters.BR

import com.melralin.comic_novel.databinding.ItemWebNovelCompletedBinding
import com.melralin.common.BaseViewHolderBinding
import com.melralin.domain.entities.TitleStatus
import com.drakeet.multitype.ItemViewBinder

class WebNovelCompletedViewBinder(
    private val itemCompletedClickListener: ItemCompletedClickListener? = null
) : ItemViewBinder<WebNovelCompletedViewBinder.CompletedModel, BaseViewHolderBinding<WebNovelCompletedViewBinder.CompletedModel>>() {

    object Binding

    data class CompletedModel(
        val thumbnailUrl: String,
        val description: String,
        val subject: String,
        val author: String,
        val favoriteCount: String,
        val titleStatusList: List<TitleStatus>,
        val titleId: Int,
        val likeCount: String,
        val discount: Int
    )

    override fun onBindViewHolder(holder: BaseViewHolderBinding<CompletedModel>, item: CompletedModel) {
        /**
         * The model goes into the layout's webNovelCompletedModel variable, so the layout must
         * declare a variable with that exact name.
         */
        holder.bind(BR.webNovelCompletedModel, item)
        /**
         * The listener is replaced on every bind, so a recycled row reports the item it shows now,
         * not an earlier one.
         */
        holder.itemView.setOnClickListener {
            // With no listener given, a tap on the row does nothing.
            itemCompletedClickListener?.itemClick(item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolderBinding<CompletedModel> {
        // Passing false leaves attaching the row to the RecyclerView, which adds it itself.
        val binding = ItemWebNovelCompletedBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }

    interface ItemCompletedClickListener {
        fun itemClick(completedModel: CompletedModel)
    }
}
