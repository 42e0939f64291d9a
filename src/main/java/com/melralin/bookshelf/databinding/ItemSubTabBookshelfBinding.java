/*
 * Gives typed access to the sub-tab item layout: the selected-tab indicator image and the label
 * text view. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * the item_sub_tab_bookshelf layout. The overloads without a component pass DataBindingUtil's
 * default component. No bindable variable is declared, so the class only exposes views.
 */
package com.melralin.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.bookshelf.R;
import com.melralin.common.ui.common.view.SilapakonTextView;

@SuppressWarnings("unused")
public abstract class ItemSubTabBookshelfBinding extends ViewDataBinding {

    /**
     * Indicator image for the selected tab, found by its view id.
     */
    @NonNull
    public final AppCompatImageView imageTabSelected;
    /**
     * Label view, found by the platform android.R.id.text1 id.
     */
    @NonNull
    public final SilapakonTextView text1;
    /**
     * _localFieldCount goes unchanged to the base; the subclass passes 0.
     */
    protected ItemSubTabBookshelfBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,AppCompatImageView imageTabSelected,SilapakonTextView text1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageTabSelected = imageTabSelected;
        this.text1 = text1;
    }

    /**
     * With attachToParent true the view is added to parent; otherwise parent only supplies layout
     * parameters.
     */
    @NonNull
    public static ItemSubTabBookshelfBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater,parent,attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSubTabBookshelfBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<ItemSubTabBookshelfBinding>inflateInternal(
                inflater,
                R.layout.item_sub_tab_bookshelf,
                parent,
                attachToParent,
                component
        );
    }

    /**
     * Inflates with no parent, so the root has no layout parameters until a container adds it.
     */
    @NonNull
    public static ItemSubTabBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSubTabBookshelfBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        return ViewDataBinding.<ItemSubTabBookshelfBinding>inflateInternal(
                inflater,
                R.layout.item_sub_tab_bookshelf,
                null,
                false,
                component
        );
    }

    /**
     * view must be the root of an inflated item_sub_tab_bookshelf layout.
     */
    @NonNull
    public static ItemSubTabBookshelfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSubTabBookshelfBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSubTabBookshelfBinding)bind(component, view, R.layout.item_sub_tab_bookshelf);
    }
}
