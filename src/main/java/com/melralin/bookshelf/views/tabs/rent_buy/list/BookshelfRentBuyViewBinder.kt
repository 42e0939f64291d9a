/*
 * Binds one rent/buy bookshelf row in a MultiType list through data binding. onCreateViewHolder
 * inflates the item layout and wraps it in a holder. onBindViewHolder then builds a fresh
 * ViewBinderModel from the item and the click LiveData and sets it as the layout's viewBinderModel
 * variable. Every row shares that one LiveData, so a single observer on the binder receives taps
 * from all rows as title ids. The Binding object holds static adapters for the chargeType, status,
 * outOfContract and isETitle attributes, which pick flag icons and the out-of-contract text.
 */
package com.melralin.bookshelf.views.tabs.rent_buy.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData

import com.melralin.bookshelf.BR
import com.melralin.bookshelf.R
import com.melralin.bookshelf.databinding.ItemBookshelfRentBuyBinding
import com.melralin.bookshelf.model.BookshelfItemType
import com.melralin.bookshelf.views.tabs.rent_buy.model.BookshelfRentBuyItem
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common.extension.gone
import com.melralin.common.extension.dpToPx
import com.melralin.common.extension.visible
import com.melralin.common_jvm.extension.number.format
import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.StatusEntity
import com.drakeet.multitype.ItemViewBinder

import kotlin.jvm.JvmStatic

class BookshelfRentBuyViewBinder :
    ItemViewBinder<BookshelfRentBuyItem, BaseViewHolderBinding<BookshelfRentBuyViewBinder.ViewBinderModel>>() {
    /**
     * Shared by every ViewBinderModel this binder creates and holds the titleId of the last tapped
     * row.
     */
    val rentBuyItemClickLiveData = MutableLiveData<Int>()

    override fun onBindViewHolder(holder: BaseViewHolderBinding<ViewBinderModel>, item: BookshelfRentBuyItem) {
        // A new model is built on each bind, so a recycled holder never keeps the previous item's
        // data; the BR id must match the variable name declared in the layout.
        holder.bind(BR.viewBinderModel, ViewBinderModel(item, rentBuyItemClickLiveData))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolderBinding<ViewBinderModel> {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = ItemBookshelfRentBuyBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }

    data class ViewBinderModel(
        val rentBuyItem: BookshelfRentBuyItem,
        val rentBuyItemClickLiveData: MutableLiveData<Int>
    ) {
        fun click() {
            // setValue must run on the main thread; it notifies active observers even when the
            // same title is tapped twice in a row.
            rentBuyItemClickLiveData.value = rentBuyItem.titleId
        }

        fun getLikeCountFormatted(): String {
            return rentBuyItem.likeCount.format()
        }

        /**
         * True only for E_COMIC and E_NOVEL; every other type counts as not an e-title.
         */
        fun isEComicNovel() = rentBuyItem.type == BookshelfItemType.E_COMIC
                || rentBuyItem.type == BookshelfItemType.E_NOVEL
    }

    @Suppress("UNUSED")
    object Binding {

        @JvmStatic
        @BindingAdapter("chargeType")
        fun setChargeType(imageView: AppCompatImageView, rentBuyItem: BookshelfRentBuyItem) {

            // Out of contract wins over charge type, so for example a FREE title that is out of
            // contract shows no flag at all.
            if (rentBuyItem.status.isOutOfContract) {
                imageView.gone()
                return
            }

            when (rentBuyItem.chargeType) {

                FreeChargeStatus.FREE -> {
                    imageView.visible()
                    imageView.setImageResource(R.drawable.ic_new_free_flag)
                }

                FreeChargeStatus.TICKET -> {
                    imageView.visible()

                    imageView.setImageResource(
                        if (rentBuyItem.isFullCharge) {
                            R.drawable.ic_full_charge_flag
                        } else {
                            R.drawable.ic_grey_charge_flag
                        }
                    )
                }

                FreeChargeStatus.CHARGE, FreeChargeStatus.EMPTY -> {
                    imageView.gone()
                }
            }
        }

        @JvmStatic
        @BindingAdapter("status")
        fun setStatus(imageView: AppCompatImageView, status: StatusEntity) {

            // The branches are checked in order, so an item that is both updated and rested shows
            // only the updated label.
            when {
                status.isUpdated -> {
                    imageView.visible()
                    imageView.setImageResource(R.drawable.ic_updated_label)
                }

                status.isRested -> {
                    imageView.visible()
                    imageView.setImageResource(R.drawable.ic_rest_list)
                }

                else -> {
                    imageView.gone()
                }
            }

        }

        @JvmStatic
        @BindingAdapter("outOfContract", "isETitle")
        fun setOutOfContract(outOfContractTextView: TextView, isOutOfContract: Boolean, isETitle: Boolean) {
            // Only visibility depends on isOutOfContract; height, line count and text below are
            // set in both cases.
            if (isOutOfContract) outOfContractTextView.visible() else outOfContractTextView.gone()
            val layoutParams = outOfContractTextView.layoutParams
            // The height pairs with maxLines and the string: 30dp with two lines for e-titles,
            // 16dp with one line otherwise.
            layoutParams.height = if (isETitle) {
                30.dpToPx
            } else {
                16.dpToPx
            }
            // Reassigning the params makes the view request a new layout with the changed height.
            outOfContractTextView.layoutParams = layoutParams
            outOfContractTextView.maxLines = if (isETitle) 2 else 1
            outOfContractTextView.text = if (isETitle) {
                outOfContractTextView.context.getString(R.string.bookshelf_chapter_out_of_contract_text_2_lines)
            } else {
                outOfContractTextView.context.getString(R.string.bookshelf_chapter_out_of_contract_text)
            }
        }
    }
}
