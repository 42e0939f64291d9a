/*
 * Hides a divider-like child view of a device list row when the bound DeviceDefault marks the last
 * item, and shows it otherwise. Setting the item or invalidating sets a bit in mDirtyFlags under a
 * lock and requests a rebind. executeBindings then clears the flags and applies the visibility.
 * Nothing in the item is observed, so only a new setDeviceDefault call or invalidateAll changes
 * the view.
 */
package com.melralin.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.setting.BR;

public class ItemDeviceDefaultBindingImpl extends ItemDeviceDefaultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Neither table is needed: the layout has no includes, and both of its views are found
        // through layout tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public ItemDeviceDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout (0) and the child view (1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemDeviceDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always reports no change.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Overwrites the initial all-ones flags with 0x2, which falls inside the 0x3 mask, so the
        // first pass binds the view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.deviceDefault == variableId) {
            setDeviceDefault((com.melralin.setting.viewbinder.DeviceDefaultViewBinder.DeviceDefault) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDeviceDefault(@Nullable com.melralin.setting.viewbinder.DeviceDefaultViewBinder.DeviceDefault DeviceDefault) {
        this.mDeviceDefault = DeviceDefault;
        synchronized (this) {
            // Bit 0x1 marks a new item; both it and the 0x2 invalidate bit lead to the same single
            // binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deviceDefault);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // isLastItem is read once per pass, not observed, so changes to it show only after the
        // item is set again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.setting.viewbinder.DeviceDefaultViewBinder.DeviceDefault deviceDefault = mDeviceDefault;
        boolean deviceDefaultIsLastItem = false;
        int deviceDefaultIsLastItemViewGONEViewVISIBLE = 0;

        // 0x3 = item changed (0x1) | invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


            // read deviceDefault.isLastItem
            deviceDefaultIsLastItem = false;
            // A null item leaves isLastItem false, so the view stays VISIBLE.
            if (deviceDefault != null) {
                // read deviceDefault.isLastItem
                deviceDefaultIsLastItem = deviceDefault.isLastItem();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (deviceDefaultIsLastItem) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read deviceDefault.isLastItem ? View.GONE : View.VISIBLE
            deviceDefaultIsLastItemViewGONEViewVISIBLE = ((deviceDefaultIsLastItem) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: an item with isLastItem true gives GONE, removing the view from layout;
            // false gives VISIBLE.
            this.mboundView1.setVisibility(deviceDefaultIsLastItemViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
