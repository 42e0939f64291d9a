/*
 * Connects MainActivity to its layout: the constructor looks up required views by id, stores them
 * in the activity's fields, and sends clicks on seven views to MainActivity.onClick through
 * debouncing listeners. Each clickable view is also kept in a private field so unbind can remove
 * its listener later. After unbind the activity's view fields are null, and a second call throws
 * IllegalStateException.
 */
package com.pridalio.comico.th.ui.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can detach the click listener from the vgWallet view; the next six fields
   * do the same for the other clickable views, in binding order.
   */
  private View view7f0a0a46;

  private View view7f0a0594;

  private View view7f0a0593;

  private View view7f0a0592;

  private View view7f0a0a3c;

  private View view7f0a04c2;

  private View view7f0a040a;

  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent or the
    // view has the wrong type, so a layout change that drops one of these ids breaks binding here
    // rather than at first use.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.vgAppBar = Utils.findRequiredViewAsType(source, R.id.vgAppBar, "field 'vgAppBar'", ViewGroup.class);
    target.mViewMenuNewBadge = Utils.findRequiredView(source, R.id.viewNewGift, "field 'mViewMenuNewBadge'");
    target.mBookShelfTitle = Utils.findRequiredViewAsType(source, R.id.tvMainStatusBarTitle, "field 'mBookShelfTitle'", TextView.class);
    target.mMainStatusLayout = Utils.findRequiredViewAsType(source, R.id.main_status_layout, "field 'mMainStatusLayout'", RelativeLayout.class);
    target.vgMainStatusBarForHome = Utils.findRequiredViewAsType(source, R.id.vgMainStatusBarForHome, "field 'vgMainStatusBarForHome'", ViewGroup.class);
    target.vgMainStatusBarTitle = Utils.findRequiredViewAsType(source, R.id.vgMainStatusBarTitle, "field 'vgMainStatusBarTitle'", ViewGroup.class);
    target.vgSearchLayout = Utils.findRequiredViewAsType(source, R.id.vgSearchLayout, "field 'vgSearchLayout'", ViewGroup.class);
    target.vgTabViewComicNovel = Utils.findRequiredViewAsType(source, R.id.vgTabViewComicNovel, "field 'vgTabViewComicNovel'", ViewGroup.class);
    // vgWallet and the three tab titles are both stored in activity fields and made clickable;
    // each is found once, then cast to its field type.
    view = Utils.findRequiredView(source, R.id.vgWallet, "field 'vgWallet' and method 'onClick'");
    target.vgWallet = Utils.castView(view, R.id.vgWallet, "field 'vgWallet'", ViewGroup.class);
    view7f0a0a46 = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a double
    // tap reaches onClick once; every bound view shares that one handler, which must tell them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_activity_web_toon_tab_title, "field 'mWebToonTabTitle' and method 'onClick'");
    target.mWebToonTabTitle = Utils.castView(view, R.id.main_activity_web_toon_tab_title, "field 'mWebToonTabTitle'", SilapakonTextViewBold.class);
    view7f0a0594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_activity_ebook_tab_title, "field 'mEbookTabTitle' and method 'onClick'");
    target.mEbookTabTitle = Utils.castView(view, R.id.main_activity_ebook_tab_title, "field 'mEbookTabTitle'", SilapakonTextViewBold.class);
    view7f0a0593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_activity_challenge_tab_title, "field 'mChallengeTabTitle' and method 'onClick'");
    target.mChallengeTabTitle = Utils.castView(view, R.id.main_activity_challenge_tab_title, "field 'mChallengeTabTitle'", SilapakonTextViewBold.class);
    view7f0a0592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fm_content = Utils.findRequiredView(source, R.id.fm_content, "field 'fm_content'");
    // vgHome, ivPassList and home_search_title are click-only: no activity field holds them.
    view = Utils.findRequiredView(source, R.id.vgHome, "method 'onClick'");
    view7f0a0a3c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPassList, "method 'onClick'");
    view7f0a04c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search_title, "method 'onClick'");
    view7f0a040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references; the fourteen fields nulled
    // here are exactly those set in the constructor.
    target.drawerLayout = null;
    target.vgAppBar = null;
    target.mViewMenuNewBadge = null;
    target.mBookShelfTitle = null;
    target.mMainStatusLayout = null;
    target.vgMainStatusBarForHome = null;
    target.vgMainStatusBarTitle = null;
    target.vgSearchLayout = null;
    target.vgTabViewComicNovel = null;
    target.vgWallet = null;
    target.mWebToonTabTitle = null;
    target.mEbookTabTitle = null;
    target.mChallengeTabTitle = null;
    target.fm_content = null;

    // Removing listeners breaks the link from each view back to the activity, since every listener
    // calls target.onClick.
    view7f0a0a46.setOnClickListener(null);
    view7f0a0a46 = null;
    view7f0a0594.setOnClickListener(null);
    view7f0a0594 = null;
    view7f0a0593.setOnClickListener(null);
    view7f0a0593 = null;
    view7f0a0592.setOnClickListener(null);
    view7f0a0592 = null;
    view7f0a0a3c.setOnClickListener(null);
    view7f0a0a3c = null;
    view7f0a04c2.setOnClickListener(null);
    view7f0a04c2 = null;
    view7f0a040a.setOnClickListener(null);
    view7f0a040a = null;
  }
}
