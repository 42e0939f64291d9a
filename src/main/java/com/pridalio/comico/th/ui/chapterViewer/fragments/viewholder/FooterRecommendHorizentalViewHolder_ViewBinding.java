/*
 * Connects FooterRecommendHorizentalViewHolder's pager and dot-strip fields to views found by id
 * under the given root, and clears them again on unbind.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pridalio.comico.th.R;

public class FooterRecommendHorizentalViewHolder_ViewBinding implements Unbinder {
  private FooterRecommendHorizentalViewHolder target;

  public FooterRecommendHorizentalViewHolder_ViewBinding(FooterRecommendHorizentalViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type makes the constructor
    // throw instead of leaving the field null.
    target.recommandViewPager = Utils.findRequiredViewAsType(source, R.id.recommend_viewpager, "field 'recommandViewPager'", ViewPager.class);
    target.viewTabDot = Utils.findRequiredViewAsType(source, R.id.footer_recommend_tab_dots, "field 'viewTabDot'", TabLayout.class);
  }

  @Override
  public void unbind() {
    FooterRecommendHorizentalViewHolder target = this.target;
    // Because target is cleared on the first call, unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommandViewPager = null;
    target.viewTabDot = null;
  }
}
