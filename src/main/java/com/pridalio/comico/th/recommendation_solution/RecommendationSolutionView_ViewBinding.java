/*
 * Binds the container view's inner banner view field from the inflated layout, and nulls that
 * field on unbind; a second unbind throws.
 */
package com.pridalio.comico.th.recommendation_solution;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class RecommendationSolutionView_ViewBinding implements Unbinder {
  private RecommendationSolutionView target;

  @UiThread
  public RecommendationSolutionView_ViewBinding(RecommendationSolutionView target) {
    this(target, target);
  }

  @UiThread
  public RecommendationSolutionView_ViewBinding(RecommendationSolutionView target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found is not a
    // RecommendationSolutionBannerView.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.recommendation_solution_banner, "field 'mBanner'", RecommendationSolutionBannerView.class);
  }

  @Override
  public void unbind() {
    RecommendationSolutionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
  }
}
