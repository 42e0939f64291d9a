/*
 * Shows a section row that holds a nested horizontal RecyclerView of tiles. buildItems turns a
 * HomeForYou list into zero or one ViewBinderModel. The outer binder binds that model to the row
 * layout, where the "items" binding adapter diffs the tile list into the row's nested
 * MultiTypeAdapter. Each ViewHolder owns its own adapter and tile binder and forwards tile taps
 * into the outer itemClickLiveData. Taps on the "more" view go to the optional IClickForYouMore
 * callback.
 */
package com.melralin.home.viewbinder.foryou

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.home.BR
import com.melralin.home.databinding.HomeItemForYouBinding
import com.melralin.home.model.HomeForYou
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class HomeForYouViewBinder(
    val lifecycle: LifecycleOwner,
    private val iClickForYouMore: IClickForYouMore?,
) : ItemViewBinder<HomeForYouViewBinder.ViewBinderModel, HomeForYouViewBinder.ViewHolder>() {

    /**
     * Shared by every ViewHolder this binder creates, so one observer receives tile taps from any
     * row.
     */
    val itemClickLiveData = MutableLiveData<HomeForYouListItemViewBinder.ForYouItemModel>()

    override fun onBindViewHolder(holder: ViewHolder, item: ViewBinderModel) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HomeItemForYouBinding.inflate(inflater, parent, false)
        // The listener is attached once per holder at creation. If iClickForYouMore is null, the
        // tap does nothing.
        binding.homeForYouMore.setOnClickListener {
            iClickForYouMore?.onClickEventMore()
        }
        // The lifecycle is passed through so that the tile-click observer registered in
        // setupRecyclerView is scoped to it.
        return ViewHolder(itemBinding = binding, itemClickLiveData = itemClickLiveData, lifecycle = lifecycle)
    }

    data class ViewBinderModel(
        val forYouItems: List<HomeForYouListItemViewBinder.ForYouItemModel>,
        val isShowDivider: Boolean
    )

    object Binding {

        /**
         * Called by data binding for the layout's "items" attribute. It casts the adapter to
         * MultiTypeAdapter, so it relies on setupRecyclerView having installed mAdapter first. A
         * missing adapter would make the cast throw.
         */
        @BindingAdapter("items")
        @JvmStatic
        fun setItems(recyclerView: RecyclerView, viewBinderModel: ViewBinderModel) {
            (recyclerView.adapter as MultiTypeAdapter).notifyWithDiffUtil(newItems = viewBinderModel.forYouItems)
        }

        /**
         * Returns an empty list for null or empty input, and otherwise exactly one model. Example:
         * three HomeForYou entries with currentItemSize 0 give one model with three tiles and
         * isShowDivider false. With currentItemSize 2, isShowDivider is true.
         */
        fun buildItems(
            forYouItems: List<HomeForYou>?,
            currentItemSize: Int
        ): List<Any> {
            val items: MutableList<Any> = mutableListOf()

            forYouItems?.let {
                if (!it.isNullOrEmpty()) {
                    items.add(ViewBinderModel(it.map { item ->
                        HomeForYouListItemViewBinder.ForYouItemModel(
                            id = item.id,
                            title = item.title,
                            author = item.author,
                            thumbnailUrl = item.thumbnailUrl,
                            contentType = item.contentType
                        )
                    }, isShowDivider = currentItemSize > 0))
                }
            }

            return items
        }
    }

    class ViewHolder(
        val itemBinding: HomeItemForYouBinding,
        private val itemClickLiveData: MutableLiveData<HomeForYouListItemViewBinder.ForYouItemModel>,
        val lifecycle: LifecycleOwner
    ) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Each row gets its own adapter, so nested lists in different rows never share item state.
         */
        private val mAdapter = MultiTypeAdapter()

        init {
            // Runs before any bind, so the adapter already exists when the "items" binding adapter
            // fires.
            setupRecyclerView()
        }

        fun bind(viewBinderModel: ViewBinderModel) {
            itemBinding.setVariable(BR.viewBinderModel, viewBinderModel)
            // Forces the pending bindings to run now, so the nested list is updated inside bind
            // rather than on a later frame.
            itemBinding.executePendingBindings()
        }

        private fun setupRecyclerView() {
            itemBinding.rvForYouItems.layoutManager =
                LinearLayoutManager(itemBinding.root.context, RecyclerView.HORIZONTAL, false)
            itemBinding.rvForYouItems.setHasFixedSize(true)
            // Added once, in init. Adding it during bind would stack another decoration on every
            // rebind.
            itemBinding.rvForYouItems.addItemDecoration(HomeForYouSpacingItemDecoration())
            val forYouItemViewBinder = HomeForYouListItemViewBinder()
            // The tile binder's LiveData starts with no value, so this observer fires only on real
            // taps. It stops forwarding once the lifecycle is destroyed.
            forYouItemViewBinder.itemClickLiveData.observe(lifecycle) { action ->
                itemClickLiveData.value = action
            }
            mAdapter.register(forYouItemViewBinder)
            itemBinding.rvForYouItems.adapter = mAdapter
        }

    }

    interface IClickForYouMore {

        fun onClickEventMore()

    }

}
