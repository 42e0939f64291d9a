/*
 * Holds the views of the fragment_profile_drawer layout as public final fields, including a nested
 * binding for the linked-account layout, plus a bindable ProfileDrawerViewModel slot. The
 * constructor only stores the views a concrete subclass passes in, and that subclass also
 * implements setProfileDrawerViewModel. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that already exists. The overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.melralin.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonButton;
import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.profile.R;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Abstract, so instances come from inflate or bind, which cast the result of the data binding
 * lookup to this type.
 */
public abstract class FragmentProfileDrawerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imgProfileRechargeNotice;
    /**
     * Typed as a binding rather than a view, so the linked-account layout's own views are reached
     * through this object's fields.
     */
    @NonNull
    public final LayoutListSnsAccountInDrawerBinding layoutLinkAccount;
    @NonNull
    public final LinearLayout linearAccountLinked;
    @NonNull
    public final LinearLayout linearProfileCoupon;
    @NonNull
    public final LinearLayout linearProfileFAQ;
    @NonNull
    public final LinearLayout linearProfileGift;
    @NonNull
    public final LinearLayout linearProfileNotice;
    @NonNull
    public final LinearLayout linearProfileRecharge;
    @NonNull
    public final LinearLayout linearProfileSetting;
    @NonNull
    public final AppCompatImageView linkedArrowBlack;
    @NonNull
    public final AppCompatImageView linkedArrowWhite;
    @NonNull
    public final AppCompatImageView linkedDrawableBlack;
    @NonNull
    public final AppCompatImageView linkedDrawableWhite;
    @NonNull
    public final SilapakonTextView linkedHintTextView;
    @NonNull
    public final LinearLayout llAvatar;
    @NonNull
    public final View mViewDividerBeetWeenGiftCoupon;
    @NonNull
    public final View mViewDividerOnTopOfGift;
    @NonNull
    public final CircularImageView profileAvatar;
    @NonNull
    public final SilapakonButton profileChargeCoin;
    @NonNull
    public final SilapakonButton profileHistoryCoin;
    @NonNull
    public final LinearLayout profileRewardCoin;
    @NonNull
    public final ProgressBar progressProfileRecharge;
    @NonNull
    public final ImageView speedUpIcon;
    @NonNull
    public final SilapakonTextView txtDrawerPrivacy;
    @NonNull
    public final SilapakonTextView txtDrawerTerms;
    @NonNull
    public final SilapakonTextView txtDrawerVersion;
    @NonNull
    public final SilapakonTextViewBold txtGuestChangeAccount;
    @NonNull
    public final SilapakonTextViewBold txtProfileEdit;
    @NonNull
    public final SilapakonTextViewBold txtProfileRechargeAmount;
    @NonNull
    public final SilapakonTextView txtSectionLinked;
    @NonNull
    public final SilapakonTextView txtUserRechargeContent;
    @NonNull
    public final View viewFixCutOffSystemBar;
    /**
     * Read by getProfileDrawerViewModel; it is written only by subclass code, so it is null until
     * setProfileDrawerViewModel runs.
     */
    @Bindable
    protected com.melralin.profile.viewmodel.ProfileDrawerViewModel mProfileDrawerViewModel;

    protected FragmentProfileDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView imgProfileRechargeNotice, LayoutListSnsAccountInDrawerBinding layoutLinkAccount,
        LinearLayout linearAccountLinked, LinearLayout linearProfileCoupon, LinearLayout linearProfileFAQ,
        LinearLayout linearProfileGift, LinearLayout linearProfileNotice, LinearLayout linearProfileRecharge,
        LinearLayout linearProfileSetting, AppCompatImageView linkedArrowBlack, AppCompatImageView linkedArrowWhite,
        AppCompatImageView linkedDrawableBlack, AppCompatImageView linkedDrawableWhite,
        SilapakonTextView linkedHintTextView, LinearLayout llAvatar, View mViewDividerBeetWeenGiftCoupon,
        View mViewDividerOnTopOfGift, CircularImageView profileAvatar, SilapakonButton profileChargeCoin,
        SilapakonButton profileHistoryCoin, LinearLayout profileRewardCoin, ProgressBar progressProfileRecharge,
        ImageView speedUpIcon, SilapakonTextView txtDrawerPrivacy, SilapakonTextView txtDrawerTerms,
        SilapakonTextView txtDrawerVersion, SilapakonTextViewBold txtGuestChangeAccount,
        SilapakonTextViewBold txtProfileEdit, SilapakonTextViewBold txtProfileRechargeAmount,
        SilapakonTextView txtSectionLinked, SilapakonTextView txtUserRechargeContent, View viewFixCutOffSystemBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgProfileRechargeNotice = imgProfileRechargeNotice;
        this.layoutLinkAccount = layoutLinkAccount;
        this.linearAccountLinked = linearAccountLinked;
        this.linearProfileCoupon = linearProfileCoupon;
        this.linearProfileFAQ = linearProfileFAQ;
        this.linearProfileGift = linearProfileGift;
        this.linearProfileNotice = linearProfileNotice;
        this.linearProfileRecharge = linearProfileRecharge;
        this.linearProfileSetting = linearProfileSetting;
        this.linkedArrowBlack = linkedArrowBlack;
        this.linkedArrowWhite = linkedArrowWhite;
        this.linkedDrawableBlack = linkedDrawableBlack;
        this.linkedDrawableWhite = linkedDrawableWhite;
        this.linkedHintTextView = linkedHintTextView;
        this.llAvatar = llAvatar;
        this.mViewDividerBeetWeenGiftCoupon = mViewDividerBeetWeenGiftCoupon;
        this.mViewDividerOnTopOfGift = mViewDividerOnTopOfGift;
        this.profileAvatar = profileAvatar;
        this.profileChargeCoin = profileChargeCoin;
        this.profileHistoryCoin = profileHistoryCoin;
        this.profileRewardCoin = profileRewardCoin;
        this.progressProfileRecharge = progressProfileRecharge;
        this.speedUpIcon = speedUpIcon;
        this.txtDrawerPrivacy = txtDrawerPrivacy;
        this.txtDrawerTerms = txtDrawerTerms;
        this.txtDrawerVersion = txtDrawerVersion;
        this.txtGuestChangeAccount = txtGuestChangeAccount;
        this.txtProfileEdit = txtProfileEdit;
        this.txtProfileRechargeAmount = txtProfileRechargeAmount;
        this.txtSectionLinked = txtSectionLinked;
        this.txtUserRechargeContent = txtUserRechargeContent;
        this.viewFixCutOffSystemBar = viewFixCutOffSystemBar;
    }

    /**
     * Implementations store the model and schedule a rebind; a null argument is allowed by the
     * annotation.
     */
    public abstract void setProfileDrawerViewModel(@Nullable com.melralin.profile.viewmodel.ProfileDrawerViewModel profileDrawerViewModel);

    @Nullable
    public com.melralin.profile.viewmodel.ProfileDrawerViewModel getProfileDrawerViewModel() {
        return mProfileDrawerViewModel;
    }

    @NonNull
    public static FragmentProfileDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding created for fragment_profile_drawer is
        // not a FragmentProfileDrawerBinding.
        return (FragmentProfileDrawerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_drawer, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentProfileDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, through the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the view is returned detached, and no parent
        // supplies its layout parameters.
        return (FragmentProfileDrawerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_drawer, null, false, component);
    }
    /**
     * Wraps a view that is already inflated, using the default component.
     */
    public static FragmentProfileDrawerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProfileDrawerBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the data binding lookup pick the binding class, and the cast requires
        // that class to extend this one.
        return (FragmentProfileDrawerBinding)bind(component, view, R.layout.fragment_profile_drawer);
    }
}
