/*
 * Connects the holder's banner image field to its view and later releases it. The constructor
 * fills the field from the inflated layout. unbind may run only once and drops both the holder
 * reference and the field.
 */
package com.pridalio.comico.th.recommendation_solution.adapter.holder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.common.image.GlideImageView;
import com.pridalio.comico.th.R;

/**
 * ButterKnife binding for the holder. findRequiredViewAsType throws if the layout has no
 * recommendation_banner_image or it is not a GlideImageView.
 */
public class RecommendationSolutionBannerViewHolder_ViewBinding implements Unbinder {
  private RecommendationSolutionBannerViewHolder target;

  @UiThread
  public RecommendationSolutionBannerViewHolder_ViewBinding(RecommendationSolutionBannerViewHolder target,
      View source) {
    this.target = target;
    target.recommendationBannerImage = Utils.findRequiredViewAsType(source, R.id.recommendation_banner_image, "field 'recommendationBannerImage'", GlideImageView.class);
  }

  @Override
  public void unbind() {
    RecommendationSolutionBannerViewHolder target = this.target;
    // A second unbind finds target null and throws, so each binding must be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendationBannerImage = null;
  }
}
