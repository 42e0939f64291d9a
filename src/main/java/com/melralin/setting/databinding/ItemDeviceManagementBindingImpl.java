/*
 * Binds one device management row to a DeviceManagementViewBinder.ViewBinder and routes one click
 * back to it. setDeviceBinder and invalidateAll set bits in mDirtyFlags under a lock and request a
 * rebind. executeBindings clears the flags, then reads the device's name, type, in-use flag and
 * last-item flag once. It pushes name and type through the viewbinder's adapters and sets three
 * visibilities from the two flags. The click listener is built in the constructor and attached
 * only on an invalidate pass; it reads the current binder when clicked.
 */
package com.melralin.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.setting.BR;
import com.melralin.setting.R;

/**
 * Implementing the listener interface lets the click callback created in the constructor call back
 * into this binding.
 */
public class ItemDeviceManagementBindingImpl extends ItemDeviceManagementBinding implements com.melralin.setting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the right layout and label container are looked up by id, into slots 6 and 7; slots
        // 0–5 come from layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_man_item_right_layout, 6);
        sViewsWithIds.put(R.id.device_man_lables, 7);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView1;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView2;
    @NonNull
    private final android.view.View mboundView5;

    public ItemDeviceManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0–7, as indexed in the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemDeviceManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields: the device is read once per pass and not watched, so
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
        );
        this.deviceManItemName.setTag(null);
        this.deviceManItemType.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melralin.setting.generated.callback.OnClickListener(this, 1);
        // Replaces the initial all-ones flags with 0x2, which sets the click listener and matches
        // the 0x3 mask, so the first pass binds everything.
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
        if (BR.deviceBinder == variableId) {
            setDeviceBinder((com.melralin.setting.viewbinder.DeviceManagementViewBinder.ViewBinder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 re-runs the 0x3 block with the new binder. It does not reattach the click listener,
     * which reads the binder at click time anyway.
     */
    public void setDeviceBinder(@Nullable com.melralin.setting.viewbinder.DeviceManagementViewBinder.ViewBinder DeviceBinder) {
        this.mDeviceBinder = DeviceBinder;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deviceBinder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Device properties are not observed, so they refresh only when a binder is set again or
        // on invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.setting.viewbinder.DeviceManagementViewBinder.ViewBinder deviceBinder = mDeviceBinder;
        com.melralin.setting.viewbinder.DeviceManagementViewBinder.Device deviceBinderDevice = null;
        java.lang.String deviceBinderDeviceDeviceName = null;
        com.melralin.domain.entities.DeviceType deviceBinderDeviceDeviceType = null;
        boolean deviceBinderDeviceIsUsing = false;
        boolean deviceBinderDeviceIsLastItem = false;
        int deviceBinderDeviceIsUsingViewVISIBLEViewINVISIBLE = 0;
        int deviceBinderDeviceIsUsingViewGONEViewVISIBLE = 0;
        int deviceBinderDeviceIsLastItemViewGONEViewVISIBLE = 0;

        // 0x3 = binder set (0x1) | invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


            if (deviceBinder != null) {
                // read deviceBinder.device
                deviceBinderDevice = deviceBinder.getDevice();
            }
            // With a null binder or a null device, name and type stay null and both flags stay
            // false.
            if (deviceBinderDevice != null) {
                // read deviceBinder.device.isUsing
                deviceBinderDeviceIsUsing = deviceBinderDevice.isUsing();
                // read deviceBinder.device.isLastItem
                deviceBinderDeviceIsLastItem = deviceBinderDevice.isLastItem();
                // read deviceBinder.device.deviceName
                deviceBinderDeviceDeviceName = deviceBinderDevice.getDeviceName();
                // read deviceBinder.device.deviceType
                deviceBinderDeviceDeviceType = deviceBinderDevice.getDeviceType();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (deviceBinderDeviceIsUsing) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (deviceBinderDeviceIsLastItem) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read deviceBinder.device.isUsing ? View.VISIBLE : View.INVISIBLE
            deviceBinderDeviceIsUsingViewVISIBLEViewINVISIBLE = ((deviceBinderDeviceIsUsing) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read deviceBinder.device.isUsing ? View.GONE : View.VISIBLE
            deviceBinderDeviceIsUsingViewGONEViewVISIBLE = ((deviceBinderDeviceIsUsing) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read deviceBinder.device.isLastItem ? View.GONE : View.VISIBLE
            deviceBinderDeviceIsLastItemViewGONEViewVISIBLE = ((deviceBinderDeviceIsLastItem) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on an invalidate pass, since the listener does not depend on the
            // binder; a later setDeviceBinder keeps the same listener.
            this.mboundView2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The name and type adapters are called even with null values, so they receive null
            // when no device is bound.
            com.melralin.setting.viewbinder.DeviceManagementViewBinder.Binding.setDeviceName(this.deviceManItemName, deviceBinderDeviceDeviceName);
            com.melralin.setting.viewbinder.DeviceManagementViewBinder.Binding.setDeviceType(this.deviceManItemType, deviceBinderDeviceDeviceType);
            // Example: isUsing true shows view 1 and hides view 2 with GONE. isUsing false makes
            // view 1 INVISIBLE, keeping its space, and shows view 2, the clickable one.
            this.mboundView1.setVisibility(deviceBinderDeviceIsUsingViewVISIBLEViewINVISIBLE);
            this.mboundView2.setVisibility(deviceBinderDeviceIsUsingViewGONEViewVISIBLE);
            // The last row hides view 5 (GONE); any other row, or no device, shows it.
            this.mboundView5.setVisibility(deviceBinderDeviceIsLastItemViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melralin.setting.viewbinder.DeviceManagementViewBinder.ViewBinder deviceBinder = mDeviceBinder;
        // deviceBinder != null
        boolean deviceBinderJavaLangObjectNull = false;


        // The binder field is copied to a local first, so a concurrent setDeviceBinder cannot null
        // it between the check and the call.
        deviceBinderJavaLangObjectNull = (deviceBinder) != (null);
        if (deviceBinderJavaLangObjectNull) {


            // sourceId is not checked, since mCallback1 is the only listener routed here; with no
            // binder the click does nothing.
            deviceBinder.onItemClick();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Created once per binding and never replaced.
     */
    private final android.view.View.OnClickListener mCallback1;
}
