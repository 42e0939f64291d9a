/*
 * Declares the typed view fields and the two bindable variables of the drawer account list, plus
 * static factories that inflate or bind layout_list_sns_account_in_drawer. A concrete subclass
 * supplies the setters and the binding logic. The factories return that subclass through
 * ViewDataBinding.inflateInternal or bind, which create the binding registered for the layout id.
 * The protected m-fields are written by those setters and read back by the getters.
 */
package com.melralin.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.domain.entities.user.LinkAccountEntity;
import com.melralin.profile.R;

/**
 * Abstract so that only the generated implementation decides how values reach the views; callers
 * hold this type.
 */
public abstract class LayoutListSnsAccountInDrawerBinding extends ViewDataBinding {
    /**
     * Sign-in buttons from the Facebook and Google login libraries; the subclass fills them from
     * its id-based slots.
     */
    @NonNull
    public final com.facebook.login.widget.LoginButton btnProfileLoginFacebook;
    @NonNull
    public final com.google.android.gms.common.SignInButton btnProfileLoginGoogle;
    /**
     * Per-row views: imgProfileX icons, imgProfileLinkX markers whose visibility follows the link
     * state, and layoutLinkX rows passed to the hidden-row helper.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgProfileApple;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgProfileFacebook;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgProfileGoogle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgProfileLine;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgProfileLinkApple;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgProfileLinkFaceBook;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgProfileLinkGoogle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgProfileLinkLine;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgProfileLinkTwitter;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgProfileTwitter;
    @NonNull
    public final android.widget.RelativeLayout layoutLinkApple;
    @NonNull
    public final android.widget.RelativeLayout layoutLinkFacebook;
    @NonNull
    public final android.widget.RelativeLayout layoutLinkGoogle;
    @NonNull
    public final android.widget.RelativeLayout layoutLinkLine;
    @NonNull
    public final android.widget.RelativeLayout layoutLinkTwitter;
    @Bindable
    protected LinkAccountEntity mLinkAccountData;
    @Bindable
    protected Boolean mHidenIfNotLinked;

    /**
     * Only stores the views the subclass located; _localFieldCount is the number of observable
     * fields the base class tracks.
     */
    protected LayoutListSnsAccountInDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.login.widget.LoginButton btnProfileLoginFacebook
        , com.google.android.gms.common.SignInButton btnProfileLoginGoogle
        , androidx.appcompat.widget.AppCompatImageView imgProfileApple
        , androidx.appcompat.widget.AppCompatImageView imgProfileFacebook
        , androidx.appcompat.widget.AppCompatImageView imgProfileGoogle
        , androidx.appcompat.widget.AppCompatImageView imgProfileLine
        , androidx.appcompat.widget.AppCompatImageView imgProfileLinkApple
        , androidx.appcompat.widget.AppCompatImageView imgProfileLinkFaceBook
        , androidx.appcompat.widget.AppCompatImageView imgProfileLinkGoogle
        , androidx.appcompat.widget.AppCompatImageView imgProfileLinkLine
        , androidx.appcompat.widget.AppCompatImageView imgProfileLinkTwitter
        , androidx.appcompat.widget.AppCompatImageView imgProfileTwitter
        , android.widget.RelativeLayout layoutLinkApple
        , android.widget.RelativeLayout layoutLinkFacebook
        , android.widget.RelativeLayout layoutLinkGoogle
        , android.widget.RelativeLayout layoutLinkLine
        , android.widget.RelativeLayout layoutLinkTwitter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProfileLoginFacebook = btnProfileLoginFacebook;
        this.btnProfileLoginGoogle = btnProfileLoginGoogle;
        this.imgProfileApple = imgProfileApple;
        this.imgProfileFacebook = imgProfileFacebook;
        this.imgProfileGoogle = imgProfileGoogle;
        this.imgProfileLine = imgProfileLine;
        this.imgProfileLinkApple = imgProfileLinkApple;
        this.imgProfileLinkFaceBook = imgProfileLinkFaceBook;
        this.imgProfileLinkGoogle = imgProfileLinkGoogle;
        this.imgProfileLinkLine = imgProfileLinkLine;
        this.imgProfileLinkTwitter = imgProfileLinkTwitter;
        this.imgProfileTwitter = imgProfileTwitter;
        this.layoutLinkApple = layoutLinkApple;
        this.layoutLinkFacebook = layoutLinkFacebook;
        this.layoutLinkGoogle = layoutLinkGoogle;
        this.layoutLinkLine = layoutLinkLine;
        this.layoutLinkTwitter = layoutLinkTwitter;
    }
    /**
     * Implementations store the value, mark it dirty and schedule a rebind. The getter below
     * therefore returns what was stored, which may not be on screen yet.
     */
    public abstract void setLinkAccountData(@Nullable LinkAccountEntity linkAccountData);
    @Nullable
    public LinkAccountEntity getLinkAccountData() {
        return mLinkAccountData;
    }
    /**
     * Accepts null; the implementation treats null as false when binding.
     */
    public abstract void setHidenIfNotLinked(@Nullable Boolean hidenIfNotLinked);
    @Nullable
    public Boolean getHidenIfNotLinked() {
        return mHidenIfNotLinked;
    }
    /**
     * Uses the app-wide default component from DataBindingUtil; with attachToRoot true the
     * inflated view is added to root.
     */
    @NonNull
    public static LayoutListSnsAccountInDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutListSnsAccountInDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id tells inflateInternal which binding class to create for the inflated
        // views.
        return ViewDataBinding.<LayoutListSnsAccountInDrawerBinding>inflateInternal(inflater, R.layout.layout_list_sns_account_in_drawer, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutListSnsAccountInDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutListSnsAccountInDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutListSnsAccountInDrawerBinding>inflateInternal(inflater, R.layout.layout_list_sns_account_in_drawer, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from this layout, instead of inflating a new one.
     */
    @NonNull
    public static LayoutListSnsAccountInDrawerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutListSnsAccountInDrawerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast matches the binding class created for this layout id.
        return (LayoutListSnsAccountInDrawerBinding)bind(component, view, R.layout.layout_list_sns_account_in_drawer);
    }
}
