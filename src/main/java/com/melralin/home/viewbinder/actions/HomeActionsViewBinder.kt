/*
 * Shows the home action row (gift box, attendance, gacha) in a MultiType list and reports taps as
 * Action values through itemClickLiveData. A full bind attaches a HomeActionBinderModel for data
 * binding, picks the gift icon and wires the three click listeners. A bind with a Bundle payload
 * from HomeDiffUtilCallback.PayloadBundle skips those steps and only updates visibility and the
 * gift icon. Binding.buildItems turns HomeActions and the coupon flag into the single
 * HomeActionModel with id 1.
 */
package com.melralin.home.viewbinder.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common.extension.gone
import com.melralin.common.extension.visible
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.home.BR
import com.melralin.home.R
import com.melralin.home.databinding.HomeItemActionsBinding
import com.melralin.home.model.HomeActions
import com.melralin.home.views.HomeDiffUtilCallback
import com.drakeet.multitype.ItemViewBinder

class HomeActionsViewBinder(
    val lifecycle: LifecycleOwner
) : ItemViewBinder<HomeActionsViewBinder.HomeActionModel, BaseViewHolderBinding<HomeActionsViewBinder.HomeActionBinderModel>>() {

    val itemClickLiveData = MutableLiveData<Action>()

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<HomeActionBinderModel>,
        item: HomeActionModel
    ) {
        // The layout gets the model through data binding, while the icon and listeners below are
        // set directly on the views.
        holder.bind(BR.viewBinderModel, HomeActionBinderModel(item, itemClickLiveData))
        (holder.itemBinding as HomeItemActionsBinding).apply {
            imgHomeGiftBox.setImageResource(
                if (defaultFalse(item.giftAction?.isNew)) {
                    R.drawable.ic_coupon_with_news_home
                } else R.drawable.ic_coupon_home
            )
            linearGiftBox.setOnClickListener {
                // A gift tap always emits GiftAction(false), whatever isNew the item holds.
                itemClickLiveData.value = Action.GiftAction(false)
            }
            linearAttendance.setOnClickListener {
                itemClickLiveData.value = Action.AttendanceAction
            }
            linearGacha.setOnClickListener {
                itemClickLiveData.value = Action.GachaAction
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<HomeActionBinderModel> {
        return BaseViewHolderBinding(HomeItemActionsBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<HomeActionBinderModel>,
        item: HomeActionModel,
        payloads: List<Any>
    ) {
        // With no payloads this falls back to the full bind, which also sets the listeners.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, item, payloads)
        else {
            // Only the first payload is read, and it must be a Bundle or the cast throws
            // ClassCastException.
            val bundlePayload = payloads[0] as Bundle
            val dataHasGift =
                HomeDiffUtilCallback.PayloadBundle().getDataHasGift(bundlePayload)
            val dataHasGacha =
                HomeDiffUtilCallback.PayloadBundle().getDataHasGacha(bundlePayload)
            val dataHasAttend =
                HomeDiffUtilCallback.PayloadBundle().getDataHasAttend(bundlePayload)
            (holder.itemBinding as HomeItemActionsBinding).apply {
                // A null gift flag leaves the gift box and icon as they were; a non-null flag
                // shows the box and swaps the icon, true giving the icon with news.
                dataHasGift?.let {
                    linearGiftBox.visible()
                    imgHomeGiftBox.setImageResource(
                        if (it) R.drawable.ic_coupon_with_news_home
                        else R.drawable.ic_coupon_home
                    )
                }
                // Unlike the gift box, gacha and attendance are set on every payload bind: shown
                // when defaultFalse returns true for their flag, otherwise gone.
                if (defaultFalse(dataHasGacha)) linearGacha.visible()
                else linearGacha.gone()
                if (defaultFalse(dataHasAttend)) linearAttendance.visible()
                else linearAttendance.gone()
            }
        }

    }

    /**
     * A null action field marks an action that is absent for this row.
     */
    data class HomeActionModel(
        val id: Int,
        val giftAction: Action.GiftAction?,
        val gachaAction: Action.GachaAction?,
        val attendanceAction: Action.AttendanceAction?
    )

    data class HomeActionBinderModel(
        val actionModel: HomeActionModel,
        val itemClickLiveData: MutableLiveData<Action>
    )

    object Binding {
        /**
         * Gift is always present with isHasCoupon as its isNew; gacha only when actions is
         * non-null and defaultFalse accepts gachaEvent?.isActive; attendance whenever attendance
         * is non-null. Example: actions null, isHasCoupon true gives HomeActionModel(1,
         * GiftAction(true), null, null).
         */
        fun buildItems(actions: HomeActions?, isHasCoupon: Boolean): HomeActionModel {
            return HomeActionModel(
                1,
                Action.GiftAction(isHasCoupon),
                actions?.takeIf { defaultFalse(it.gachaEvent?.isActive) }
                    ?.let { Action.GachaAction },
                actions?.attendance?.let { Action.AttendanceAction },
            )

        }
    }

    /**
     * AttendanceAction and GachaAction are singletons, so equal events are the same object;
     * GiftAction compares by isNew.
     */
    sealed class Action {
        object AttendanceAction : Action()
        object GachaAction : Action()
        data class GiftAction(val isNew: Boolean) : Action()
    }
}
