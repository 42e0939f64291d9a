/*
 * Gives the item_filter layout a typed binding entry point: every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.item_filter. The result is cast to this
 * abstract type, while a concrete subclass holds the views and does the rebinding.
 */
package com.melralin.search_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.search_filter.R;
import com.melralin.search_filter.models.FilterItem;

/**
 * Base for the item_filter layout, one choice of the Top 50 filter sheet, holding the nullable
 * item variable. The subclass supplies the setter and the view updates.
 */
public abstract class ItemFilterBinding extends ViewDataBinding {
    /**
     * Stays null until setItem runs; getItem only returns this field and starts no binding work.
     */
    @Bindable
    protected FilterItem mItem;

    /**
     * The local field count sizes the parent's table of observed fields; the item_filter subclass
     * passes 0.
     */
    protected ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable FilterItem item);
    @Nullable
    public FilterItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the library's default component, so any binding adapters registered on it are
        // used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, root, attachToRoot, component);
    }
    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, null, false, component);
    }
    public static ItemFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // The view has to be the root of an inflated item_filter layout for this cast to match.
        return (ItemFilterBinding)bind(component, view, R.layout.item_filter);
    }
}
