/*
 * Binds the offline-mode prompt of the network error dialog: a button and a message text under a
 * RelativeLayout root. inflate builds the view and delegates to bind. bind checks the button first
 * and then the message. It constructs the binding only when both are present, otherwise it throws
 * with the first missing id's resource name.
 */
package com.melralin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.R;
import com.melralin.common.ui.common.view.SilapakonButton;
import com.melralin.common.ui.common.view.SilapakonTextView;

public final class LayoutDialogNetworkErrorGoOfflineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name keeps the spelling of its resource id, btn_go_ofline_mode, so code that renames
   * one must rename both.
   */
  @NonNull
  public final SilapakonButton btnGoOflineMode;

  @NonNull
  public final SilapakonTextView txtGoOfflineMsg;

  private LayoutDialogNetworkErrorGoOfflineBinding(@NonNull RelativeLayout rootView,
      @NonNull SilapakonButton btnGoOflineMode, @NonNull SilapakonTextView txtGoOfflineMsg) {
    this.rootView = rootView;
    this.btnGoOflineMode = btnGoOflineMode;
    this.txtGoOfflineMsg = txtGoOfflineMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogNetworkErrorGoOfflineBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogNetworkErrorGoOfflineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent still supplies layout params matching
    // its type.
    View root = inflater.inflate(R.layout.layout_dialog_network_error_go_offline, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true, or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogNetworkErrorGoOfflineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_go_ofline_mode;
      // A view found under this id but not a SilapakonButton throws ClassCastException instead of
      // breaking out.
      SilapakonButton btnGoOflineMode = ViewBindings.findChildViewById(rootView, id);
      if (btnGoOflineMode == null) {
        break missingId;
      }

      id = R.id.txt_go_offline_msg;
      // Reached only if the button lookup succeeded, so a break from this check always reports
      // txt_go_offline_msg.
      SilapakonTextView txtGoOfflineMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtGoOfflineMsg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LayoutDialogNetworkErrorGoOfflineBinding((RelativeLayout) rootView,
          btnGoOflineMode, txtGoOfflineMsg);
    }
    // Turns the stored int id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
