/*
 * Tells DiffUtil how the home row list changed between two builds. Both lists are copied at
 * construction, so later changes to the lists passed in do not affect the comparison. Action rows
 * are matched by id and always reported as changed. Each one then gets a Bundle payload describing
 * its gift, gacha and attendance state, which PayloadBundle writes and reads back under shared
 * keys.
 */
package com.melralin.home.views

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.melralin.home.viewbinder.actions.HomeActionsViewBinder.HomeActionModel

class HomeDiffUtilCallback(oldList: List<Any>, newList: List<Any>) : DiffUtil.Callback() {
    private val oldList = mutableListOf<Any>()
    private val newList = mutableListOf<Any>()

    init {
        this.oldList.addAll(oldList)
        this.newList.addAll(newList)
    }

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Rows of different classes are never the same item. Action rows match on id alone, so an
     * updated action row counts as the same row with changed content. Every other row matches only
     * through equals.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oItem = oldList[oldItemPosition]
        val nItem = newList[newItemPosition]
        return if (oItem.javaClass != nItem.javaClass) {
            false
        } else if (oItem is HomeActionModel && nItem is HomeActionModel) {
            oItem.id == nItem.id
        } else {
            oItem == nItem
        }
    }

    /**
     * Returns false only when both rows are HomeActionModel, so action rows always reach
     * getChangePayload. Any other pair that passed areItemsTheSame counts as unchanged.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oItem = oldList[oldItemPosition]
        val nItem = newList[newItemPosition]

        var same: Boolean? = null
        if (oItem is HomeActionModel && nItem is HomeActionModel) {
            same = true
        }

        return same == null
    }

    /**
     * The payload describes the new row's state. Rows that are not actions fall back to the
     * DiffUtil.Callback default, which is null.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oItem = oldList[oldItemPosition]
        val nItem = newList[newItemPosition]

        var changePayLoad: Bundle? = null
        if (oItem is HomeActionModel && nItem is HomeActionModel) {
            changePayLoad = PayloadBundle()
                    .createActionNewGiftBundle(nItem.giftAction?.isNew, nItem.gachaAction != null,
                            nItem.attendanceAction != null)
        }

        return if (changePayLoad != null) {
            changePayLoad
        } else {
            super.getChangePayload(oldItemPosition, newItemPosition)
        }
    }

    class PayloadBundle {
        companion object {
            const val EXTRA_HAS_GIFT = "data_has_gift"
            const val EXTRA_HAS_GACHA = "data_has_gacha"
            const val EXTRA_HAS_ATTEND = "data_has_attend"
        }

        /**
         * The gift key is left out when hasGift is null, so a reader can tell "unknown" apart from
         * false.
         */
        fun createActionNewGiftBundle(hasGift: Boolean?, hasGacha: Boolean, hasAttend: Boolean): Bundle {
            val bundle = Bundle()
            if (hasGift != null)
                bundle.putBoolean(EXTRA_HAS_GIFT, hasGift)
            bundle.putBoolean(EXTRA_HAS_GACHA, hasGacha)
            bundle.putBoolean(EXTRA_HAS_ATTEND, hasAttend)
            return bundle
        }

        /**
         * Returns null when the key is absent, for example in a Bundle built with hasGift null.
         */
        fun getDataHasGift(bundle: Bundle): Boolean? {
            return if (bundle.containsKey(EXTRA_HAS_GIFT)) {
                bundle[EXTRA_HAS_GIFT] as Boolean
            } else null
        }

        fun getDataHasGacha(bundle: Bundle): Boolean? {
            return if (bundle.containsKey(EXTRA_HAS_GACHA)) {
                bundle[EXTRA_HAS_GACHA] as Boolean
            } else null
        }

        fun getDataHasAttend(bundle: Bundle): Boolean? {
            return if (bundle.containsKey(EXTRA_HAS_ATTEND)) {
                bundle[EXTRA_HAS_ATTEND] as Boolean
            } else null
        }

    }
}
