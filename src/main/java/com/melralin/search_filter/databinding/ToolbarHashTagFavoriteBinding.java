/*
 * Binds the hashtag favorite toolbar, a RelativeLayout root with one back image view. inflate
 * creates the view tree and passes it to bind. bind looks up the image by ID and throws a
 * NullPointerException naming that ID if the image is missing.
 */
package com.melralin.search_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.search_filter.R;

public final class ToolbarHashTagFavoriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgHashTagFavoriteBack;

  private ToolbarHashTagFavoriteBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgHashTagFavoriteBack) {
    this.rootView = rootView;
    this.imgHashTagFavoriteBack = imgHashTagFavoriteBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHashTagFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHashTagFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used for layout params only; it is attached below by addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_hash_tag_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHashTagFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps id set to the ID being searched for, so breaking out on a miss lets
    // the code after the block name it.
    missingId: {
      id = R.id.imgHashTagFavoriteBack;
      AppCompatImageView imgHashTagFavoriteBack = ViewBindings.findChildViewById(rootView, id);
      if (imgHashTagFavoriteBack == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout assumes that is the layout's top element; any other
      // type throws ClassCastException.
      return new ToolbarHashTagFavoriteBinding((RelativeLayout) rootView, imgHashTagFavoriteBack);
    }
    // Looks up the resource name of the failing ID so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
