/*
 * Binds the banner view's RecyclerView field from the inflated layout and clears that field again
 * on unbind.
 */
package com.pridalio.comico.th.recommendation_solution;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class RecommendationSolutionBannerView_ViewBinding implements Unbinder {
  private RecommendationSolutionBannerView target;

  @UiThread
  public RecommendationSolutionBannerView_ViewBinding(RecommendationSolutionBannerView target) {
    this(target, target);
  }

  @UiThread
  public RecommendationSolutionBannerView_ViewBinding(RecommendationSolutionBannerView target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView.
    target.recommendatationBannerRc = Utils.findRequiredViewAsType(source, R.id.recommendation_banner_rc, "field 'recommendatationBannerRc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendationSolutionBannerView target = this.target;
    // unbind may run only once; a second call throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendatationBannerRc = null;
  }
}
