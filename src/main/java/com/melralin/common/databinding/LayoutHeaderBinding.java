/*
 * Wraps the header layout, a LinearLayout holding a back icon, a title text view and an action
 * icon, as typed non-null references. Either inflate overload inflates the layout without
 * attaching, optionally adds it to the parent, and passes the root to bind. bind finds the three
 * children by id or throws for the first one missing.
 */
package com.melralin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.R;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;

/**
 * A view binding class for the layout&#47;layout_header.xml.
 * It provides direct reference to views in the layout.
 */
public final class LayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.header_action; bind checks it first, so if several ids are absent this is the
   * one reported.
   */
  @NonNull
  public final AppCompatImageView headerAction;

  @NonNull
  public final AppCompatImageView headerBack;

  @NonNull
  public final SilapakonTextViewBold headerTitle;

  private LayoutHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView headerAction, @NonNull AppCompatImageView headerBack,
      @NonNull SilapakonTextViewBold headerTitle) {
    this.rootView = rootView;
    this.headerAction = headerAction;
    this.headerBack = headerBack;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, otherwise the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Breaking out of the labelled block skips the constructor and leaves id at the lookup that
    // failed.
    missingId: {
      id = R.id.header_action;
      AppCompatImageView headerAction = ViewBindings.findChildViewById(rootView, id);
      if (headerAction == null) {
        break missingId;
      }

      id = R.id.header_back;
      AppCompatImageView headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.header_title;
      SilapakonTextViewBold headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new LayoutHeaderBinding((LinearLayout) rootView, headerAction, headerBack,
          headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
