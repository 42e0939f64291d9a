/*
 * Looks up the fragment's views by id, stores them in its fields and wires the back button to its
 * onClick through a debouncing listener. unbind nulls those fields and removes the listener;
 * because it also nulls target, a second call throws IllegalStateException.
 */
package com.pridalio.comico.th.ui.packages;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.CustomSwipeRefreshLayout;

public class PackageListFragment_ViewBinding implements Unbinder {
  private PackageListFragment target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View viewBackBtn;

  public PackageListFragment_ViewBinding(final PackageListFragment target, View source) {
    this.target = target;

    // Throws if an id is absent or the view is of another type; the quoted text names the field in
    // that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.package_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.package_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingView'", RelativeLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_message_container, "field 'mEmptyView'", LinearLayout.class);
    target.refreshMain = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshMain'", CustomSwipeRefreshLayout.class);
    target.mLineView = Utils.findRequiredView(source, R.id.view2, "field 'mLineView'");
    viewBackBtn = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that follow another one in quick succession.
    viewBackBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PackageListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment with no references to views once they are gone.
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mLoadingView = null;
    target.mEmptyView = null;
    target.refreshMain = null;
    target.mLineView = null;

    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
