/*
 * Renders one row of comic titles in the combined results: the binder inflates the row layout, and
 * each holder owns a nested horizontal list of SquareTitle items. The nested adapter is registered
 * once per holder in init, so a holder reused by RecyclerView keeps it. bind pushes the Model and
 * the shared view model into the layout variables modelBinder and viewModel. Taps on child items
 * go to the TitleClickEvent passed in through ChildSquareSearchViewBinder.
 */
package com.melralin.search.views.searchresult.all

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralin.search.databinding.ItemAllSearchWebComicBinding
import com.melralin.search.models.SquareTitle
import com.melralin.search.views.searchresult.SearchSharedViewModel
import com.melralin.search.views.searchresult.TitleClickEvent
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class AllSearchWebComicViewBinder(private val viewModel: SearchSharedViewModel, private val titleClickEvent: TitleClickEvent) : ItemViewBinder<AllSearchWebComicViewBinder.Model, AllSearchWebComicViewBinder.AllSearchWebComicViewHolder>() {

    /**
     * rectangleTitles holds SquareTitle items, the same class the nested adapter registers, and
     * count is a separate number for the layout.
     */
    data class Model(val rectangleTitles: List<SquareTitle>, val count: Int)

    override fun onBindViewHolder(holder: AllSearchWebComicViewHolder, item: Model) {
        holder.bind(viewModel, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AllSearchWebComicViewHolder {
        val itemBinding = ItemAllSearchWebComicBinding.inflate(inflater, parent, false)
        // The listener is passed in at creation, because the holder's init block builds the child
        // binder that needs it.
        return AllSearchWebComicViewHolder(itemBinding, titleClickEvent)
    }

    class AllSearchWebComicViewHolder(private val itemBinding: ItemAllSearchWebComicBinding, private val titleClickEvent: TitleClickEvent) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * One adapter per holder, kept while RecyclerView rebinds this row to other items.
         */
        private val mAdapter = MultiTypeAdapter()

        init {
            setupRecyclerView()
        }

        fun bind(viewModel: SearchSharedViewModel, item: Model) {
            itemBinding.setVariable(BR.modelBinder, item)
            itemBinding.setVariable(BR.viewModel, viewModel)
            // Runs the bindings now rather than on the next frame, so a recycled row does not
            // briefly show its previous item.
            itemBinding.executePendingBindings()
        }

        private fun setupRecyclerView() {
            // Lists the child titles side by side from left to right, inside the vertical parent
            // list.
            itemBinding.rvChildAllSearch.layoutManager = LinearLayoutManager(itemBinding.root.context, LinearLayoutManager.HORIZONTAL, false)
            itemBinding.rvChildAllSearch.setHasFixedSize(true)
            mAdapter.register(SquareTitle::class.java, ChildSquareSearchViewBinder(titleClickEvent))
            itemBinding.rvChildAllSearch.adapter = mAdapter
        }
    }
}
