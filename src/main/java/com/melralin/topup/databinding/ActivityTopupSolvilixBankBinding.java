/*
 * Binds the activity_topup_solvilix_bank layout: a back control, two titles, four bank layouts,
 * four check boxes, a charge control, a progressBar container and two plain views. inflate builds
 * the view tree and passes its root to bind. bind resolves all sixteen children before the private
 * constructor stores them, so a binding never exists with a field unset.
 */
package com.melralin.topup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.topup.R;

/**
 * View binding for activity_topup_solvilix_bank. It holds the RelativeLayout root and sixteen
 * required children. Field names come from the layout ids in camel case, such as back_btn to
 * backBtn and title_1 to title1. Renaming an id in the layout renames the field here.
 */
public final class ActivityTopupSolvilixBankBinding implements ViewBinding {
  /**
   * Exposed through getRoot; its type comes from the cast in bind, so the layout root must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The back control is a RelativeLayout, not a button widget; its id back_btn is one of three
   * snake_case ids, along with buy_type_title and title_1.
   */
  @NonNull
  public final RelativeLayout backBtn;

  /**
   * The four CheckBox fields pair only by name with the four bank RelativeLayout fields. Nothing
   * in this class links a box to its layout.
   */
  @NonNull
  public final CheckBox bangkokCheckBox;

  @NonNull
  public final RelativeLayout bankBangkokLayout;

  @NonNull
  public final RelativeLayout bankKrungsiLayout;

  @NonNull
  public final RelativeLayout bankKrungthaiLayout;

  @NonNull
  public final RelativeLayout bankScbLayout;

  @NonNull
  public final SilapakonTextViewBold buyTypeTitle;

  /**
   * The charge control is the same bold text view class as the titles, not a Button widget.
   */
  @NonNull
  public final SilapakonTextViewBold chargeCoinBtn;

  @NonNull
  public final CheckBox krungsiCheckBox;

  @NonNull
  public final CheckBox krungthaiCheckBox;

  /**
   * A RelativeLayout despite its name, so ProgressBar methods are not available on this field.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final CheckBox scbCheckbox;

  /**
   * R.id.title is a RelativeLayout in this layout but a text view in activity_topup_web. Ids are
   * shared across layouts, while each field's type comes from the one layout it binds.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final SilapakonTextViewBold title1;

  /**
   * view1 and view2 are plain Views with no more specific type; bind only checks that they exist.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Besides the root, the parameters include seven RelativeLayouts, four CheckBoxes and three text
   * views. Swapping two arguments of the same type in bind would still compile and would attach
   * the wrong view to a field.
   */
  private ActivityTopupSolvilixBankBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backBtn, @NonNull CheckBox bangkokCheckBox,
      @NonNull RelativeLayout bankBangkokLayout, @NonNull RelativeLayout bankKrungsiLayout,
      @NonNull RelativeLayout bankKrungthaiLayout, @NonNull RelativeLayout bankScbLayout,
      @NonNull SilapakonTextViewBold buyTypeTitle, @NonNull SilapakonTextViewBold chargeCoinBtn,
      @NonNull CheckBox krungsiCheckBox, @NonNull CheckBox krungthaiCheckBox,
      @NonNull RelativeLayout progressBar, @NonNull CheckBox scbCheckbox,
      @NonNull RelativeLayout title, @NonNull SilapakonTextViewBold title1, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bangkokCheckBox = bangkokCheckBox;
    this.bankBangkokLayout = bankBangkokLayout;
    this.bankKrungsiLayout = bankKrungsiLayout;
    this.bankKrungthaiLayout = bankKrungthaiLayout;
    this.bankScbLayout = bankScbLayout;
    this.buyTypeTitle = buyTypeTitle;
    this.chargeCoinBtn = chargeCoinBtn;
    this.krungsiCheckBox = krungsiCheckBox;
    this.krungthaiCheckBox = krungthaiCheckBox;
    this.progressBar = progressBar;
    this.scbCheckbox = scbCheckbox;
    this.title = title;
    this.title1 = title1;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopupSolvilixBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopupSolvilixBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching with addView after inflating keeps bind working on the new root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_topup_solvilix_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopupSolvilixBankBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in id name order, back_btn first and view2 last. If two children are absent,
      // the earlier one is reported.
      id = R.id.back_btn;
      RelativeLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bangkokCheckBox;
      CheckBox bangkokCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (bangkokCheckBox == null) {
        break missingId;
      }

      id = R.id.bankBangkokLayout;
      RelativeLayout bankBangkokLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankBangkokLayout == null) {
        break missingId;
      }

      id = R.id.bankKrungsiLayout;
      RelativeLayout bankKrungsiLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankKrungsiLayout == null) {
        break missingId;
      }

      id = R.id.bankKrungthaiLayout;
      RelativeLayout bankKrungthaiLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankKrungthaiLayout == null) {
        break missingId;
      }

      id = R.id.bankScbLayout;
      RelativeLayout bankScbLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankScbLayout == null) {
        break missingId;
      }

      id = R.id.buy_type_title;
      SilapakonTextViewBold buyTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyTypeTitle == null) {
        break missingId;
      }

      id = R.id.chargeCoinBtn;
      SilapakonTextViewBold chargeCoinBtn = ViewBindings.findChildViewById(rootView, id);
      if (chargeCoinBtn == null) {
        break missingId;
      }

      id = R.id.krungsiCheckBox;
      CheckBox krungsiCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (krungsiCheckBox == null) {
        break missingId;
      }

      id = R.id.krungthaiCheckBox;
      CheckBox krungthaiCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (krungthaiCheckBox == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scbCheckbox;
      CheckBox scbCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (scbCheckbox == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_1;
      SilapakonTextViewBold title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly, since neighbouring
      // parameters often share a type.
      return new ActivityTopupSolvilixBankBinding((RelativeLayout) rootView, backBtn, bangkokCheckBox,
          bankBangkokLayout, bankKrungsiLayout, bankKrungthaiLayout, bankScbLayout, buyTypeTitle,
          chargeCoinBtn, krungsiCheckBox, krungthaiCheckBox, progressBar, scbCheckbox, title,
          title1, view1, view2);
    }
    // Example: a layout that lacks only view2 passes fifteen checks, leaves the block at the
    // sixteenth and reports the resource name of view2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
