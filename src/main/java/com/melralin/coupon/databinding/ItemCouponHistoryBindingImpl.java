/*
 * Concrete binding for the coupon history row, holding the four views it finds. setCouponItem or
 * invalidateAll raises a dirty bit and requests a rebind. executeBindings then copies and clears
 * the bits under the lock, reads type, name and displayName from the item, and writes them to the
 * icon and the two text views. No flag controls visibility here, so every pass writes the same
 * three views.
 */
package com.melralin.coupon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.coupon.BR;

public class ItemCouponHistoryBindingImpl extends ItemCouponHistoryBinding {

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
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView2;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView3;

    public ItemCouponHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 matches the tagged views at indices 0 to 3 that the private constructor casts. An
        // index or type mismatch with the layout throws ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCouponHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3];
        this.mboundView3.setTag(null);
        // The binding is attached to the root first, and the following call schedules the first
        // pass so the views are filled even with no item.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites instead of OR-ing. 0x1 and 0x2 both lead to the same full pass,
                // so a pending new-item bit is not lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than couponItem, so generic callers learn the variable is
        // not defined here.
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
        // The item is stored before the flag so the scheduled pass sees it. A null item clears
        // both texts and passes a null type to setImageCoupon.
        this.mCouponItem = CouponItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.couponItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are registered, since the count passed up is 0, so nothing
        // can trigger this.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock keeps a concurrent
            // setCouponItem from being cleared by this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.common.enums.CouponType couponItemType = null;
        java.lang.String couponItemName = null;
        java.lang.String couponItemDisplayName = null;
        com.melralin.coupon.models.CouponItem couponItem = mCouponItem;

        // Either bit leads here; with no bit set the pass writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                if (couponItem != null) {
                    // read couponItem.type
                    couponItemType = couponItem.getType();
                    // read couponItem.name
                    couponItemName = couponItem.getName();
                    // read couponItem.displayName
                    couponItemDisplayName = couponItem.getDisplayName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // Example: an item with displayName and name set shows displayName in mboundView2
                // and name in mboundView3.
                com.melralin.coupon.views.CouponBinding.setImageCoupon(this.mboundView1, couponItemType);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, couponItemDisplayName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, couponItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): couponItem
        flag 1 (0x2L): null
    flag mapping end*/
}
