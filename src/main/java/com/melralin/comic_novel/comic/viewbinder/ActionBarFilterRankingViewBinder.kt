/*
 * Draws the ranking filter's action bar row in a MultiType list and routes its cancel and save
 * buttons to the listener given at construction. The ActionBar item's id is never read while
 * binding, so every ActionBar row looks and behaves the same. onCreateViewHolder inflates the
 * layout without attaching it to the parent, and onBindViewHolder then wires the clicks.
 */
package com.melralin.comic_novel.comic.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melralin.comic_novel.databinding.ItemActionBarFilterRankingBinding
import com.melralin.common.BaseViewHolderBinding
import com.drakeet.multitype.ItemViewBinder

class ActionBarFilterRankingViewBinder(
    private val itemActionBarFilterRankingClickListener: ItemActionBarFilterRankingClickListener
) : ItemViewBinder<ActionBarFilterRankingViewBinder.ActionBar, BaseViewHolderBinding<ActionBarFilterRankingViewBinder.ActionBar>>() {

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ActionBar>,
        item: ActionBar
    ) {
        // The cast holds because onCreateViewHolder always wraps an
        // ItemActionBarFilterRankingBinding; wrapping any other binding would throw
        // ClassCastException here.
        with(holder.itemBinding as ItemActionBarFilterRankingBinding) {
            btnFilterRankingCancel.setOnClickListener {
                itemActionBarFilterRankingClickListener.onCancel()
            }

            btnFilterRankingSave.setOnClickListener {
                itemActionBarFilterRankingClickListener.onSave()
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<ActionBar> = BaseViewHolderBinding(
        ItemActionBarFilterRankingBinding.inflate(inflater, parent, false)
    )

    data class ActionBar(
        val id: Int
    )

    interface ItemActionBarFilterRankingClickListener {
        fun onCancel()
        fun onSave()
    }
}
