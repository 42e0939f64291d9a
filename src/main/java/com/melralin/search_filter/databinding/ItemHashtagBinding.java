/*
 * Abstract binding for the hashtag list item layout, holding one bindable HashTagItem variable.
 * Its static inflate and bind methods resolve the layout R.layout.item_hashtag and return the
 * concrete binding, while subclasses implement setHashtagItem to push the item into the views.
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
import com.melralin.search_filter.models.HashTagItem;

public abstract class ItemHashtagBinding extends ViewDataBinding {
    @Bindable
    protected HashTagItem mHashtagItem;

    /**
     * The local field count comes from the subclass and tells the base how many observable fields
     * it tracks.
     */
    protected ItemHashtagBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setHashtagItem(@Nullable HashTagItem hashtagItem);
    @Nullable
    public HashTagItem getHashtagItem() {
        return mHashtagItem;
    }

    /**
     * Uses the default component from DataBindingUtil and, with attachToRoot true, adds the
     * inflated view to root.
     */
    @NonNull
    public static ItemHashtagBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHashtagBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_hashtag through data binding, and the cast relies
        // on that layout mapping to this binding type.
        return ((ItemHashtagBinding)inflateInternal(inflater, R.layout.item_hashtag, root, attachToRoot, component));
    }
    /**
     * Inflates without a parent, so layout params from a parent are not applied and the view is
     * not attached.
     */
    @NonNull
    public static ItemHashtagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHashtagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ItemHashtagBinding)inflateInternal(inflater, R.layout.item_hashtag, null, false, component));
    }
    /**
     * Binds an already inflated view; the layout id lets data binding check that the view belongs
     * to item_hashtag before returning a binding.
     */
    public static ItemHashtagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHashtagBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHashtagBinding)bind(component, view, R.layout.item_hashtag);
    }
}
