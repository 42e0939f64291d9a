/*
 * Connects the pager, indicator and section-name fields of PackageViewHolder to their views.
 * unbind nulls them once and throws if it is called again.
 */
package com.pridalio.comico.th.sale_tab.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.imbryk.viewPager.LoopViewPager;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;
import com.pridalio.comico.th.ui.views.PageIndicator;

public class PackageViewHolder_ViewBinding implements Unbinder {
  private PackageViewHolder target;

  public PackageViewHolder_ViewBinding(PackageViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at bind time, with the field name in the
    // message.
    target.mPackageViewPager = Utils.findRequiredViewAsType(source, R.id.package_view_pager, "field 'mPackageViewPager'", LoopViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.idicator_banner, "field 'mIndicator'", PageIndicator.class);
    target.mPackageGroupNameTv = Utils.findRequiredViewAsType(source, R.id.group_package_name_tv, "field 'mPackageGroupNameTv'", SilapakonTextViewBold.class);
  }

  @Override
  public void unbind() {
    PackageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPackageViewPager = null;
    target.mIndicator = null;
    target.mPackageGroupNameTv = null;
  }
}
