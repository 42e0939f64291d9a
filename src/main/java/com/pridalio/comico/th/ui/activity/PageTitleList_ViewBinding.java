/*
 * Connects PageTitleList's annotated view fields to views found in its layout and routes clicks on
 * the back image to back(). unbind clears every field and the click listener, and it may run only
 * once.
 */
package com.pridalio.comico.th.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;

public class PageTitleList_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the null value is what marks the binding as cleared.
   */
  private PageTitleList target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View imgBackView;

  public PageTitleList_ViewBinding(PageTitleList target) {
    // Searches from the window's decor view, so this constructor needs setContentView to have run
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public PageTitleList_ViewBinding(final PageTitleList target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mBackButton' and method 'back'");
    target.mBackButton = Utils.castView(view, R.id.img_back, "field 'mBackButton'", ImageView.class);
    imgBackView = view;
    // The debouncing listener filters rapid repeat taps, so back() runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", SilapakonTextViewBold.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'mEmptyView'", SilapakonTextView.class);
    target.view_pager_page = Utils.findRequiredViewAsType(source, R.id.view_pager_page, "field 'view_pager_page'", ViewPager.class);
    target.tabPage = Utils.findRequiredViewAsType(source, R.id.nav_page, "field 'tabPage'", TabLayout.class);
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_page_tab, "field 'layoutTab'", RelativeLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PageTitleList target = this.target;
    // A second call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackButton = null;
    target.mTitle = null;
    target.mEmptyView = null;
    target.view_pager_page = null;
    target.tabPage = null;
    target.layoutTab = null;
    target.mLoadingView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
