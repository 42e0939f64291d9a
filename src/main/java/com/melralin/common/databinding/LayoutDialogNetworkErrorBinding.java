/*
 * Binds the network error dialog, whose LinearLayout root holds a single positive button. inflate
 * creates the view and passes it to bind. bind fails with the button's resource name if the button
 * is not found. The button field is then non-null for the life of the instance.
 */
package com.melralin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.R;
import com.melralin.common.ui.common.view.SilapakonButton;

public final class LayoutDialogNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SilapakonButton btnPositive;

  private LayoutDialogNetworkErrorBinding(@NonNull LinearLayout rootView,
      @NonNull SilapakonButton btnPositive) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no effect until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching manually below lets a non-null parent supply the root's layout
    // params without attaching twice.
    View root = inflater.inflate(R.layout.layout_dialog_network_error, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogNetworkErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_positive;
      // A view with this id that is not a SilapakonButton throws ClassCastException at this
      // assignment.
      SilapakonButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // Unlike the RelativeLayout-rooted dialogs, this root must be a LinearLayout for the cast to
      // succeed.
      return new LayoutDialogNetworkErrorBinding((LinearLayout) rootView, btnPositive);
    }
    // With one lookup, a break here always means btn_positive was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
