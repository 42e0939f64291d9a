/*
 * Gives typed access to the seven required children of the activity_topup layout, whose root must
 * be a RelativeLayout. Both inflate methods create the view tree and hand its root to bind. bind
 * finds each child by id and either builds the binding or throws, naming the first absent child.
 * The private constructor only stores what bind found, so every field of a built binding refers to
 * a real view.
 */
package com.melralin.topup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.topup.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTopupBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it has the RelativeLayout type only because bind
   * casts the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final FragmentContainerView framePopups;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final SilapakonTextViewBold userStateNoAdTextView;

  @NonNull
  public final SilapakonTextViewBold userStateTextView;

  private ActivityTopupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull FragmentContainerView framePopups,
      @NonNull ViewPager pager, @NonNull RelativeLayout progressLayout, @NonNull TabLayout tabs,
      @NonNull SilapakonTextViewBold userStateNoAdTextView,
      @NonNull SilapakonTextViewBold userStateTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.framePopups = framePopups;
    this.pager = pager;
    this.progressLayout = progressLayout;
    this.tabs = tabs;
    this.userStateNoAdTextView = userStateNoAdTextView;
    this.userStateTextView = userStateTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters. Attaching happens
    // separately so that bind receives the inflated root rather than the parent that inflate
    // returns when it attaches. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.framePopups;
      FragmentContainerView framePopups = ViewBindings.findChildViewById(rootView, id);
      if (framePopups == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.userStateNoAdTextView;
      SilapakonTextViewBold userStateNoAdTextView = ViewBindings.findChildViewById(rootView, id);
      if (userStateNoAdTextView == null) {
        break missingId;
      }

      id = R.id.userStateTextView;
      SilapakonTextViewBold userStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (userStateTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, even when
      // every child was found.
      return new ActivityTopupBinding((RelativeLayout) rootView, backButton, framePopups, pager,
          progressLayout, tabs, userStateNoAdTextView, userStateTextView);
    }
    // Reached only through a break. id still holds the id whose lookup failed, and getResourceName
    // turns it into the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
