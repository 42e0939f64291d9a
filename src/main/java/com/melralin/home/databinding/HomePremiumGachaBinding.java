/*
 * Abstract binding type for home_premium_gacha. It exposes eight views as public final fields: the
 * center PremiumGachaView, the title image, the cancel, close, restart and start controls, the
 * restart ConstraintLayout and the times text. It also holds a bindable PremiumGachaViewModel.
 * Callers obtain instances through the static inflate or bind factories. Overloads without a
 * component pass DataBindingUtil's default component, and all of them resolve
 * R.layout.home_premium_gacha through ViewDataBinding and cast the result to this type. Setting
 * the view model is abstract, so the subclass decides how a new model leads to rebinding.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.R;

public abstract class HomePremiumGachaBinding extends ViewDataBinding {
    @NonNull
    public final com.melralin.home.views.PremiumGachaView centerGacha;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView gachaTitleImage;
    @NonNull
    public final com.melralin.common.ui.common.view.SilapakonTextViewBold premiumGachaCancel;
    @NonNull
    public final android.widget.ImageView premiumGachaClose;
    @NonNull
    public final com.melralin.common.ui.common.view.SilapakonTextViewBold premiumGachaRestart;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout premiumGachaRestartParent;
    @NonNull
    public final com.melralin.common.ui.common.view.SilapakonTextViewBold premiumGachaStart;
    @NonNull
    public final com.melralin.common.ui.common.view.SilapakonTextView premiumGachaTimes;

    @Bindable
    protected com.melralin.home.views.PremiumGachaViewModel mPremiumGachaViewModel;

    /**
     * The argument order must match the subclass's casts of its bindings array. For example,
     * centerGacha comes from slot 3 and premiumGachaTimes from slot 9, so reordering either side
     * silently swaps views or fails the casts.
     */
    protected HomePremiumGachaBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.melralin.home.views.PremiumGachaView centerGacha,
        androidx.appcompat.widget.AppCompatImageView gachaTitleImage,
        com.melralin.common.ui.common.view.SilapakonTextViewBold premiumGachaCancel,
        android.widget.ImageView premiumGachaClose,
        com.melralin.common.ui.common.view.SilapakonTextViewBold premiumGachaRestart,
        androidx.constraintlayout.widget.ConstraintLayout premiumGachaRestartParent,
        com.melralin.common.ui.common.view.SilapakonTextViewBold premiumGachaStart,
        com.melralin.common.ui.common.view.SilapakonTextView premiumGachaTimes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerGacha = centerGacha;
        this.gachaTitleImage = gachaTitleImage;
        this.premiumGachaCancel = premiumGachaCancel;
        this.premiumGachaClose = premiumGachaClose;
        this.premiumGachaRestart = premiumGachaRestart;
        this.premiumGachaRestartParent = premiumGachaRestartParent;
        this.premiumGachaStart = premiumGachaStart;
        this.premiumGachaTimes = premiumGachaTimes;
    }

    public abstract void setPremiumGachaViewModel(@Nullable com.melralin.home.views.PremiumGachaViewModel premiumGachaViewModel);

    @Nullable
    public com.melralin.home.views.PremiumGachaViewModel getPremiumGachaViewModel() {
        return mPremiumGachaViewModel;
    }

    @NonNull
    public static HomePremiumGachaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomePremiumGachaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HomePremiumGachaBinding)ViewDataBinding.<HomePremiumGachaBinding>inflateInternal(inflater, R.layout.home_premium_gacha, root, attachToRoot, component);
    }

    @NonNull
    public static HomePremiumGachaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomePremiumGachaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HomePremiumGachaBinding)ViewDataBinding.<HomePremiumGachaBinding>inflateInternal(inflater, R.layout.home_premium_gacha, null, false, component);
    }

    /**
     * Expects a view that was inflated from home_premium_gacha, because the binding is resolved by
     * that layout id.
     */
    public static HomePremiumGachaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomePremiumGachaBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomePremiumGachaBinding)bind(component, view, R.layout.home_premium_gacha);
    }
}
