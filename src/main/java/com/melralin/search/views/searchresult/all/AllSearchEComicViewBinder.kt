/*
 * Renders one search-result row that holds a horizontally scrolling list of RectangleTitle items.
 * onCreateViewHolder inflates ItemAllSearchEComicBinding and builds the holder, whose init sets up
 * the nested list once per holder. onBindViewHolder hands the shared SearchSharedViewModel and the
 * Model to the holder, which sets them as binding variables. The TitleClickEvent given here
 * reaches each child title through ChildRectangleSearchViewBinder.
 */
package com.melralin.search.views.searchresult.all

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralin.search.databinding.ItemAllSearchEComicBinding
import com.melralin.search.models.RectangleTitle
import com.melralin.search.views.searchresult.SearchSharedViewModel
import com.melralin.search.views.searchresult.TitleClickEvent
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class AllSearchEComicViewBinder(
    private val viewModel: SearchSharedViewModel,
    private val titleClickEvent: TitleClickEvent
) : ItemViewBinder<AllSearchEComicViewBinder.Model, AllSearchEComicViewBinder.AllSearchEComicViewHolder>() {

    override fun onBindViewHolder(holder: AllSearchEComicViewHolder, item: Model) {
        holder.bind(viewModel, item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AllSearchEComicViewHolder =
        ItemAllSearchEComicBinding.inflate(inflater, parent, false).run {
            AllSearchEComicViewHolder(this, titleClickEvent)
        }

    /**
     * This class never passes squareTitles to mAdapter itself. The Model reaches the view only
     * through the modelBinder binding variable.
     */
    data class Model(
        val squareTitles: List<RectangleTitle>,
        val count: Int
    )

    class AllSearchEComicViewHolder(
        private val itemBinding: ItemAllSearchEComicBinding,
        private val titleClickEvent: TitleClickEvent
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * This field is declared above init, so it is already created when setupRecyclerView runs.
         * Moving it below init would leave it null there.
         */
        private val mAdapter = MultiTypeAdapter()

        init {
            setupRecyclerView()
        }

        fun bind(viewModel: SearchSharedViewModel, item: Model) {
            itemBinding.setVariable(BR.modelBinder, item)
            itemBinding.setVariable(BR.viewModel, viewModel)
            // Applies the variables at once, so the row has its content before RecyclerView
            // measures it rather than on a later frame.
            itemBinding.executePendingBindings()
        }

        private fun setupRecyclerView() {
            itemBinding.apply {
                rvChildAllSearch.apply {
                    layoutManager = LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
                    // Tells RecyclerView that changes to its items do not change its own size,
                    // which saves a relayout of the parent row.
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
