/*
 * Butter Knife binding that fills MainWebComicFragment's pager and sub-tab fields from its
 * inflated view. unbind nulls both, so the fragment keeps no views once its view is gone.
 */
package com.pridalio.comico.th.ui.main.comic;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.main.MainActionSubTabView;

public class MainWebComicFragment_ViewBinding implements Unbinder {
  private MainWebComicFragment target;

  public MainWebComicFragment_ViewBinding(MainWebComicFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.subTabLayout = Utils.findRequiredViewAsType(source, R.id.subTabLayout, "field 'subTabLayout'", MainActionSubTabView.class);
  }

  @Override
  public void unbind() {
    MainWebComicFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.subTabLayout = null;
  }
}
