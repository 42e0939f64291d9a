/*
 * Fills the vertical recommendation component's border and two list fields by resource id and
 * clears them on unbind. Each lookup is required and checks the type where one is given. A second
 * unbind throws.
 */
package com.pridalio.comico.th.ui.recommendation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class VerticalBottomRecommendationComponent_ViewBinding implements Unbinder {
  private VerticalBottomRecommendationComponent target;

  /**
   * Uses the component itself as the root for the view lookups.
   */
  public VerticalBottomRecommendationComponent_ViewBinding(
      VerticalBottomRecommendationComponent target) {
    this(target, target);
  }

  /**
   * Both list lookups demand VerticalBottomRecommendationListComponent, so a view of another type
   * under those ids fails at bind time.
   */
  public VerticalBottomRecommendationComponent_ViewBinding(
      VerticalBottomRecommendationComponent target, View source) {
    this.target = target;

    target.viewBorder = Utils.findRequiredView(source, R.id.component_vertical_bottom_recommendation_border, "field 'viewBorder'");
    target.viewRelatedList = Utils.findRequiredViewAsType(source, R.id.component_vertical_bottom_recommendation_related, "field 'viewRelatedList'", VerticalBottomRecommendationListComponent.class);
    target.viewRecommendList = Utils.findRequiredViewAsType(source, R.id.component_vertical_bottom_recommendation_recommend, "field 'viewRecommendList'", VerticalBottomRecommendationListComponent.class);
  }

  @Override
  public void unbind() {
    VerticalBottomRecommendationComponent target = this.target;
    // The target is cleared before the fields, so calling unbind twice throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the references so the component no longer holds its child views.
    target.viewBorder = null;
    target.viewRelatedList = null;
    target.viewRecommendList = null;
  }
}
