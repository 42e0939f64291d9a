/*
 * Binds PassListActivity's views from a root view. It looks up each required view, stores it in
 * the activity's fields, and routes clicks on the edit and back buttons to the activity's onClick
 * through debouncing listeners. The two clickable views are kept here so unbind can detach their
 * listeners. unbind also nulls the activity's fields and may be called only once.
 */
package com.pridalio.comico.th.ui.passlist;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.widget.notificationoff.NotificationOffBottom;

public class PassListActivity_ViewBinding implements Unbinder {
  private PassListActivity target;

  private View view7f0a0676;

  private View view7f0a00c9;

  /**
   * Uses the window's decor view as the root, so the content view must be set first.
   */
  public PassListActivity_ViewBinding(PassListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or has the wrong type, and the quoted string names the
   * field or method in that message.
   */
  public PassListActivity_ViewBinding(final PassListActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.nav_pass_list, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pass_list_viewpager, "field 'mViewPager'", ViewPager.class);
    // One lookup serves both the mEditBtn field and its click listener, and view7f0a0676 keeps the
    // view for unbind.
    view = Utils.findRequiredView(source, R.id.pass_list_edit_btn, "field 'mEditBtn' and method 'onClick'");
    target.mEditBtn = Utils.castView(view, R.id.pass_list_edit_btn, "field 'mEditBtn'", TextView.class);
    view7f0a0676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.notificationOffBottom = Utils.findRequiredViewAsType(source, R.id.notificationOffBottom, "field 'notificationOffBottom'", NotificationOffBottom.class);
    // The back button only needs a click listener, so it is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view7f0a00c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PassListActivity target = this.target;
    // A second call finds target already null and throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mEditBtn = null;
    target.notificationOffBottom = null;

    view7f0a0676.setOnClickListener(null);
    view7f0a0676 = null;
    view7f0a00c9.setOnClickListener(null);
    view7f0a00c9 = null;
  }
}
