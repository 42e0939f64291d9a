/*
 * Binds a DetailActivity's menu drawer layout, menu drawer, menu layout and progress overlay to
 * the activity's fields, and clears them again on unbind.
 */
package com.pridalio.comico.th.ui.chapterViewer;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.chapterViewer.menu.MenuDrawer;
import com.pridalio.comico.th.ui.chapterViewer.menu.MenuLayout;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  /**
   * Uses the window's decor view as the search root, so it only succeeds after the activity's
   * content view is set; otherwise the first required lookup throws.
   */
  public DetailActivity_ViewBinding(DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailActivity_ViewBinding(DetailActivity target, View source) {
    this.target = target;

    // MenuDrawer and MenuLayout are the app's own view classes, so these IDs must hold exactly
    // those types or the cast fails.
    target.menuDrawerLayout = Utils.findRequiredViewAsType(source, R.id.menuDrawerLayout, "field 'menuDrawerLayout'", DrawerLayout.class);
    target.menuDrawer = Utils.findRequiredViewAsType(source, R.id.menu_drawer, "field 'menuDrawer'", MenuDrawer.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", MenuLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DetailActivity target = this.target;
    // A second unbind throws here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuDrawerLayout = null;
    target.menuDrawer = null;
    target.menuLayout = null;
    target.progressLayout = null;
  }
}
