/*
 * Binds one coupon list row to a CouponItem. setCouponItem stores the item and raises bit 0x1,
 * invalidateAll raises bit 0x2, and both then request a rebind that later runs executeBindings.
 * executeBindings copies and clears the bits under the object lock and reads each item property
 * once. It turns showEmpty, hasGot, hasCount and hasCount.count into visibility, text, color and
 * background values for the grab and use buttons, the title rows, the expiry time and the icon.
 * The only state shared between calls is mCouponItem and mDirtyFlags, and every write to the flags
 * is guarded by synchronized(this).
 */
package com.melralin.coupon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.melralin.coupon.BR;
import com.melralin.coupon.R;

public class ItemCouponBindingImpl extends ItemCouponBinding {

    /**
     * Both tables are null, so mapBindings has no included layouts and no extra id-only views to
     * collect.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 gets its image from CouponBinding.setImageCoupon with the item's type.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    /**
     * mboundView11 is shown only when showEmpty is true, and mboundView4 is hidden whenever
     * hasCount.count is true.
     */
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    /**
     * 12 is the size of the array mapBindings fills, indexed 0 to 11, which the private
     * constructor casts into fields.
     */
    public ItemCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered. The casts depend on
        // the layout placing each view type at these indices, and a mismatch throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.melralin.common.ui.common.view.SilapakonButton) bindings[8]
            , (com.melralin.common.ui.common.view.SilapakonButton) bindings[9]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[10]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[5]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[6]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[7]
            );
        // Each bound view's tag is cleared after lookup so it no longer holds the layout's binding
        // marker.
        this.couponItemBtnGrab.setTag(null);
        this.couponItemBtnUse.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.time.setTag(null);
        this.title1.setTag(null);
        this.title11.setTag(null);
        this.title2.setTag(null);
        this.title22.setTag(null);
        this.title3.setTag(null);
        // setRootTag attaches this binding to the root view, and invalidateAll then schedules the
        // first full pass so the views are filled even before an item is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This assigns 0x2 instead of OR-ing it, which replaces a pending 0x1 or the all-ones start
     * value. Either bit leads to the same full pass, so no pending change is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter or invalidateAll until the next executeBindings clears the
     * bits. This binding has no child bindings to consult.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the couponItem id is accepted, and false tells a generic caller the id names no
     * variable here. A value of the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.couponItem == variableId) {
            setCouponItem((com.melralin.coupon.models.CouponItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCouponItem(@Nullable com.melralin.coupon.models.CouponItem CouponItem) {
        // The item is stored before the flag is raised so the pass started by requestRebind reads
        // it. A null item is allowed and binds every view to its empty-item state.
        this.mCouponItem = CouponItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.couponItem);
        super.requestRebind();
    }

    /**
     * With zero local fields no observable is ever registered, so no field change can call for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setCouponItem arriving during this
        // pass raises a fresh bit and gets its own rebind instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String couponItemName = null;
        java.lang.String couponItemExpiredTimeStr = null;
        java.lang.Boolean couponItemHasCountCount = null;
        boolean couponItemHasCount = false;
        android.graphics.drawable.Drawable useButtonDrawable = null;
        int useButtonColor = 0;
        int useButtonTextColor = 0;
        com.melralin.coupon.models.CouponItem couponItem = mCouponItem;
        java.lang.String couponItemDisplayName = null;
        java.lang.Boolean couponItemShowEmpty = null;
        boolean couponItemShowEmpty1 = false;
        java.lang.String couponItemCountString = null;
        boolean couponItemHasCountCount1 = false;
        int couponItemHasCountCountViewGONEViewVISIBLE = 0;
        java.lang.Boolean couponItemHasGot = null;
        boolean couponItemHasGot1 = false;
        com.melralin.common.enums.CouponType couponItemType = null;
        int couponItemHasCountCountViewVISIBLEViewGONE = 0;
        int couponItemHasCountViewVISIBLEViewGONE = 0;
        java.lang.String grabButtonText = null;
        android.graphics.drawable.Drawable grabButtonBackground = null;
        int grabButtonTextColor = 0;
        int couponItemShowEmptyViewINVISIBLEViewVISIBLE = 0;
        int couponItemShowEmptyViewGONEViewVISIBLE = 0;
        int couponItemShowEmptyViewVISIBLEViewGONE = 0;
        int grabButtonVisibility = 0;
        android.graphics.drawable.Drawable useButtonBackground = null;

        // 0x3 covers a new item and a full rebind. These are the only bits the setters raise, so
        // any pass with a pending change enters this block.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local keeps its default: null strings, null boxed flags,
                // hasCount false and a null type.
                if (couponItem != null) {
                    // read couponItem.expiredTimeStr
                    couponItemExpiredTimeStr = couponItem.getExpiredTimeStr();
                    // read couponItem.hasCount.count
                    couponItemHasCountCount = couponItem.getHasCountCount();
                    // read couponItem.hasCount
                    couponItemHasCount = couponItem.getHasCount();
                    // read couponItem.displayName
                    couponItemDisplayName = couponItem.getDisplayName();
                    // read couponItem.showEmpty
                    couponItemShowEmpty = couponItem.getShowEmpty();
                    // read couponItem.countString
                    couponItemCountString = couponItem.getCountString();
                    // read couponItem.hasGot
                    couponItemHasGot = couponItem.getHasGot();
                    // read couponItem.type
                    couponItemType = couponItem.getType();
                    // read couponItem.name
                    couponItemName = couponItem.getName();
                }
            if ((dirtyFlags & 0x10000L) != 0) {
                if (couponItemHasCount) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                if (couponItemHasCount) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                if (couponItemHasCount) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // safeUnbox turns a null Boolean into false, so a missing showEmpty, hasGot or
                // hasCount.count behaves as false.
                couponItemHasCountCount1 = androidx.databinding.ViewDataBinding.safeUnbox(couponItemHasCountCount);
                couponItemShowEmpty1 = androidx.databinding.ViewDataBinding.safeUnbox(couponItemShowEmpty);
                couponItemHasGot1 = androidx.databinding.ViewDataBinding.safeUnbox(couponItemHasGot);
            if ((dirtyFlags & 0x3L) != 0) {
                if (couponItemHasCountCount1) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                }
            }
            // The bits raised below mark which branch values this pass needs. 0x10000 is set when
            // showEmpty is false, and 0x4000000 and 0x10000000 when hasGot is false, so the
            // hasCount-based values further down are computed only in those cases.
            if ((dirtyFlags & 0x3L) != 0) {
                if (couponItemShowEmpty1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (couponItemHasGot1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                }
            }
                // Example: showEmpty true makes the use button INVISIBLE so it keeps its space,
                // hides time with GONE and shows mboundView11. showEmpty false reverses these.
                couponItemHasCountCountViewGONEViewVISIBLE = ((couponItemHasCountCount1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                couponItemHasCountCountViewVISIBLEViewGONE = ((couponItemHasCountCount1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                couponItemShowEmptyViewGONEViewVISIBLE = ((couponItemShowEmpty1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                couponItemShowEmptyViewINVISIBLEViewVISIBLE = ((couponItemShowEmpty1) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                couponItemShowEmptyViewVISIBLEViewGONE = ((couponItemShowEmpty1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // hasGot true picks the grab_coupon_disable text, c_d3 color and gray background
                // for the grab button. hasGot false picks grab_coupon_enable, c_White and red.
                grabButtonText = this.couponItemBtnGrab.getResources().getString(couponItemHasGot1
                    ? R.string.grab_coupon_disable
                    : R.string.grab_coupon_enable);
                grabButtonTextColor = getColorFromResource(this.couponItemBtnGrab, couponItemHasGot1 ? R.color.c_d3 : R.color.c_White);
                grabButtonBackground = AppCompatResources.getDrawable(this.couponItemBtnGrab.getContext(), couponItemHasGot1
                    ? R.drawable.bg_coupon_btn_gray
                    : R.drawable.bg_coupon_btn_red);
        }
        // batch finished
        if ((dirtyFlags & 0x10000L) != 0) {
                // This runs only when showEmpty is false, the only case in which the grab button's
                // visibility reads it.
                couponItemHasCountViewVISIBLEViewGONE = ((couponItemHasCount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x10000000L) != 0) {
                // This runs only when hasGot is false: hasCount true gives the gray background and
                // false gives the red one.
                useButtonDrawable = AppCompatResources.getDrawable(this.couponItemBtnUse.getContext(), couponItemHasCount
                    ? R.drawable.bg_coupon_btn_gray
                    : R.drawable.bg_coupon_btn_red);
        }
        if ((dirtyFlags & 0x4000000L) != 0) {
                // Also computed only for hasGot false: hasCount true gives c_d3 text and false
                // gives c_White.
                useButtonColor = getColorFromResource(this.couponItemBtnUse, couponItemHasCount ? R.color.c_d3 : R.color.c_White);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Example: showEmpty false with hasCount true leaves the grab button VISIBLE.
                // showEmpty true or hasCount false hides it with GONE.
                grabButtonVisibility = ((couponItemShowEmpty1) ? (android.view.View.GONE) : (couponItemHasCountViewVISIBLEViewGONE));
                // When hasGot is true the use button is white on red whatever hasCount is.
                // Otherwise the hasCount-based values computed above apply.
                useButtonTextColor = ((couponItemHasGot1) ? (getColorFromResource(this.couponItemBtnUse, R.color.c_White)) : (useButtonColor));
                useButtonBackground = ((couponItemHasGot1)
                    ? (AppCompatResources.getDrawable(this.couponItemBtnUse.getContext(), R.drawable.bg_coupon_btn_red))
                    : (useButtonDrawable));
        }
        // Every view is rewritten whenever either bit of 0x3 is set; no single property is updated
        // on its own.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.couponItemBtnGrab, grabButtonBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponItemBtnGrab, grabButtonText);
            this.couponItemBtnGrab.setVisibility(grabButtonVisibility);
            this.couponItemBtnGrab.setTextColor(grabButtonTextColor);
            this.couponItemBtnUse.setVisibility(couponItemShowEmptyViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.couponItemBtnUse, useButtonBackground);
            this.couponItemBtnUse.setTextColor(useButtonTextColor);
            // The type is passed even when null, so a null item still reaches setImageCoupon.
            com.melralin.coupon.views.CouponBinding.setImageCoupon(this.mboundView1, couponItemType);
            this.mboundView11.setVisibility(couponItemShowEmptyViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(couponItemHasCountCountViewGONEViewVISIBLE);
            this.time.setVisibility(couponItemShowEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, couponItemExpiredTimeStr);
            // title1, title2 and title3 show only when hasCount.count is true, while mboundView4
            // shows only when it is false, so exactly one of the two groups is visible. title1 and
            // title11 both get displayName, and title2 and title22 both get name.
            com.melralin.common.binding.CommonBinding.setCouponMargin(this.title1, couponItemHasCount);
            this.title1.setVisibility(couponItemHasCountCountViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title1, couponItemDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title11, couponItemDisplayName);
            this.title2.setVisibility(couponItemHasCountCountViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title2, couponItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title22, couponItemName);
            this.title3.setVisibility(couponItemHasCountCountViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title3, couponItemCountString);
        }
    }
    // dirty flag: bit 0x1 marks a new couponItem, bit 0x2 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
