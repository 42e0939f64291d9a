/*
 * Wraps a genre layout whose LinearLayout root holds one required RecyclerView. inflate builds the
 * view and delegates to bind. bind finds the RecyclerView by id or throws NullPointerException
 * with the missing resource name.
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

public final class LayoutGenreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView searchHomeRecyclerGenre;

  private LayoutGenreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView searchHomeRecyclerGenre) {
    this.rootView = rootView;
    this.searchHomeRecyclerGenre = searchHomeRecyclerGenre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always receives this layout's root; attachment is manual and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGenreBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when a required child view is missing.
    int id;
    missingId: {
      // The single required child; its absence is reported by resource name below.
      id = R.id.search_home_recycler_genre;
      RecyclerView searchHomeRecyclerGenre = ViewBindings.findChildViewById(rootView, id);
      if (searchHomeRecyclerGenre == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new LayoutGenreBinding((LinearLayout) rootView, searchHomeRecyclerGenre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
