package com.melralin.gift_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonButtonBold;
import com.melralin.gift_list.R;

@SuppressWarnings("deprecation")
public abstract class DialogFragmentGiftListNoticeBinding extends ViewDataBinding {
    @NonNull
    public final SilapakonButtonBold btnDialogGiftNoticeOk;

    protected DialogFragmentGiftListNoticeBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
            final SilapakonButtonBold btnDialogGiftNoticeOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDialogGiftNoticeOk = btnDialogGiftNoticeOk;
    }

    @NonNull
    public static DialogFragmentGiftListNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
    public static DialogFragmentGiftListNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogFragmentGiftListNoticeBinding>inflateInternal(inflater, R.layout.dialog_fragment_gift_list_notice, root, attachToRoot, component);
    }

    @NonNull
    public static DialogFragmentGiftListNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This variant should be used by rare exceptions to data-binding's
     * expectations.
     * @deprecated runtime API will not be removed, but is deprecated for clarity.
     */
    @Deprecated
    @NonNull
    public static DialogFragmentGiftListNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogFragmentGiftListNoticeBinding>inflateInternal(inflater, R.layout.dialog_fragment_gift_list_notice, null, false, component);
    }

    @NonNull
    public static DialogFragmentGiftListNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This variant should be used by rare exceptions to data-binding's
     * expectations.
     * @deprecated runtime API will not be removed, but is deprecated for clarity.
     */
    @Deprecated
    @NonNull
    public static DialogFragmentGiftListNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogFragmentGiftListNoticeBinding)bind(component, view, R.layout.dialog_fragment_gift_list_notice);
    }
}
