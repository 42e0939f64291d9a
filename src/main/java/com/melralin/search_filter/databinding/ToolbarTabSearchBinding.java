/*
 * Binds the search tab toolbar: a RelativeLayout root with one text view for the title. inflate
 * builds the view tree and delegates to bind. bind finds the title by ID, or throws a
 * NullPointerException naming the ID when it is absent.
 */
package com.melralin.search_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.search_filter.R;

public final class ToolbarTabSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SilapakonTextView homeSearchTitle;

  private ToolbarTabSearchBinding(@NonNull RelativeLayout rootView,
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
  public static ToolbarTabSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTabSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; addView below attaches the view
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_tab_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTabSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view skip the constructor while id keeps the searched ID
    // for the message.
    missingId: {
      id = R.id.home_search_title;
      SilapakonTextView homeSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; otherwise ClassCastException is thrown.
      return new ToolbarTabSearchBinding((RelativeLayout) rootView, homeSearchTitle);
    }
    // Resolves the ID to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
