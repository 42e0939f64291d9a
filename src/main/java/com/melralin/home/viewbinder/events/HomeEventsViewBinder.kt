/*
 * Renders the home events section as a single outer list row holding a horizontal RecyclerView of
 * event items. buildItems turns a HomeEvent into at most one ViewBinderModel. The layout's items
 * binding adapter then diffs that model's events into the inner MultiTypeAdapter. A click travels
 * from an inner row to the inner binder's live data, then through a lifecycle-bound observer to
 * this binder's itemClickLiveData.
 */
package com.melralin.home.viewbinder.events

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.home.databinding.HomeItemEventsBinding
import com.melralin.home.model.HomeEvent
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class HomeEventsViewBinder(
        val lifecycle: LifecycleOwner
) : ItemViewBinder<HomeEventsViewBinder.ViewBinderModel, HomeEventsViewBinder.ViewHolder>() {

    /**
     * Receives clicks forwarded from every ViewHolder's inner binder, so outside code needs to
     * observe only this object.
     */
    val itemClickLiveData = MutableLiveData<HomeEventListItemViewBinder.EventItemModel>()

    override fun onBindViewHolder(holder: ViewHolder, item: ViewBinderModel) = holder.bind(item)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemBinding = HomeItemEventsBinding.inflate(inflater, parent, false)
        // The lifecycle owner goes to the holder so that the forwarding observer is removed when
        // that lifecycle is destroyed.
        return ViewHolder(itemBinding, itemClickLiveData, lifecycle)
    }

    data class ViewBinderModel(val events: List<HomeEventListItemViewBinder.EventItemModel>, val isShowDivider: Boolean)

    class ViewHolder(
            val itemBinding: HomeItemEventsBinding,
            private val itemClickLiveData: MutableLiveData<HomeEventListItemViewBinder.EventItemModel>,
            val lifecycle: LifecycleOwner
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        private val mAdapter: MultiTypeAdapter = MultiTypeAdapter()

        init {
            setupRecyclerView()
        }

        fun bind(viewBinderModel: ViewBinderModel) {
            itemBinding.setVariable(BR.viewBinderModel, viewBinderModel)
            itemBinding.executePendingBindings()
        }

        private fun setupRecyclerView() {
            itemBinding.rvEvents.layoutManager = LinearLayoutManager(itemBinding.root.context, LinearLayoutManager.HORIZONTAL, false)
            itemBinding.rvEvents.setHasFixedSize(true)
            itemBinding.rvEvents.addItemDecoration(HomeEventsSpacingItemDecoration())

            // Each holder creates its own inner binder and observer, and that observer stays
            // registered until the lifecycle ends, even after the holder is recycled.
            val itemViewBinder = HomeEventListItemViewBinder()
            // Forward clicks on inner items to the outer binder's live data
            itemViewBinder.itemClickLiveData.observe(lifecycle) {
                itemClickLiveData.value = it
            }
            mAdapter.register(HomeEventListItemViewBinder.EventItemModel::class.java, itemViewBinder)

            itemBinding.rvEvents.adapter = mAdapter
        }
    }

    object Binding {

        @JvmStatic
        @BindingAdapter("items")
        fun RecyclerView.setItems(viewBinderModel: ViewBinderModel) {
            val viewBinderModels = viewBinderModel.events
            (adapter as MultiTypeAdapter).notifyWithDiffUtil(viewBinderModels)
        }

        fun buildItems(events: HomeEvent?, currentItemSize: Int): List<Any> {
            val items = ArrayList<Any>()
            // Null or empty events give an empty list, so the whole section is left out.
            if (events == null || events.eventItems.isEmpty()) return items

            // Each event keeps its position as index, so the third event gets 2; type strings are
            // resolved through findTypeByValue.
            val viewBinderModels = events.eventItems.mapIndexed { index, item ->
                HomeEventListItemViewBinder.EventItemModel(index, item.thumbnailImageUrl, item.target,
                        item.id, item.targetLink, EnumEventType.findTypeByValue(item.type), item.targetUrl,
                        item.nextUrl, item.titleId.toInt())
            }
            // A divider shows only when rows already come before this section: currentItemSize 0
            // gives no divider, while 3 gives one.
            items.add(ViewBinderModel(events = viewBinderModels, isShowDivider = currentItemSize > 0))
            return items
        }
    }
}
