/*
 * Declares the gift-list screen's binding: it holds the five views the layout exposes by id, the
 * bindable GiftListViewModel reference and the static factories. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_gift_list. The data
 * binding library then returns the concrete subclass, FragmentGiftListBindingImpl, which
 * implements setGiftListViewModel and the view updates. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the deprecated component overloads.
 */
package com.melralin.gift_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.gift_list.viewmodel.GiftListViewModel;
import com.melralin.gift_list.R;

/**
 * The non-deprecated factories call the deprecated component overloads, so the warning is
 * suppressed for the whole class.
 */
@SuppressWarnings("deprecation")
public abstract class FragmentGiftListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout giftInfoLayout;
    @NonNull
    public final AppCompatImageView imgGiftListBack;
    @NonNull
    public final AppCompatImageView imgGiftListNotice;
    @NonNull
    public final RecyclerView rvGiftList;
    @NonNull
    public final SilapakonTextViewBold txtGiftListReceiveAll;

    /**
     * Written only by the subclass setter; getGiftListViewModel returns it as is, and it is null
     * until a view model is set.
     */
    @Bindable
    protected GiftListViewModel mGiftListViewModel;

    /**
     * The subclass passes the number of observable fields it tracks as _localFieldCount, along
     * with the views it pulled out of the mapped bindings array.
     */
    protected FragmentGiftListBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
            final LinearLayout giftInfoLayout,
            final AppCompatImageView imgGiftListBack,
            final AppCompatImageView imgGiftListNotice,
            final RecyclerView rvGiftList,
            final SilapakonTextViewBold txtGiftListReceiveAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.giftInfoLayout = giftInfoLayout;
        this.imgGiftListBack = imgGiftListBack;
        this.imgGiftListNotice = imgGiftListNotice;
        this.rvGiftList = rvGiftList;
        this.txtGiftListReceiveAll = txtGiftListReceiveAll;
    }

    public abstract void setGiftListViewModel(@Nullable GiftListViewModel giftListViewModel);

    @Nullable
    public GiftListViewModel getGiftListViewModel() {
        return mGiftListViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller adds the
     * returned root view itself.
     */
    @NonNull
    public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
    public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentGiftListBinding>inflateInternal(inflater, R.layout.fragment_gift_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching the result anywhere.
     */
    @NonNull
    public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This variant should be used by rare exceptions to data-binding's
     * expectations.
     * @deprecated runtime API will not be removed, but is deprecated for clarity.
     */
    @Deprecated
    @NonNull
    public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentGiftListBinding>inflateInternal(inflater, R.layout.fragment_gift_list, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_gift_list instead of inflating a new one.
     */
    @NonNull
    public static FragmentGiftListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This variant should be used by rare exceptions to data-binding's
     * expectations.
     * @deprecated runtime API will not be removed, but is deprecated for clarity.
     */
    @Deprecated
    @NonNull
    public static FragmentGiftListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentGiftListBinding)bind(component, view, R.layout.fragment_gift_list);
    }
}
