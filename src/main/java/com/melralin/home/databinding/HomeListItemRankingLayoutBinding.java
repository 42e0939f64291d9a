/*
 * Gives direct, typed access to the header text and the more icon of the
 * home_list_item_ranking_layout layout, whose root is a LinearLayout. Both inflate methods end in
 * bind. bind finds each required child by id and throws a NullPointerException naming the first
 * one it cannot find. There is no model and no rebinding step.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.home.R;

public final class HomeListItemRankingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SilapakonTextViewBold homeRankingHeaderText;

  @NonNull
  public final AppCompatImageView homeRankingTypeMore;

  private HomeListItemRankingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SilapakonTextViewBold homeRankingHeaderText,
      @NonNull AppCompatImageView homeRankingTypeMore) {
    this.rootView = rootView;
    this.homeRankingHeaderText = homeRankingHeaderText;
    this.homeRankingTypeMore = homeRankingTypeMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemRankingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemRankingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout parameters. Attaching
    // happens afterwards through addView, and bind runs against the inflated root in both cases.
    View root = inflater.inflate(R.layout.home_list_item_ranking_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemRankingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the missing view. For
    // example, if home_ranking_header_text exists but home_ranking_type_more does not, the message
    // names home_ranking_type_more.
    missingId: {
      id = R.id.home_ranking_header_text;
      SilapakonTextViewBold homeRankingHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (homeRankingHeaderText == null) {
        break missingId;
      }

      id = R.id.home_ranking_type_more;
      AppCompatImageView homeRankingTypeMore = ViewBindings.findChildViewById(rootView, id);
      if (homeRankingTypeMore == null) {
        break missingId;
      }

      // The cast assumes the given root is a LinearLayout; any other type throws
      // ClassCastException.
      return new HomeListItemRankingLayoutBinding((LinearLayout) rootView, homeRankingHeaderText,
          homeRankingTypeMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
