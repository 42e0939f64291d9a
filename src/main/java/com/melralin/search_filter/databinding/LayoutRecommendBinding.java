/*
 * Binds the recommend layout, a LinearLayout root holding one RecyclerView looked up by ID.
 * inflate builds the view tree and passes it to bind. bind finds the RecyclerView and, if it is
 * absent, throws a NullPointerException that names the missing ID.
 */
package com.melralin.search_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.search_filter.R;

public final class LayoutRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView searchHomeRecyclerRecommend;

  private LayoutRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView searchHomeRecyclerRecommend) {
    this.rootView = rootView;
    this.searchHomeRecyclerRecommend = searchHomeRecyclerRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; it is attached by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path while id still holds
    // the ID that was being searched for.
    missingId: {
      id = R.id.search_home_recycler_recommend;
      RecyclerView searchHomeRecyclerRecommend = ViewBindings.findChildViewById(rootView, id);
      if (searchHomeRecyclerRecommend == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutRecommendBinding((LinearLayout) rootView, searchHomeRecyclerRecommend);
    }
    // Converts the numeric ID into its resource name, so the message says which view is missing
    // instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
