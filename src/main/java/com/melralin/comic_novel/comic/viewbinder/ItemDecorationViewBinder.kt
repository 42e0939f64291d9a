/*
 * Supplies a RecyclerView row whose content is only its inflated layout. Binding is empty, so
 * every Decoration item looks the same.
 */
package com.melralin.comic_novel.comic.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melralin.comic_novel.databinding.ItemDecorationViewBinding
import com.melralin.common.BaseViewHolderBinding
import com.drakeet.multitype.ItemViewBinder

class ItemDecorationViewBinder :
    ItemViewBinder<ItemDecorationViewBinder.Decoration, BaseViewHolderBinding<ItemDecorationViewBinder.Decoration>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolderBinding<Decoration> {
        // inflate with false leaves attaching the view to the RecyclerView, and
        // run(::BaseViewHolderBinding) wraps the binding in the holder.
        return ItemDecorationViewBinding.inflate(inflater, parent, false).run(::BaseViewHolderBinding)
    }

    override fun onBindViewHolder(holder: BaseViewHolderBinding<Decoration>, item: Decoration) {
    }

    data class Decoration(val id: Int)
}
