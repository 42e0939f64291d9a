/*
 * Keeps references to the five views of the maintenance dialog: a positive button, the date,
 * message and title texts, and an icon, all under a RelativeLayout root. inflate produces the view
 * and delegates to bind. bind fetches each child by id in declaration order and fails fast on the
 * first one that is absent. The instance exists only with all five fields filled.
 */
package com.melralin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.R;

public final class LayoutDialogMaintenanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btn_positive is read here as a plain TextView, so any TextView with that id satisfies the
   * lookup.
   */
  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final AppCompatImageView maintenanceIcon;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView titleTextView;

  private LayoutDialogMaintenanceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnPositive, @NonNull TextView dateTextView,
      @NonNull AppCompatImageView maintenanceIcon, @NonNull TextView messageTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.dateTextView = dateTextView;
    this.maintenanceIcon = maintenanceIcon;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. With a non-null parent, the root's layout
    // params are still built for that parent.
    View root = inflater.inflate(R.layout.layout_dialog_maintenance, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogMaintenanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_positive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.maintenanceIcon;
      // The assignment casts the found view, so a view with this id that is not an
      // AppCompatImageView throws ClassCastException rather than reporting a missing id.
      AppCompatImageView maintenanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceIcon == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the inflated or given root to be a RelativeLayout.
      return new LayoutDialogMaintenanceBinding((RelativeLayout) rootView, btnPositive, dateTextView,
          maintenanceIcon, messageTextView, titleTextView);
    }
    // Only the first missing id in the sequence is reported. For example, with dateTextView
    // absent, titleTextView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
