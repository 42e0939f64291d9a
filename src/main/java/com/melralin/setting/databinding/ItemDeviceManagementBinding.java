/*
 * Declares the binding type for the item_device_management row layout. It holds four view
 * references (name, type, right layout and labels) in public final fields, plus one bindable
 * ViewBinder variable whose setter is left to a concrete subclass. The static inflate and bind
 * factories resolve to ViewDataBinding.inflateInternal or bind with that layout id. The
 * non-deprecated overloads pass DataBindingUtil's default component.
 */
package com.melralin.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.setting.R;
import com.melralin.setting.viewbinder.DeviceManagementViewBinder;

public abstract class ItemDeviceManagementBinding extends ViewDataBinding {
    @NonNull
    public final SilapakonTextView deviceManItemName;
    @NonNull
    public final LinearLayout deviceManItemRightLayout;
    @NonNull
    public final SilapakonTextView deviceManItemType;
    @NonNull
    public final LinearLayout deviceManLables;
    /**
     * Holds the row's ViewBinder, read by the subclass during binding and click handling; null
     * until a setter call.
     */
    @Bindable
    protected DeviceManagementViewBinder.ViewBinder mDeviceBinder;

    /**
     * The four views arrive already cast from the subclass's binding array; the base stores them
     * so callers can reach them without lookups.
     */
    protected ItemDeviceManagementBinding(Object _bindingComponent, View _root, int _localFieldCount, SilapakonTextView deviceManItemName, LinearLayout deviceManItemRightLayout, SilapakonTextView deviceManItemType, LinearLayout deviceManLables) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceManItemName = deviceManItemName;
        this.deviceManItemRightLayout = deviceManItemRightLayout;
        this.deviceManItemType = deviceManItemType;
        this.deviceManLables = deviceManLables;
    }

    public abstract void setDeviceBinder(@Nullable DeviceManagementViewBinder.ViewBinder deviceBinder);

    /**
     * May return null before any binder is set or after null is set.
     */
    @Nullable
    public DeviceManagementViewBinder.ViewBinder getDeviceBinder() {
        return mDeviceBinder;
    }

    @NonNull
    public static ItemDeviceManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDeviceManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot, @Nullable Object component) {
        // Inflates item_device_management and returns its binding, attaching to root only when
        // attachToRoot is true.
        return ViewDataBinding.<ItemDeviceManagementBinding>inflateInternal(inflater, R.layout.item_device_management, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDeviceManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDeviceManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return ViewDataBinding.<ItemDeviceManagementBinding>inflateInternal(inflater, R.layout.item_device_management, null, false, component);
    }

    public static ItemDeviceManagementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDeviceManagementBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that the base class associates with this view and layout id.
        return (ItemDeviceManagementBinding) bind(component, view, R.layout.item_device_management);
    }
}
