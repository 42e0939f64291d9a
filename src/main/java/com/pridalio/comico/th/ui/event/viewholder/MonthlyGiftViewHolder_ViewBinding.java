/*
 * Assigns MonthlyGiftViewHolder's three required fields from the source view and clears them in
 * unbind; a second unbind throws because target is already null.
 */
package com.pridalio.comico.th.ui.event.viewholder;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class MonthlyGiftViewHolder_ViewBinding implements Unbinder {
  private MonthlyGiftViewHolder target;

  public MonthlyGiftViewHolder_ViewBinding(MonthlyGiftViewHolder target, View source) {
    this.target = target;

    target.preLastRow = Utils.findRequiredView(source, R.id.preLastRow, "field 'preLastRow'");
    target.viewLeft = Utils.findRequiredView(source, R.id.viewLeft, "field 'viewLeft'");
    target.rlLastRow = Utils.findRequiredViewAsType(source, R.id.rlLastRow, "field 'rlLastRow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MonthlyGiftViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preLastRow = null;
    target.viewLeft = null;
    target.rlLastRow = null;
  }
}
