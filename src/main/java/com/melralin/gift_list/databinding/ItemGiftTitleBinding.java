package com.melralin.gift_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.gift_list.R;
import com.melralin.gift_list.viewbinder.ItemGiftTitleViewBinder;

@SuppressWarnings("deprecation")
public abstract class ItemGiftTitleBinding extends ViewDataBinding {
    /**
     * Change this field only through setGiftTitleViewBinder, so the dirty flag and rebind stay in
     * step.
     */
    @Bindable
    protected ItemGiftTitleViewBinder.ViewBinder mGiftTitleViewBinder;

    /**
     * This constructor passes no views, because the base type has no view fields to fill.
     */
    protected ItemGiftTitleBinding(final Object _bindingComponent, final View _root, final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setGiftTitleViewBinder(@Nullable ItemGiftTitleViewBinder.ViewBinder giftTitleViewBinder);

    @Nullable
    public ItemGiftTitleViewBinder.ViewBinder getGiftTitleViewBinder() {
        return mGiftTitleViewBinder;
    }

    @NonNull
    public static ItemGiftTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This variant should be used by rare exceptions to data-binding's
     * expectations.
     * @deprecated runtime API will not be removed, but is deprecated for clarity.
     */
    @Deprecated
    @NonNull
    public static ItemGiftTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The view is always inflated from item_gift_title, so the result can be cast to this
        // binding type.
        return ViewDataBinding.<ItemGiftTitleBinding>inflateInternal(inflater, R.layout.item_gift_title, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGiftTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This variant should be used by rare exceptions to data-binding's
     * expectations.
     * @deprecated runtime API will not be removed, but is deprecated for clarity.
     */
    @Deprecated
    @NonNull
    public static ItemGiftTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false leave the view unattached. The caller adds it to a parent.
        return ViewDataBinding.<ItemGiftTitleBinding>inflateInternal(inflater, R.layout.item_gift_title, null, false, component);
    }

    @NonNull
    public static ItemGiftTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This variant should be used by rare exceptions to data-binding's
     * expectations.
     * @deprecated runtime API will not be removed, but is deprecated for clarity.
     */
    @Deprecated
    @NonNull
    public static ItemGiftTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from the item_gift_title layout, or the cast fails.
        return (ItemGiftTitleBinding)bind(component, view, R.layout.item_gift_title);
    }
}
