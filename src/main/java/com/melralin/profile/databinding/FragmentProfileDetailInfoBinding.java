/*
 * Declares the profile detail screen's views and one bindable view-model variable, and gives
 * static factories for the binding. The nineteen public final view fields include the avatar and
 * its edit label, the nickname field, the txtProfileGenre spinner, the birthday text and its
 * bottom sheet container, the account change and delete labels, terms, privacy, version, a
 * continue button and a progress layout. The view model sits in a protected field that subclasses
 * set through the abstract setter and that anyone can read through the getter. inflate and bind
 * work like the other bindings in this package, using R.layout.fragment_profile_detail_info and
 * DataBindingUtil's default component when none is given.
 */
package com.melralin.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonButton;
import com.melralin.common.ui.common.view.SilapakonEditText;
import com.melralin.common.ui.common.view.SilapakonMaterialSpinner;
import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.profile.R;
import com.melralin.profile.viewmodel.ProfileDetailInfoViewModel;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class FragmentProfileDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomSheetChooseBirthdayProfileInfo;

  @NonNull
  public final AppCompatImageView btnProfileDetailInfoBack;

  @NonNull
  public final SilapakonButton btnUpdateContinue;

  /**
   * CircularImageView comes from the mikhaellopez circularimageview library, not from this app's
   * common views.
   */
  @NonNull
  public final CircularImageView imgProfileAvatar;

  @NonNull
  public final SilapakonTextView imgProfileAvatarEdit;

  @NonNull
  public final RelativeLayout llTopInfo;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final LinearLayout rltNickNameSetting;

  @NonNull
  public final SilapakonTextViewBold txtProfileBirthDay;

  @NonNull
  public final SilapakonTextView txtProfileBirthDayTitle;

  @NonNull
  public final SilapakonTextViewBold txtProfileChangeAccount;

  @NonNull
  public final SilapakonTextViewBold txtProfileDeleteAccount;

  /**
   * Although its name starts with txt, this is a SilapakonMaterialSpinner, so its selection is
   * read through the spinner's API, not as text.
   */
  @NonNull
  public final SilapakonMaterialSpinner txtProfileGenre;

  @NonNull
  public final SilapakonTextView txtProfileGenreTitle;

  /**
   * A SilapakonEditText, so the user can change this value directly.
   */
  @NonNull
  public final SilapakonEditText txtProfileNickName;

  @NonNull
  public final SilapakonTextView txtProfileNickNameTitle;

  @NonNull
  public final SilapakonTextView txtProfilePrivacy;

  @NonNull
  public final SilapakonTextView txtProfileTerms;

  @NonNull
  public final SilapakonTextView txtProfileVersion;

  @Bindable
  protected ProfileDetailInfoViewModel mProfileDetailInfoViewModel;

  /**
   * The nineteen views arrive in the same order as the field declarations, and a subclass supplies
   * them.
   */
  protected FragmentProfileDetailInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bottomSheetChooseBirthdayProfileInfo,
      AppCompatImageView btnProfileDetailInfoBack, SilapakonButton btnUpdateContinue,
      CircularImageView imgProfileAvatar, SilapakonTextView imgProfileAvatarEdit,
      RelativeLayout llTopInfo, RelativeLayout progressLayout, LinearLayout rltNickNameSetting,
      SilapakonTextViewBold txtProfileBirthDay, SilapakonTextView txtProfileBirthDayTitle,
      SilapakonTextViewBold txtProfileChangeAccount, SilapakonTextViewBold txtProfileDeleteAccount,
      SilapakonMaterialSpinner txtProfileGenre, SilapakonTextView txtProfileGenreTitle,
      SilapakonEditText txtProfileNickName, SilapakonTextView txtProfileNickNameTitle,
      SilapakonTextView txtProfilePrivacy, SilapakonTextView txtProfileTerms,
      SilapakonTextView txtProfileVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetChooseBirthdayProfileInfo = bottomSheetChooseBirthdayProfileInfo;
    this.btnProfileDetailInfoBack = btnProfileDetailInfoBack;
    this.btnUpdateContinue = btnUpdateContinue;
    this.imgProfileAvatar = imgProfileAvatar;
    this.imgProfileAvatarEdit = imgProfileAvatarEdit;
    this.llTopInfo = llTopInfo;
    this.progressLayout = progressLayout;
    this.rltNickNameSetting = rltNickNameSetting;
    this.txtProfileBirthDay = txtProfileBirthDay;
    this.txtProfileBirthDayTitle = txtProfileBirthDayTitle;
    this.txtProfileChangeAccount = txtProfileChangeAccount;
    this.txtProfileDeleteAccount = txtProfileDeleteAccount;
    this.txtProfileGenre = txtProfileGenre;
    this.txtProfileGenreTitle = txtProfileGenreTitle;
    this.txtProfileNickName = txtProfileNickName;
    this.txtProfileNickNameTitle = txtProfileNickNameTitle;
    this.txtProfilePrivacy = txtProfilePrivacy;
    this.txtProfileTerms = txtProfileTerms;
    this.txtProfileVersion = txtProfileVersion;
  }

  /**
   * Each subclass decides how storing the view model leads to a rebind; the base class only
   * declares the contract.
   */
  public abstract void setProfileDetailInfoViewModel(
      @Nullable ProfileDetailInfoViewModel profileDetailInfoViewModel);

  /**
   * Returns the last stored view model, or null if none has been set.
   */
  @Nullable
  public ProfileDetailInfoViewModel getProfileDetailInfoViewModel() {
    return mProfileDetailInfoViewModel;
  }

  @NonNull
  public static FragmentProfileDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated layout is
    // added to it.
    return ViewDataBinding.<FragmentProfileDetailInfoBinding>inflateInternal(inflater, R.layout.fragment_profile_detail_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root to a container.
    return ViewDataBinding.<FragmentProfileDetailInfoBinding>inflateInternal(inflater, R.layout.fragment_profile_detail_info, null, false, component);
  }

  public static FragmentProfileDetailInfoBinding bind(@NonNull View view) {
    // Forwards with the default component to the deprecated overload, whose cast assumes that view
    // is this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileDetailInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProfileDetailInfoBinding)bind(component, view, R.layout.fragment_profile_detail_info);
  }
}
