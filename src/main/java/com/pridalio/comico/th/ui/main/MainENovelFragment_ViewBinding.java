/*
 * Binds the loading view, empty message, group TabLayout and ViewPager from the inflated layout
 * into MainENovelFragment's fields. Each lookup is required, so a missing or wrongly typed view
 * fails binding, and the quoted field name appears in that error. unbind clears the same four
 * fields.
 */
package com.pridalio.comico.th.ui.main;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;

public class MainENovelFragment_ViewBinding implements Unbinder {
  private MainENovelFragment target;

  public MainENovelFragment_ViewBinding(MainENovelFragment target, View source) {
    this.target = target;

    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.layout_loading_with_c_logo_border, "field 'mLoadingView'", RelativeLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.fragment_ecomic_empty_message, "field 'mEmptyView'", SilapakonTextView.class);
    target.ecomicGroupTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_ecomic_group, "field 'ecomicGroupTabLayout'", TabLayout.class);
    target.ecomicDetailViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_ecomic_view_pager_book, "field 'ecomicDetailViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainENovelFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingView = null;
    target.mEmptyView = null;
    target.ecomicGroupTabLayout = null;
    target.ecomicDetailViewPager = null;
  }
}
