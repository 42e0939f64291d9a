/*
 * Holds typed references to the action bar layout's root RelativeLayout and its back, share and
 * title views. Both inflate overloads lead to bind, which looks up each child by id in a fixed
 * order and throws on the first one not found.
 */
package com.melralin.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.subscription.R;

public final class ActionBarSubcriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView actionbarBack;

  @NonNull
  public final AppCompatImageView actionbarShare;

  @NonNull
  public final SilapakonTextViewBold actionbarTitle;

  private ActionBarSubcriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView actionbarBack, @NonNull AppCompatImageView actionbarShare,
      @NonNull SilapakonTextViewBold actionbarTitle) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarShare = actionbarShare;
    this.actionbarTitle = actionbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarSubcriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarSubcriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view itself, so the returned root is the layout's own view
    // rather than parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.action_bar_subcription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarSubcriptionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out of this block leaves the id of the view
    // that was missing.
    missingId: {
      id = R.id.actionbar_back;
      AppCompatImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_share;
      AppCompatImageView actionbarShare = ViewBindings.findChildViewById(rootView, id);
      if (actionbarShare == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      SilapakonTextViewBold actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type throws
      // ClassCastException.
      return new ActionBarSubcriptionBinding((RelativeLayout) rootView, actionbarBack,
          actionbarShare, actionbarTitle);
    }
    // Turns the numeric id into its resource name for the message; for example, a missing share
    // view is reported by its actionbar_share entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
