/*
 * Fills the horizontal recommendation component's view fields by resource id and clears them
 * again. The constructor looks up each required view under the source view and assigns it to the
 * target's field, checking the type where one is given. unbind nulls those fields and can run once
 * per binding.
 */
package com.pridalio.comico.th.ui.recommendation;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pridalio.comico.th.R;

public class HorizontalBottomRecommendationComponent_ViewBinding implements Unbinder {
  private HorizontalBottomRecommendationComponent target;

  /**
   * Uses the component itself as the root for the view lookups.
   */
  public HorizontalBottomRecommendationComponent_ViewBinding(
      HorizontalBottomRecommendationComponent target) {
    this(target, target);
  }

  /**
   * Each lookup is required, so a missing id or a view of the wrong type fails here rather than
   * leaving a null field.
   */
  public HorizontalBottomRecommendationComponent_ViewBinding(
      HorizontalBottomRecommendationComponent target, View source) {
    this.target = target;

    target.viewItemBorder = Utils.findRequiredView(source, R.id.component_horizontal_bottom_recommendation_border, "field 'viewItemBorder'");
    target.viewHeader = Utils.findRequiredViewAsType(source, R.id.component_horizontal_bottom_recommendation_header, "field 'viewHeader'", TextView.class);
    target.viewTitleGroup = Utils.findRequiredViewAsType(source, R.id.component_horizontal_bottom_recommendation_group, "field 'viewTitleGroup'", ViewPager.class);
    target.viewTabDot = Utils.findRequiredViewAsType(source, R.id.component_horizontal_bottom_recommendation_tab_dots, "field 'viewTabDot'", TabLayout.class);
  }

  @Override
  public void unbind() {
    HorizontalBottomRecommendationComponent target = this.target;
    // The target reference is cleared first, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the component's references to its child views.
    target.viewItemBorder = null;
    target.viewHeader = null;
    target.viewTitleGroup = null;
    target.viewTabDot = null;
  }
}
