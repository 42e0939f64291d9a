/*
 * Wraps an empty-favourites layout whose root RelativeLayout doubles as emptyFavHashTagLayout,
 * with a required header text view and image. inflate creates the view without attaching and then
 * calls bind. bind resolves the children in order and throws NullPointerException with the
 * resource name of the first one missing.
 */
package com.melralin.search_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.search_filter.R;

public final class LayoutEmptyFavoriteInSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyFavHashTagLayout;

  @NonNull
  public final SilapakonTextViewBold emptyFavHeader;

  @NonNull
  public final ImageView imgEmptyFav;

  private LayoutEmptyFavoriteInSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyFavHashTagLayout,
      @NonNull SilapakonTextViewBold emptyFavHeader, @NonNull ImageView imgEmptyFav) {
    this.rootView = rootView;
    this.emptyFavHashTagLayout = emptyFavHashTagLayout;
    this.emptyFavHeader = emptyFavHeader;
    this.imgEmptyFav = imgEmptyFav;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyFavoriteInSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyFavoriteInSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root; attaching happens below only
    // on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_favorite_in_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyFavoriteInSearchBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when a required child view is missing.
    int id;
    missingId: {
      // The root is itself emptyFavHashTagLayout; a root of another type fails here with
      // ClassCastException.
      RelativeLayout emptyFavHashTagLayout = (RelativeLayout) rootView;

      // id is set before each lookup so the error below reports that lookup. If both children are
      // missing, the header is the one named.
      id = R.id.empty_fav_header;
      SilapakonTextViewBold emptyFavHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptyFavHeader == null) {
        break missingId;
      }

      id = R.id.img_empty_fav;
      ImageView imgEmptyFav = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyFav == null) {
        break missingId;
      }

      return new LayoutEmptyFavoriteInSearchBinding((RelativeLayout) rootView, emptyFavHashTagLayout,
          emptyFavHeader, imgEmptyFav);
    }
    // Reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
