/*
 * Butter Knife binding for HashTagFragment. It fills the fragment's tab layout and view pager
 * fields. It sends clicks on the close image and the filter toolbar to clickEvent through
 * debouncing listeners. It keeps both clicked views so that unbind can detach their listeners and
 * drop every reference it set.
 */
package com.pridalio.comico.th.hashtag.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pridalio.comico.th.R;

public class HashTagFragment_ViewBinding implements Unbinder {
  private HashTagFragment target;

  /**
   * Holds the close image so unbind can remove its listener; the field below does the same for the
   * filter toolbar.
   */
  private View view2131362361;

  private View view2131362330;

  public HashTagFragment_ViewBinding(final HashTagFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, and the quoted text names the field in that
    // error.
    target.mTabHashTag = Utils.findRequiredViewAsType(source, R.id.nav_hash_tag, "field 'mTabHashTag'", TabLayout.class);
    target.mViewPagerHashTag = Utils.findRequiredViewAsType(source, R.id.view_pager_hash_tag, "field 'mViewPagerHashTag'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.image_close, "method 'clickEvent'");
    view2131362361 = view;
    // The debouncing listener drops rapid repeat taps, so clickEvent runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hash_tag_filter_toolbar, "method 'clickEvent'");
    view2131362330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HashTagFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabHashTag = null;
    target.mViewPagerHashTag = null;

    view2131362361.setOnClickListener(null);
    view2131362361 = null;
    view2131362330.setOnClickListener(null);
    view2131362330 = null;
  }
}
