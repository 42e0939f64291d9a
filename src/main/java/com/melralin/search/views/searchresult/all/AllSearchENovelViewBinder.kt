/*
 * Shows one search-result row with a nested horizontal list of RectangleTitle items. The holder is
 * created from ItemAllSearchENovelBinding and configures its child RecyclerView and adapter once
 * in init. Each bind only replaces the modelBinder and viewModel binding variables with the
 * current Model and the shared SearchSharedViewModel. Taps on the child titles go to the
 * TitleClickEvent through ChildRectangleSearchViewBinder.
 */
package com.melralin.search.views.searchresult.all

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralin.search.databinding.ItemAllSearchENovelBinding
import com.melralin.search.models.RectangleTitle
import com.melralin.search.views.searchresult.SearchSharedViewModel
import com.melralin.search.views.searchresult.TitleClickEvent
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class AllSearchENovelViewBinder(
    private val viewModel: SearchSharedViewModel,
    private val titleClickEvent: TitleClickEvent
) : ItemViewBinder<AllSearchENovelViewBinder.Model, AllSearchENovelViewBinder.AllSearchENovelViewHolder>() {

    override fun onBindViewHolder(holder: AllSearchENovelViewHolder, item: Model) {
        holder.bind(viewModel, item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AllSearchENovelViewHolder =
        ItemAllSearchENovelBinding.inflate(inflater, parent, false).run {
            AllSearchENovelViewHolder(this, titleClickEvent)
        }

    /**
     * squareTitles and count reach the layout only through modelBinder, and nothing here adds them
     * to mAdapter directly.
     */
    data class Model(
        val squareTitles: List<RectangleTitle>,
        val count: Int
    )

    class AllSearchENovelViewHolder(
        private val itemBinding: ItemAllSearchENovelBinding,
        private val titleClickEvent: TitleClickEvent
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Each holder owns one adapter. It must stay declared before init, because
         * setupRecyclerView reads it during construction.
         */
        private val mAdapter = MultiTypeAdapter()

        init {
            setupRecyclerView()
        }

        fun bind(viewModel: SearchSharedViewModel, item: Model) {
            itemBinding.setVariable(BR.modelBinder, item)
            itemBinding.setVariable(BR.viewModel, viewModel)
            // Forces the pending binding updates to run now, so a recycled row does not briefly
            // show the previous Model.
            itemBinding.executePendingBindings()
        }

        private fun setupRecyclerView() {
            itemBinding.apply {
                rvChildAllSearch.apply {
                    layoutManager =
                        LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
                    // Fixed size lets RecyclerView skip requesting layout from the parent when the
                    // child list changes.
                    setHasFixedSize(true)
                    mAdapter.apply {
                        register(
                            RectangleTitle::class.java,
                            ChildRectangleSearchViewBinder(titleClickEvent)
                        )
                    }
                    adapter = mAdapter
                }
            }
        }
    }
}
