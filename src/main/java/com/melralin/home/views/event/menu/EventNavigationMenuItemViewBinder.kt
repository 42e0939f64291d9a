/*
 * Renders each EventPageMenuEntity as a data-bound row and reports taps on it. Each bind wraps the
 * entity and the binder's one itemClickLiveData in a new model, so observers of that LiveData
 * receive whichever entity was tapped last, from any row.
 */
package com.melralin.home.views.event.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.MutableLiveData
import com.melralin.common.BaseViewHolderBinding
import com.melralin.domain.entities.home.EventPageMenuEntity
import com.melralin.home.databinding.EventMenuItemBinding
import com.drakeet.multitype.ItemViewBinder

class EventNavigationMenuItemViewBinder: ItemViewBinder<EventPageMenuEntity, BaseViewHolderBinding<EventNavigationMenuItemViewBinder.EventNavigationMenuItemModel>>() {
    /**
     * Shared by all rows this binder binds, so observers see only the latest tapped entity.
     */
    val itemClickLiveData = MutableLiveData<EventPageMenuEntity>()
    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<EventNavigationMenuItemModel>,
        item: EventPageMenuEntity
    ) {
        holder.bind(
            BR.viewBinderModel,
            EventNavigationMenuItemModel(item, itemClickLiveData)
        )
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<EventNavigationMenuItemModel> {
        return BaseViewHolderBinding(
            EventMenuItemBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    /**
     * Pairs one entity with the shared LiveData; onItemClick writes the entity through setValue,
     * which must run on the main thread.
     */
    data class EventNavigationMenuItemModel(val itemModel: EventPageMenuEntity, private val itemClickData: MutableLiveData<EventPageMenuEntity>) {
        fun onItemClick() {
            itemClickData.value = itemModel
        }

    }
}
