/*
 * Wraps the inflated activity_profile_info layout so callers reach its root FrameLayout and two
 * child views through typed fields instead of repeated lookups. Either inflate overload inflates
 * the layout and hands the root to bind. bind finds each required child by id and builds the
 * instance through the private constructor. A layout that lacks a child therefore fails at bind
 * time, not later when a field is used.
 */
package com.melralin.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.profile.R;

public final class ActivityProfileInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView framePopups;

  @NonNull
  public final FrameLayout frameProfileInfo;

  private ActivityProfileInfoBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView framePopups, @NonNull FrameLayout frameProfileInfo) {
    this.rootView = rootView;
    this.framePopups = framePopups;
    this.frameProfileInfo = frameProfileInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching, so it still gets
    // layout params from parent. Passing true would make inflate return parent instead of the
    // layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_profile_info, parent, false);
    // parent must be non-null when attachToParent is true; the one-argument overload passes null
    // with false, so this branch is skipped there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so after a break id names exactly the view that
    // was absent. For example, if framePopups exists but frameProfileInfo does not, id holds
    // R.id.frameProfileInfo.
    missingId: {
      id = R.id.framePopups;
      FragmentContainerView framePopups = ViewBindings.findChildViewById(rootView, id);
      if (framePopups == null) {
        break missingId;
      }

      id = R.id.frameProfileInfo;
      FrameLayout frameProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (frameProfileInfo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; binding any other view type throws
      // ClassCastException here.
      return new ActivityProfileInfoBinding((FrameLayout) rootView, framePopups, frameProfileInfo);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
