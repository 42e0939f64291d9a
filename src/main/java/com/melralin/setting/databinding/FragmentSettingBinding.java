/*
 * Abstract data-binding type for the fragment_setting screen. It holds the screen's switches,
 * icons, containers, quality label and device list as final fields, all assigned once by the
 * protected constructor, plus a @Bindable SettingViewModel that only the subclass writes. The
 * static inflate and bind entry points resolve R.layout.fragment_setting through ViewDataBinding.
 * The overloads without a component forward DataBindingUtil's default component to the deprecated
 * overloads that take one.
 */
package com.melralin.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.common.ui.common.view.SwitchView;
import com.melralin.setting.R;
import com.melralin.setting.viewmodel.SettingViewModel;

/**
 * Base type for the fragment_setting binding. It exposes the id-bearing views as public fields and
 * holds the SettingViewModel variable.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
    @NonNull
    public final SwitchView benefitSwitch;
    @NonNull
    public final SwitchView chapterSwitch;
    @NonNull
    public final SilapakonTextViewBold imageQualityTv;
    @NonNull
    public final AppCompatImageView imgBell;
    @NonNull
    public final AppCompatImageView imgSettingBack;
    @NonNull
    public final AppCompatImageView layoutHq;
    @NonNull
    public final RelativeLayout progressLayout;
    @NonNull
    public final SwitchView rcRememberSwitch;
    @NonNull
    public final RelativeLayout relativeBack;
    @NonNull
    public final RelativeLayout rltSettingImageQuality;
    @NonNull
    public final RelativeLayout rltSettingNotification;
    @NonNull
    public final RecyclerView rvSettingDevice;
    /**
     * Only the subclass's setSettingViewModel writes this field; the base never assigns it, so it
     * reads null before that call.
     */
    @Bindable
    protected SettingViewModel mSettingViewModel;

    /**
     * The view parameters are sorted by field name. Several share a type (three SwitchViews, four
     * RelativeLayouts, three AppCompatImageViews), so passing two of them in the wrong order would
     * compile and silently wire the wrong views.
     */
    protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchView benefitSwitch, SwitchView chapterSwitch, SilapakonTextViewBold imageQualityTv, AppCompatImageView imgBell, AppCompatImageView imgSettingBack, AppCompatImageView layoutHq, RelativeLayout progressLayout, SwitchView rcRememberSwitch, RelativeLayout relativeBack, RelativeLayout rltSettingImageQuality, RelativeLayout rltSettingNotification, RecyclerView rvSettingDevice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.benefitSwitch = benefitSwitch;
        this.chapterSwitch = chapterSwitch;
        this.imageQualityTv = imageQualityTv;
        this.imgBell = imgBell;
        this.imgSettingBack = imgSettingBack;
        this.layoutHq = layoutHq;
        this.progressLayout = progressLayout;
        this.rcRememberSwitch = rcRememberSwitch;
        this.relativeBack = relativeBack;
        this.rltSettingImageQuality = rltSettingImageQuality;
        this.rltSettingNotification = rltSettingNotification;
        this.rvSettingDevice = rvSettingDevice;
    }

    /**
     * Left abstract so the subclass decides how storing the model schedules an update of the views
     * that use it.
     */
    public abstract void setSettingViewModel(@Nullable SettingViewModel settingViewModel);

    @Nullable
    public SettingViewModel getSettingViewModel() {
        // Returns the last model given to setSettingViewModel, or null if none was set.
        return mSettingViewModel;
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_setting and returns the binding that the
        // data-binding mapper creates for that layout.
        return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, the same as the three-argument overload with null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_setting rather than inflating a new one.
     */
    public static FragmentSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the general type, so the result is narrowed to this
        // layout's binding.
        return (FragmentSettingBinding) bind(component, view, R.layout.fragment_setting);
    }
}
