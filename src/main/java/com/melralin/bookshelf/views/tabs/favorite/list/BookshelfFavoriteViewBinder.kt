/*
 * Binds favorite bookshelf items to list rows through data binding for a MultiType adapter. Each
 * bind wraps the item and two LiveData objects that all rows share in a ViewBinderModel, which
 * exposes the row's values and the click handlers that post the item's titleId. When the adapter
 * passes any payload, only the edit, selection and bell views are redrawn directly instead of
 * rebinding the whole row. The Binding object holds the binding adapters that choose icons from
 * item state.
 */
package com.melralin.bookshelf.views.tabs.favorite.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData

import com.melralin.bookshelf.BR
import com.melralin.bookshelf.R
import com.melralin.bookshelf.databinding.ItemBookshelfFavoriteBinding
import com.melralin.bookshelf.model.BookshelfItemType
import com.melralin.bookshelf.views.tabs.favorite.model.BookshelfFavoriteItem
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common.extension.gone
import com.melralin.common.extension.visible
import com.melralin.common_jvm.extension.date.format
import com.melralin.domain.entities.FreeChargeStatus
import com.drakeet.multitype.ItemViewBinder

import kotlin.jvm.JvmStatic

class BookshelfFavoriteViewBinder :
    ItemViewBinder<BookshelfFavoriteItem, BaseViewHolderBinding<BookshelfFavoriteViewBinder.ViewBinderModel>>() {

    /**
     * One instance is shared by every row bound here, so an observer gets the titleId of whichever
     * row was tapped last.
     */
    val favoriteItemClickLiveData = MutableLiveData<Int>()

    val favoriteNotificationClickLiveData = MutableLiveData<Int>()

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ViewBinderModel>,
        item: BookshelfFavoriteItem
    ) {
        // A new ViewBinderModel is built on each full bind, so the row always reflects the item
        // passed in, never an older one.
        holder.bind(
            BR.viewBinderModel, ViewBinderModel(
                item,
                favoriteItemClickLiveData,
                favoriteNotificationClickLiveData
            )
        )
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<ViewBinderModel> {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        val binding = ItemBookshelfFavoriteBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ViewBinderModel>,
        item: BookshelfFavoriteItem,
        payloads: List<Any>
    ) {

        // With no payloads, super performs a full bind through the two-argument onBindViewHolder
        // above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, item, payloads)
        } else {
            // Partial update: only editing, selection and notification state changed
            val itemBinding = holder.itemBinding as ItemBookshelfFavoriteBinding

            // Edit mode and the bell toggle are exclusive: editing shows the select icon and hides
            // the push layout, and leaving edit mode swaps them back.
            if (item.isEditing) {
                itemBinding.selectIcon.visible()
                itemBinding.pushOnOffLayout.gone()
            } else {
                itemBinding.selectIcon.gone()
                itemBinding.pushOnOffLayout.visible()
            }

            Binding.setFavoriteSelected(itemBinding.selectIcon, item.isSelected)
            // The bell is red only when both the item's alarm and app notifications are on, the
            // same rule ViewBinderModel.isAlarmOn uses for full binds.
            Binding.setNotification(
                itemBinding.pushOnOffIcon,
                item.isAlarmOn && item.isAppNotificationEnabled
            )
        }
    }

    data class ViewBinderModel(
        val favoriteItem: BookshelfFavoriteItem,
        val favoriteItemClickLiveData: MutableLiveData<Int>,
        val favoriteNotificationClickLiveData: MutableLiveData<Int>
    ) {

        fun getUpdatedDateString(): String {
            // The pattern puts the day first, so the 5th of March 2021 becomes "05/03/2021".
            return favoriteItem.updatedDate.format("dd/MM/yyyy")
        }

        fun click() {
            favoriteItemClickLiveData.value = favoriteItem.titleId
        }

        /**
         * Posts the same titleId as click, but to the notification LiveData, so observers can tell
         * a bell tap from a row tap.
         */
        fun notifyClick() {
            favoriteNotificationClickLiveData.value = favoriteItem.titleId
        }

        /**
         * True for exactly the two electronic types, E_COMIC and E_NOVEL.
         */
        fun isEComicNovel() = favoriteItem.type == BookshelfItemType.E_COMIC ||
                favoriteItem.type == BookshelfItemType.E_NOVEL

        fun isAlarmOn(): Boolean {
            return favoriteItem.isAlarmOn && favoriteItem.isAppNotificationEnabled
        }
    }

    object Binding {
        @BindingAdapter("notifyEnable")
        @JvmStatic
        fun setNotification(imageView: AppCompatImageView, isEnable: Boolean) {
            imageView.setImageResource(if (isEnable) R.drawable.ic_bell_red else R.drawable.ic_bell_grey)
        }

        @BindingAdapter("favoriteSelected")
        @JvmStatic
        fun setFavoriteSelected(imageView: AppCompatImageView, isSelected: Boolean) {
            imageView.setImageResource(if (isSelected) R.drawable.ic_check_sel else R.drawable.ic_check_nor)
        }

        /**
         * Both attributes must be set on a view for this adapter to apply, since it declares two
         * attribute names and does not set requireAll to false.
         */
        @BindingAdapter("favoriteFreeChargeStatus", "favoriteFreeChargeFull")
        @JvmStatic
        fun setFavoriteFreeChargeIcon(
            imageView: AppCompatImageView,
            freeChargeStatus: FreeChargeStatus,
            isFreeChargeFull: Boolean
        ) {

            // FREE always shows the new-free flag; TICKET shows the full flag when
            // isFreeChargeFull is true and the grey one otherwise; CHARGE and EMPTY hide the view.
            when (freeChargeStatus) {
                FreeChargeStatus.FREE -> {
                    imageView.visible()
                    imageView.setImageResource(R.drawable.ic_new_free_flag)
                }
                FreeChargeStatus.TICKET -> {
                    imageView.visible()
                    if (isFreeChargeFull)
                        imageView.setImageResource(R.drawable.ic_full_charge_flag)
                    else
                        imageView.setImageResource(R.drawable.ic_grey_charge_flag)
                }
                FreeChargeStatus.CHARGE, FreeChargeStatus.EMPTY -> imageView.gone()
            }
        }
    }
}
