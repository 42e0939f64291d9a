/*
 * Shows Title items in a MultiType list by inflating SquareEventItemBinding for each row and
 * binding a per-row model into the layout's viewBinderModel variable. Every model gets the same
 * two LiveData instances owned by this binder, so a single observer on itemClickLiveData or
 * buttonClickLiveData hears clicks from every row. Each click pushes that row's Title into the
 * matching LiveData.
 */
package com.melralin.home.views.event.square

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.MutableLiveData

import com.melralin.common.BaseViewHolderBinding
import com.melralin.domain.entities.home.Title
import com.melralin.home.databinding.SquareEventItemBinding
import com.drakeet.multitype.ItemViewBinder

class SquareEventTitleItemViewBinder :
  ItemViewBinder<Title, BaseViewHolderBinding<SquareEventTitleItemViewBinder.SquareEventItemViewBinderModel>>() {
  val itemClickLiveData: MutableLiveData<Title> = MutableLiveData()
  val buttonClickLiveData: MutableLiveData<Title> = MutableLiveData()
  override fun onBindViewHolder(
    holder: BaseViewHolderBinding<SquareEventItemViewBinderModel>,
    item: Title
  ) {
    // A new model is built on every bind, so a recycled holder always points at the Title it now
    // shows and not at the one it showed before.
    holder.bind(
      BR.viewBinderModel, SquareEventItemViewBinderModel(
        item, itemClickLiveData, buttonClickLiveData
      )
    )

  }

  override fun onCreateViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
  ): BaseViewHolderBinding<SquareEventItemViewBinderModel> {
    // attachToParent is false because the RecyclerView adds the row view to the parent itself.
    return BaseViewHolderBinding(
      SquareEventItemBinding.inflate(
        inflater, parent, false
      )
    )
  }

  data class SquareEventItemViewBinderModel(
    val itemModel: Title,
    private val itemClickData: MutableLiveData<Title>,
    val buttonClickLiveData: MutableLiveData<Title>
  ) {

    fun onItemClick() {
      // LiveData.setValue must run on the main thread; layout click handlers do.
      itemClickData.value = itemModel
    }

    fun onButtonClick() {
      buttonClickLiveData.value = itemModel
    }
  }
}
