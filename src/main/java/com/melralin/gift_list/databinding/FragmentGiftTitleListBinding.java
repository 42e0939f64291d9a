package com.melralin.gift_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.gift_list.viewmodel.GiftTitleListViewModel;
import com.melralin.gift_list.R;

@SuppressWarnings("deprecation")
public abstract class FragmentGiftTitleListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imgGiftTitleBack;
    @NonNull
    public final RecyclerView rvGiftTitle;
    @NonNull
    public final SilapakonTextViewBold txtGiftTitleName;

    @Bindable
    protected GiftTitleListViewModel mGiftTitleViewModel;

    protected FragmentGiftTitleListBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
            final AppCompatImageView imgGiftTitleBack,
            final RecyclerView rvGiftTitle,
            final SilapakonTextViewBold txtGiftTitleName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgGiftTitleBack = imgGiftTitleBack;
        this.rvGiftTitle = rvGiftTitle;
        this.txtGiftTitleName = txtGiftTitleName;
    }

    public abstract void setGiftTitleViewModel(@Nullable GiftTitleListViewModel giftTitleViewModel);

    @Nullable
    public GiftTitleListViewModel getGiftTitleViewModel() {
        return mGiftTitleViewModel;
    }

    @NonNull
    public static FragmentGiftTitleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
    public static FragmentGiftTitleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentGiftTitleListBinding>inflateInternal(inflater, R.layout.fragment_gift_title_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGiftTitleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This variant should be used by rare exceptions to data-binding's
     * expectations.
     * @deprecated runtime API will not be removed, but is deprecated for clarity.
     */
    @Deprecated
    @NonNull
    public static FragmentGiftTitleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentGiftTitleListBinding>inflateInternal(inflater, R.layout.fragment_gift_title_list, null, false, component);
    }

    @NonNull
    public static FragmentGiftTitleListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This variant should be used by rare exceptions to data-binding's
     * expectations.
     * @deprecated runtime API will not be removed, but is deprecated for clarity.
     */
    @Deprecated
    @NonNull
    public static FragmentGiftTitleListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentGiftTitleListBinding)bind(component, view, R.layout.fragment_gift_title_list);
    }
}
