/*
 * Binds RankingFragment's six view fields from the inflated layout by id in the constructor,
 * failing when a required view is absent, and clears them again in unbind.
 */
package com.pridalio.comico.th.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pridalio.comico.th.R;

public class RankingFragment_ViewBinding implements Unbinder {
  private RankingFragment target;

  public RankingFragment_ViewBinding(RankingFragment target, View source) {
    this.target = target;

    target.tabRanking = Utils.findRequiredViewAsType(source, R.id.nav_ranking, "field 'tabRanking'", TabLayout.class);
    target.viewPagerRanking = Utils.findRequiredViewAsType(source, R.id.view_pager_ranking, "field 'viewPagerRanking'", ViewPager.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingView'", RelativeLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_message_container, "field 'mEmptyView'", FrameLayout.class);
    target.mButtonCancel = Utils.findRequiredView(source, R.id.btCancel, "field 'mButtonCancel'");
    target.mTitle = Utils.findRequiredView(source, R.id.bar_ranking, "field 'mTitle'");
  }

  @Override
  public void unbind() {
    RankingFragment target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view references held by the fragment once the view is torn
    // down.
    target.tabRanking = null;
    target.viewPagerRanking = null;
    target.mLoadingView = null;
    target.mEmptyView = null;
    target.mButtonCancel = null;
    target.mTitle = null;
  }
}
