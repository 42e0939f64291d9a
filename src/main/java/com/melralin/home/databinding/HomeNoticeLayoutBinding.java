/*
 * Abstract binding type for home_notice_layout. It exposes the event symbol image, the "more"
 * LinearLayout and the bold title view as public fields, and holds the bindable
 * HomeNoticeViewBinder.ViewBinderModel. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Each path resolves
 * R.layout.home_notice_layout through ViewDataBinding and casts the result to this type.
 * setViewBinderModel is left to the subclass, which also decides how a new model triggers
 * rebinding.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.R;

public abstract class HomeNoticeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgHomeItemEventSymbol;
    @NonNull
    public final android.widget.LinearLayout linearHomeItemNoticeMore;
    @NonNull
    public final com.melralin.common.ui.common.view.SilapakonTextViewBold txtTitle;

    @Bindable
    protected com.melralin.home.viewbinder.notice.HomeNoticeViewBinder.ViewBinderModel mViewBinderModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass may register.
     * The three views arrive already located in the inflated tree.
     */
    protected HomeNoticeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView imgHomeItemEventSymbol,
        android.widget.LinearLayout linearHomeItemNoticeMore,
        com.melralin.common.ui.common.view.SilapakonTextViewBold txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgHomeItemEventSymbol = imgHomeItemEventSymbol;
        this.linearHomeItemNoticeMore = linearHomeItemNoticeMore;
        this.txtTitle = txtTitle;
    }

    public abstract void setViewBinderModel(@Nullable com.melralin.home.viewbinder.notice.HomeNoticeViewBinder.ViewBinderModel viewBinderModel);

    @Nullable
    public com.melralin.home.viewbinder.notice.HomeNoticeViewBinder.ViewBinderModel getViewBinderModel() {
        return mViewBinderModel;
    }

    @NonNull
    public static HomeNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HomeNoticeLayoutBinding)ViewDataBinding.<HomeNoticeLayoutBinding>inflateInternal(inflater, R.layout.home_notice_layout, root, attachToRoot, component);
    }

    @NonNull
    public static HomeNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HomeNoticeLayoutBinding)ViewDataBinding.<HomeNoticeLayoutBinding>inflateInternal(inflater, R.layout.home_notice_layout, null, false, component);
    }

    /**
     * Expects a view that was inflated from home_notice_layout, because the binding is resolved by
     * that layout id.
     */
    public static HomeNoticeLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeNoticeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeNoticeLayoutBinding)bind(component, view, R.layout.home_notice_layout);
    }
}
