/*
 * Holds views for toolbar_tab_search_for_search: a RelativeLayout root and one required title
 * view. inflate inflates without attaching, adds the root to the parent only on request, and calls
 * bind, which throws NullPointerException naming home_search_title when that view is absent.
 */
package com.melralin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.main.R;

public final class ToolbarTabSearchForSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SilapakonTextView homeSearchTitle;

  private ToolbarTabSearchForSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull SilapakonTextView homeSearchTitle) {
    this.rootView = rootView;
    this.homeSearchTitle = homeSearchTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTabSearchForSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTabSearchForSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; a true attachToParent requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.toolbar_tab_search_for_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTabSearchForSearchBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    // With a single required view, the block is left only when home_search_title is missing, so id
    // always names that view at the throw.
    missingId: {
      id = R.id.home_search_title;
      SilapakonTextView homeSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ToolbarTabSearchForSearchBinding((RelativeLayout) rootView, homeSearchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
