/*
 * Renders one hashtag row of the combined results: the binder inflates the row layout, and each
 * holder owns a nested horizontal list of HashTag items. The nested adapter is registered once per
 * holder in init and is kept when RecyclerView reuses that holder. bind only pushes the Model and
 * view model into the layout variables modelBinder and viewModel. Clicks inside the nested list go
 * to the HashTagClickEvent passed in through ChildHashTagSearchViewBinder.
 */
package com.melralin.search.views.searchresult.all

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralin.search.databinding.ItemAllSearchHashTagBinding
import com.melralin.search.models.HashTag
import com.melralin.search.views.searchresult.HashTagClickEvent
import com.melralin.search.views.searchresult.SearchSharedViewModel
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class AllSearchHashTagViewBinder(private val viewModel: SearchSharedViewModel, private val hashTagClickEvent: HashTagClickEvent) : ItemViewBinder<AllSearchHashTagViewBinder.Model, AllSearchHashTagViewBinder.AllSearchHashTagViewHolder>() {

    /**
     * Holds the tags shown in the row together with a separate count value that the layout can
     * read.
     */
    data class Model(val hashTags: List<HashTag>, val count: Int)

    override fun onBindViewHolder(holder: AllSearchHashTagViewHolder, item: Model) {
        holder.bind(viewModel, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AllSearchHashTagViewHolder {
        val itemBinding = ItemAllSearchHashTagBinding.inflate(inflater, parent, false)
        // The click listener is handed to the holder at creation, because the nested binder is
        // built in the holder's init block.
        return AllSearchHashTagViewHolder(itemBinding, hashTagClickEvent)
    }

    class AllSearchHashTagViewHolder(private val itemBinding: ItemAllSearchHashTagBinding, private val hashTagClickEvent: HashTagClickEvent) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Belongs to this holder alone, so each recycled row keeps its own nested adapter instead
         * of creating a new one on every bind.
         */
        private val mAdapter = MultiTypeAdapter()

        init {
            setupRecyclerView()
        }

        fun bind(viewModel: SearchSharedViewModel, item: Model) {
            itemBinding.setVariable(BR.modelBinder, item)
            itemBinding.setVariable(BR.viewModel, viewModel)
            // Applies the new variables at once, so a reused row shows the new item before it is
            // measured instead of on the next frame.
            itemBinding.executePendingBindings()
        }

        private fun setupRecyclerView() {
            // Lays the child items out side by side from left to right.
            itemBinding.rvChildAllSearch.layoutManager = LinearLayoutManager(itemBinding.root.context, LinearLayoutManager.HORIZONTAL, false)
            itemBinding.rvChildAllSearch.setHasFixedSize(true)
            mAdapter.register(HashTag::class.java, ChildHashTagSearchViewBinder(hashTagClickEvent))
            itemBinding.rvChildAllSearch.adapter = mAdapter
        }
    }
}
