/*
 * Declares the typed binding holder for the item_gift_list layout. It exposes four child views by
 * their layout ids and one bindable gift-list item, and offers static factories that inflate or
 * bind that layout. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards to its component-taking twin, which calls
 * ViewDataBinding with R.layout.item_gift_list. The concrete subclass supplies the views through
 * the protected constructor and implements setItemGiftList, which stores the item in mItemGiftList
 * for getItemGiftList to return.
 */
package com.melralin.gift_list.databinding;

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
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.gift_list.R;
import com.melralin.gift_list.viewbinder.ItemGiftListViewBinder;

@SuppressWarnings("deprecation")
public abstract class ItemGiftListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearGiftListStatusWatchAd;
    @NonNull
    public final LinearLayout linearItemGiftListPass;
    @NonNull
    public final SilapakonTextView txtGiftListStatus;
    @NonNull
    public final SilapakonTextViewBold txtItemGiftListTitle;
    @Bindable
    protected ItemGiftListViewBinder.ItemGiftList mItemGiftList;

    /**
     * Receives child views that the subclass has already located. _localFieldCount goes to
     * ViewDataBinding as the number of observable fields it tracks, and the subclass passes 0.
     */
    protected ItemGiftListBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
            final LinearLayout linearGiftListStatusWatchAd, final LinearLayout linearItemGiftListPass,
            final SilapakonTextView txtGiftListStatus, final SilapakonTextViewBold txtItemGiftListTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearGiftListStatusWatchAd = linearGiftListStatusWatchAd;
        this.linearItemGiftListPass = linearItemGiftListPass;
        this.txtGiftListStatus = txtGiftListStatus;
        this.txtItemGiftListTitle = txtItemGiftListTitle;
    }

    /**
     * Implementations store the item and schedule a rebind. Passing null makes the next binding
     * pass hand null values to every view setter.
     */
    public abstract void setItemGiftList(@Nullable ItemGiftListViewBinder.ItemGiftList itemGiftList);

    @Nullable
    public ItemGiftListViewBinder.ItemGiftList getItemGiftList() {
        return mItemGiftList;
    }

    @NonNull
    public static ItemGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the process-wide default binding component. With attachToRoot false, root only
        // supplies layout parameters and the inflated view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This variant should be used by rare exceptions to data-binding's
     * expectations.
     * @deprecated runtime API will not be removed, but is deprecated for clarity.
     */
    @Deprecated
    @NonNull
    public static ItemGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_gift_list and returns the binding created for
        // that layout, cast to this type.
        return ViewDataBinding.<ItemGiftListBinding>inflateInternal(inflater, R.layout.item_gift_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGiftListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent container, so the root view gets no layout parameters from
        // one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This variant should be used by rare exceptions to data-binding's
     * expectations.
     * @deprecated runtime API will not be removed, but is deprecated for clarity.
     */
    @Deprecated
    @NonNull
    public static ItemGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemGiftListBinding>inflateInternal(inflater, R.layout.item_gift_list, null, false, component);
    }

    @NonNull
    public static ItemGiftListBinding bind(@NonNull View view) {
        // bind is given the item_gift_list layout id, so view is expected to be the root of that
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This variant should be used by rare exceptions to data-binding's
     * expectations.
     * @deprecated runtime API will not be removed, but is deprecated for clarity.
     */
    @Deprecated
    @NonNull
    public static ItemGiftListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding looked up for item_gift_list being an
        // ItemGiftListBinding.
        return (ItemGiftListBinding)bind(component, view, R.layout.item_gift_list);
    }
}
