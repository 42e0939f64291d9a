/*
 * Declares the binding type for the item_device_default layout, exposing one bindable
 * DeviceDefault variable through a protected field and getter, with the setter left to a concrete
 * subclass. The static inflate and bind factories all resolve to ViewDataBinding.inflateInternal
 * or bind with that layout id. The non-deprecated overloads supply DataBindingUtil's default
 * component, and the two-argument inflate passes a null parent without attaching.
 */
package com.melralin.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.setting.R;
import com.melralin.setting.viewbinder.DeviceDefaultViewBinder;

public abstract class ItemDeviceDefaultBinding extends ViewDataBinding {
    @Bindable
    protected DeviceDefaultViewBinder.DeviceDefault mDeviceDefault;

    /**
     * The local field count tells the base class how many observable slots the subclass registers.
     */
    protected ItemDeviceDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDeviceDefault(@Nullable DeviceDefaultViewBinder.DeviceDefault deviceDefault);

    public DeviceDefaultViewBinder.DeviceDefault getDeviceDefault() {
        return mDeviceDefault;
    }

    @NonNull
    public static ItemDeviceDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDeviceDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        // Inflates item_device_default and returns its binding, attaching to root only when
        // attachToRoot is true.
        return ViewDataBinding.<ItemDeviceDefaultBinding>inflateInternal(inflater, R.layout.item_device_default, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDeviceDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDeviceDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemDeviceDefaultBinding>inflateInternal(inflater, R.layout.item_device_default, null, false, component);
    }

    public static ItemDeviceDefaultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDeviceDefaultBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that the base class associates with this view and layout id.
        return (ItemDeviceDefaultBinding)bind(component, view, R.layout.item_device_default);
    }
}
