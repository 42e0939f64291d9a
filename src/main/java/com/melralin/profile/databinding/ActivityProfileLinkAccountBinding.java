/*
 * Gives typed access to the activity_profile_link_account layout, whose root FrameLayout is also
 * the only exposed view. inflate inflates the layout and passes the root to bind. bind needs no
 * child lookups because the one field is the root itself.
 */
package com.melralin.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melralin.profile.R;

public final class ActivityProfileLinkAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameProfileLinkAccount;

  private ActivityProfileLinkAccountBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameProfileLinkAccount) {
    this.rootView = rootView;
    this.frameProfileLinkAccount = frameProfileLinkAccount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileLinkAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileLinkAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root, and is
    // then added to parent by hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_profile_link_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileLinkAccountBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null view is rejected here with the parameter name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both the root and frameProfileLinkAccount refer to the same object; a root that is not a
    // FrameLayout throws ClassCastException.
    FrameLayout frameProfileLinkAccount = (FrameLayout) rootView;

    return new ActivityProfileLinkAccountBinding((FrameLayout) rootView, frameProfileLinkAccount);
  }
}
