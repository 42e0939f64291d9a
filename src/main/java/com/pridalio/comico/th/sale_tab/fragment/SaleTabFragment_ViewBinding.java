/*
 * Assigns each of SaleTabFragment's five bound view fields from the inflated root and clears them
 * all on unbind. Binding fails if any id is missing or has the wrong type. After unbind the
 * fragment sees null views, so its state callbacks test for null. Unbinding twice throws
 * IllegalStateException.
 */
package com.pridalio.comico.th.sale_tab.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.CustomSwipeRefreshLayout;

public class SaleTabFragment_ViewBinding implements Unbinder {
  private SaleTabFragment target;

  public SaleTabFragment_ViewBinding(SaleTabFragment target, View source) {
    this.target = target;

    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mLoadingLayout'", RelativeLayout.class);
    target.mSaleListView = Utils.findRequiredViewAsType(source, R.id.sale_list_view, "field 'mSaleListView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_message_sale_layout, "field 'mEmptyView'");
    target.refreshSaleTab = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshSaleTab'", CustomSwipeRefreshLayout.class);
    target.mGroupNameTv = Utils.findRequiredViewAsType(source, R.id.group_disount_name_tv, "field 'mGroupNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SaleTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so the check above catches a repeated
    // unbind.
    this.target = null;

    target.mLoadingLayout = null;
    target.mSaleListView = null;
    target.mEmptyView = null;
    target.refreshSaleTab = null;
    target.mGroupNameTv = null;
  }
}
