/*
 * Data binding adapters for the coupon screens: they feed coupon lists into a MultiTypeAdapter,
 * choose icons, fonts and colors, and lock or unlock list scrolling by item count. The list
 * adapter reads and writes the static CouponListViewModel.lastCouponList and refreshAll, so those
 * values decide whether a new list replaces the rows or only patches rows already shown. The size
 * adapters call AppBarExpandable to open the app bar when a list is empty.
 */
package com.melralin.coupon.views

import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralin.common.enums.CouponType
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.coupon.R
import com.melralin.coupon.models.CouponItem
import com.melralin.coupon.views.tabs.couponList.CouponListViewModel
import com.drakeet.multitype.MultiTypeAdapter

object CouponBinding {

    @BindingAdapter("itemCoupons")
    @JvmStatic
    fun RecyclerView.setItemCoupons(couponItems: List<CouponItem>?) {
        // A null list leaves the current rows as they are, and the cast throws if the RecyclerView
        // has no MultiTypeAdapter.
        couponItems?.let {
            (adapter as MultiTypeAdapter).let { adapter ->
                when {
                    // The whole list is replaced when there is no saved list or a refresh was
                    // requested, and the view then jumps back to the top.
                    CouponListViewModel.lastCouponList.isNullOrEmpty() || CouponListViewModel.refreshAll -> {
                        adapter.notifyWithDiffUtil(it)
                        scrollToPosition(0)

                        // Clearing the flag makes the next call patch rows in place unless
                        // refreshAll is set again.
                        CouponListViewModel.refreshAll = false
                    }
                    else -> {
                        // Update only the changed items in place instead of reloading the whole list
                        val lastCoupon = CouponListViewModel.lastCouponList
                        // Saved items are matched to new items by id, so rows are patched but
                        // never added or removed. For example, if hasGot changes for the item at
                        // saved index 2, the new value is copied onto the saved object and row 2
                        // is redrawn.
                        lastCoupon!!.forEach { lcl ->
                            couponItems.forEach { ci ->
                                if (ci.id == lcl.id) {
                                    // Only these four fields are compared and copied, so a change
                                    // to any other field leaves the row unchanged.
                                    var isUpdate = false
                                    if (lcl.hasCount != ci.hasCount) {
                                        lcl.hasCount = ci.hasCount
                                        isUpdate = true
                                    }

                                    if (lcl.countString != ci.countString) {
                                        lcl.countString = ci.countString
                                        isUpdate = true
                                    }

                                    if (lcl.hasGot != ci.hasGot) {
                                        lcl.hasGot = ci.hasGot
                                        isUpdate = true
                                    }

                                    if (lcl.showEmpty != ci.showEmpty) {
                                        lcl.showEmpty = ci.showEmpty
                                        isUpdate = true
                                    }

                                    if (isUpdate) {
                                        // The position comes from lastCouponList, so it hits the
                                        // right row only while the adapter shows that list in the
                                        // same order.
                                        adapter.notifyItemChanged(lastCoupon.indexOf(lcl))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @BindingAdapter("itemCouponsOld")
    @JvmStatic
    fun RecyclerView.setItemCouponsOld(couponItems: List<CouponItem>?) {
        (adapter as MultiTypeAdapter).items = couponItems.defaultEmpty()
        // Every row is redrawn with no diff and no change to the scroll position.
        adapter?.notifyDataSetChanged()
    }

    @BindingAdapter("imageCoupon")
    @JvmStatic
    fun AppCompatImageView.setImageCoupon(couponType: CouponType?) {
        // A null or unmapped type leaves the previous drawable, which a recycled view still shows.
        couponType?.let {
            when (couponType) {
                CouponType.COIN -> setImageResource(R.drawable.ic_coupon_coin)
                CouponType.FREE_COIN -> setImageResource(R.drawable.ic_coupon_free_coin)
                CouponType.REWARD_COIN -> setImageResource(R.drawable.ic_coupon_reward_coin)
                CouponType.DISCOUNT_COIN -> setImageResource(R.drawable.ic_coupon_discount_coin)
                CouponType.GACHA -> setImageResource(R.drawable.ic_coupon_gacha)
                else -> {
                }
            }
        }
    }

    @BindingAdapter("isSortCoupon")
    @JvmStatic
    fun TextView.setSortCouponSelection(isSelected: Boolean) {
        // Selected state, font and text color all follow the same flag.
        this.isSelected = isSelected

        typeface = ResourcesCompat.getFont(
                context,
                if (isSelected) R.font.silapakorn_bold else R.font.silapakorn
        )

        setTextColor(ContextCompat.getColor(context, if (isSelected) R.color.c_4a4a4a else R.color.c_999999))
    }

    @BindingAdapter("countCoupon")
    @JvmStatic
    fun TextView.setCountCoupon(count: Int) {
        text = context.getString(R.string.coupon_filter_count, count.toString())
    }

    @BindingAdapter("couponSize", "appBarExpandable", "screenHeight")
    @JvmStatic
    fun RecyclerView.setItemCoupons(couponSize: Int, appBarExpandable: AppBarExpandable, screenHeight: Float) {
        context?.let {
            // Nothing happens until a positive screen height is bound.
            if (screenHeight > 0) {
                val hasItem = couponSize > 0
                if (!hasItem) appBarExpandable.setAppBarExpand()
                // The layout manager is replaced only when none is set or when its scroll ability
                // differs from hasItem. For example, going from 0 to 5 coupons swaps in a
                // scrollable manager, while going from 5 to 8 keeps the current one.
                if (layoutManager?.canScrollVertically() != hasItem) {
                    layoutManager = object : LinearLayoutManager(context) {
                        override fun canScrollVertically(): Boolean = hasItem
                    }
                }
            }
        }
    }

    @BindingAdapter("couponSizeHistory", "appBarExpandableHistory", "screenHeightHistory")
    @JvmStatic
    fun RecyclerView.setItemCouponHistories(
            couponSizeHistory: Int,
            appBarExpandableHistory: AppBarExpandable,
            screenHeightHistory: Float) {

        context?.let {
            if (screenHeightHistory > 0) {
                val hasItem = couponSizeHistory > 0
                if (!hasItem) appBarExpandableHistory.setAppBarExpand()
                // Unlike the list version, this replaces the layout manager on every call.
                layoutManager = object : LinearLayoutManager(context) {
                    override fun canScrollVertically(): Boolean = hasItem
                }
            }
        }
    }

    /**
     * The host implements this to open the app bar when a list is empty.
     */
    interface AppBarExpandable {
        fun setAppBarExpand()
    }
}
