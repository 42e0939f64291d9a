/*
 * Shows a list of SquareEventPageItem entries as a vertical nested RecyclerView inside one row of
 * an outer MultiType list. Each view holder builds its own MultiTypeAdapter registered with a
 * SquareEventItemViewBinder, and relays that inner binder's click LiveData into this outer
 * binder's LiveData for the given LifecycleOwner. Binding sets the model on the layout, and the
 * eventPageItems binding adapter pushes the model's list into the nested adapter with
 * notifyWithDiffUtil. Because that binding adapter casts the RecyclerView's adapter, the holder's
 * init must install it before the first bind.
 */
package com.melralin.home.views.event.square

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.BindingAdapter
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.domain.entities.home.SquareEventPageItem
import com.melralin.home.databinding.SquareEventBinding
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class SquareEventViewBinder(val lifecycle: LifecycleOwner) :
    ItemViewBinder<SquareEventViewBinder.SquareEventViewBinderModel, SquareEventViewBinder.SquareEventViewHolder>() {
    val itemClickLiveData: MutableLiveData<SquareEventPageItem> = MutableLiveData()
    val buttonClickLiveData: MutableLiveData<SquareEventPageItem> = MutableLiveData()

    override fun onBindViewHolder(
        holder: SquareEventViewHolder,
        item: SquareEventViewBinderModel
    ) = holder.bind(item)

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): SquareEventViewHolder {
        val binding = SquareEventBinding.inflate(inflater, parent, false)
        // Every holder gets the same two outer LiveData objects, so clicks from any nested list
        // surface on this binder's fields.
        return SquareEventViewHolder(binding, itemClickLiveData, buttonClickLiveData, lifecycle)
    }

    data class SquareEventViewBinderModel(
        val squareEvents: List<SquareEventPageItem>
    )

    class SquareEventViewHolder(
        val itemBinding: SquareEventBinding,
        private val itemClickLiveData: MutableLiveData<SquareEventPageItem>,
        private val buttonClickLiveData: MutableLiveData<SquareEventPageItem>,
        val lifecycle: LifecycleOwner
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * One adapter per holder, kept across rebinds so diff updates are computed against the
         * items already shown.
         */
        private val adapter = MultiTypeAdapter()

        init {
            setupRecyclerView()
        }

        fun bind(viewBinderModel: SquareEventViewBinderModel) {
            itemBinding.setVariable(BR.viewBinderModel, viewBinderModel)
            itemBinding.executePendingBindings()
        }

        private fun setupRecyclerView() {
            itemBinding.rvSquareEvents.layoutManager =
                LinearLayoutManager(
                    itemBinding.root.context,
                    RecyclerView.VERTICAL,
                    false
                )
            // Lets the RecyclerView skip measuring itself again when only its contents change.
            itemBinding.rvSquareEvents.setHasFixedSize(true)
            itemBinding.rvSquareEvents.addItemDecoration(
                DividerItemDecoration(
                    itemBinding.rvSquareEvents.context,
                    RecyclerView.VERTICAL
                )
            )
            val binder = SquareEventItemViewBinder()
            // Relays each inner click outward; these observers stay registered until the lifecycle
            // owner is destroyed, not when the holder is recycled.
            binder.itemClickLiveData.observe(lifecycle, Observer { itemClickLiveData.value = it })
            binder.buttonClickLiveData.observe(
                lifecycle,
                Observer { buttonClickLiveData.value = it })
            adapter.register(binder)
            itemBinding.rvSquareEvents.adapter = adapter
        }

    }

    object Binding {

        @JvmStatic
        @BindingAdapter("eventPageItems")
        fun setItems(
            recyclerView: RecyclerView,
            viewBinderModel: SquareEventViewBinderModel
        ) {
            // The cast fails unless setupRecyclerView has already installed a MultiTypeAdapter on
            // this RecyclerView.
            val adapter = recyclerView.adapter as MultiTypeAdapter
            adapter.notifyWithDiffUtil(viewBinderModel.squareEvents)
        }
    }
}
