/*
 * Binds each Title to a data-bound row through a new RectangleEventItemModel. The model carries
 * the title and the binder's one itemClickLiveData, so every row reports taps to the same
 * LiveData.
 */
package com.melralin.home.views.event.rectangle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.MutableLiveData
import com.melralin.common.BaseViewHolderBinding
import com.melralin.domain.entities.home.Title
import com.melralin.home.databinding.RectangleEventTitleItemBinding
import com.drakeet.multitype.ItemViewBinder

class RectangleEventTitleItemViewBinder : ItemViewBinder<Title, BaseViewHolderBinding<RectangleEventTitleItemViewBinder.RectangleEventItemModel>>() {
    /**
     * Holds the most recently tapped Title from any row of this binder.
     */
    val itemClickLiveData = MutableLiveData<Title>()
    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<RectangleEventItemModel>,
        item: Title
    ) {
        holder.bind(BR.viewBinderModel, RectangleEventItemModel(item, itemClickLiveData))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolderBinding<RectangleEventItemModel> {
        return BaseViewHolderBinding(RectangleEventTitleItemBinding.inflate(inflater, parent, false))
    }

    data class RectangleEventItemModel(val itemModel: Title, private val itemClickData: MutableLiveData<Title>) {
        fun onItemClick() {
            // Uses setValue, so taps must arrive on the main thread; observers receive the Title
            // itself.
            itemClickData.value = itemModel
        }
    }
}
