/*
 * Binds MainPurchasedFragment's swipe refresh layout, empty message layout and list view from the
 * inflated layout, with every lookup required. unbind clears those three fields.
 */
package com.pridalio.comico.th.ui.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class MainPurchasedFragment_ViewBinding implements Unbinder {
  private MainPurchasedFragment target;

  public MainPurchasedFragment_ViewBinding(MainPurchasedFragment target, View source) {
    this.target = target;

    target.refreshMainList = Utils.findRequiredViewAsType(source, R.id.swipe_main_purchased_list, "field 'refreshMainList'", SwipeRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_message_purchase, "field 'mEmptyView'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.main_page_purchased_list, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    MainPurchasedFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshMainList = null;
    target.mEmptyView = null;
    target.listView = null;
  }
}
