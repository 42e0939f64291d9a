/*
 * Holds typed references to the views of the fragment_profle_link_account layout and a bindable
 * slot for a ProfileDetailInfoViewModel. Its static factories either inflate that layout or attach
 * to a view that is already inflated. Each factory without a component argument forwards to its
 * counterpart with DataBindingUtil's default component, and those go through ViewDataBinding,
 * which returns the concrete subclass that implements setViewModel.
 */
package com.melralin.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melralin.profile.R;

public abstract class FragmentProfleLinkAccountBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnProfileDetailInfoBack;
    @NonNull
    public final android.widget.LinearLayout layoutGuestInfo;
    /**
     * An included layout, so its views and variables are reached through this nested binding
     * rather than as plain views.
     */
    @NonNull
    public final com.melralin.profile.databinding.LayoutListSnsAccountBinding layoutSNSAccount;
    @NonNull
    public final androidx.cardview.widget.CardView mRootLayoutLinkAccount;
    @NonNull
    public final android.widget.RelativeLayout progressLayout;
    @NonNull
    public final com.melralin.common.ui.common.view.SilapakonTextView txtLinkAccountInfoFooter;
    @NonNull
    public final com.melralin.common.ui.common.view.SilapakonTextViewBold txtProfileChangeAccount;
    @NonNull
    public final com.melralin.common.ui.common.view.SilapakonTextViewBold txtProfileDeleteAccount;
    /**
     * Protected so the concrete subclass can assign it in setViewModel; getViewModel returns
     * whatever was last assigned, or null before any assignment.
     */
    @Bindable
    protected com.melralin.profile.viewmodel.ProfileDetailInfoViewModel mViewModel;
    protected FragmentProfleLinkAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView btnProfileDetailInfoBack
        , android.widget.LinearLayout layoutGuestInfo
        , com.melralin.profile.databinding.LayoutListSnsAccountBinding layoutSNSAccount
        , androidx.cardview.widget.CardView mRootLayoutLinkAccount
        , android.widget.RelativeLayout progressLayout
        , com.melralin.common.ui.common.view.SilapakonTextView txtLinkAccountInfoFooter
        , com.melralin.common.ui.common.view.SilapakonTextViewBold txtProfileChangeAccount
        , com.melralin.common.ui.common.view.SilapakonTextViewBold txtProfileDeleteAccount
    ) {
        // _localFieldCount tells the base class how many observable slots the subclass tracks; the
        // view arguments are only stored here.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProfileDetailInfoBack = btnProfileDetailInfoBack;
        this.layoutGuestInfo = layoutGuestInfo;
        this.layoutSNSAccount = layoutSNSAccount;
        this.mRootLayoutLinkAccount = mRootLayoutLinkAccount;
        this.progressLayout = progressLayout;
        this.txtLinkAccountInfoFooter = txtLinkAccountInfoFooter;
        this.txtProfileChangeAccount = txtProfileChangeAccount;
        this.txtProfileDeleteAccount = txtProfileDeleteAccount;
    }
    /**
     * Abstract so the concrete binding decides how a new model triggers a rebind; the parameter
     * may be null.
     */
    public abstract void setViewModel(@Nullable com.melralin.profile.viewmodel.ProfileDetailInfoViewModel viewModel);
    @Nullable
    public com.melralin.profile.viewmodel.ProfileDetailInfoViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentProfleLinkAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfleLinkAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // inflateInternal inflates by layout id and returns the binding created for that layout,
        // typed as this class.
        return androidx.databinding.ViewDataBinding.<FragmentProfleLinkAccountBinding>inflateInternal(inflater, R.layout.fragment_profle_link_account, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentProfleLinkAccountBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfleLinkAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Passes a null parent and false, so the inflated view is detached and gets no parent
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<FragmentProfleLinkAccountBinding>inflateInternal(inflater, R.layout.fragment_profle_link_account, null, false, component);
    }
    @NonNull
    public static FragmentProfleLinkAccountBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfleLinkAccountBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast assumes the view was inflated from fragment_profle_link_account; a view from
        // another layout does not yield this binding type.
        return (FragmentProfleLinkAccountBinding)bind(component, view, R.layout.fragment_profle_link_account);
    }
}
