/*
 * Renders one row of the all-search results that holds a horizontal strip of SquareTitle cards.
 * onCreateViewHolder inflates the row layout and wraps it in a holder. The holder's init sets up
 * the nested RecyclerView once, with its own MultiTypeAdapter that draws each SquareTitle through
 * ChildSquareSearchViewBinder and sends card clicks to the shared TitleClickEvent.
 * onBindViewHolder passes the row's Model and the shared view model to the layout's binding
 * variables.
 */
package com.melralin.search.views.searchresult.all

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralin.search.databinding.ItemAllSearchWebNovelBinding
import com.melralin.search.models.SquareTitle
import com.melralin.search.views.searchresult.SearchSharedViewModel
import com.melralin.search.views.searchresult.TitleClickEvent
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class AllSearchWebNovelViewBinder constructor(
    private val viewModel: SearchSharedViewModel,
    private val titleClickEvent: TitleClickEvent
) : ItemViewBinder<AllSearchWebNovelViewBinder.Model, AllSearchWebNovelViewBinder.AllSearchWebNovelViewHolder>() {
    class AllSearchWebNovelViewHolder constructor(
        private val itemBinding: ItemAllSearchWebNovelBinding,
        private val titleClickEvent: TitleClickEvent
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Created once per holder and kept when the row is recycled, so every rebind reuses the
         * same nested adapter and binder registration.
         */
        private val mAdapter = MultiTypeAdapter()
        init {
            // Runs once, when the holder is built, so the layout manager, adapter and SquareTitle
            // registration are set up per holder rather than on each bind.
            setupRecyclerView()
        }

        fun bind(viewModel: SearchSharedViewModel, item: Model){
            itemBinding.setVariable(BR.modelBinder, item)
            itemBinding.setVariable(BR.viewModel, viewModel)
            // Applies the new variables now instead of on the next frame, so a recycled row never
            // briefly shows the previous item's data.
            itemBinding.executePendingBindings()
        }

        private fun setupRecyclerView(){
            itemBinding.rvChildAllSearch.layoutManager = LinearLayoutManager(itemBinding.root.context, LinearLayoutManager.HORIZONTAL, false)
            // Allowed because the strip's own size must not depend on how many cards it holds.
            // RecyclerView can then skip a full relayout when the nested list changes.
            itemBinding.rvChildAllSearch.setHasFixedSize(true)
            mAdapter.register(SquareTitle::class.java, ChildSquareSearchViewBinder(titleClickEvent))
            itemBinding.rvChildAllSearch.adapter = mAdapter
        }
    }

    override fun onBindViewHolder(
        holder: AllSearchWebNovelViewHolder,
        item: Model
    ) = holder.bind(viewModel, item)

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AllSearchWebNovelViewHolder {
        val binding = ItemAllSearchWebNovelBinding.inflate(inflater, parent, false)
        return AllSearchWebNovelViewHolder(binding, titleClickEvent)
    }

    /**
     * Read by the layout through the modelBinder variable; no code in this class reads either
     * field.
     */
    data class Model(
        val rectangleTitles: List<SquareTitle>,
        val count: Int
    )
}
