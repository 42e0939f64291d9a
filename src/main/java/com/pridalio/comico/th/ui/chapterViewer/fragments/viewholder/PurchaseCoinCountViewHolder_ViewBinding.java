/*
 * Attaches the seven views of a PurchaseCoinCountViewHolder's balance row to its fields and
 * detaches them on unbind. The holder must keep package-visible fields with these names and widget
 * types, because they are assigned directly.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class PurchaseCoinCountViewHolder_ViewBinding implements Unbinder {
  private PurchaseCoinCountViewHolder target;

  /**
   * Each lookup throws if the id is absent from source or the view has another type, so the layout
   * needs all three row layouts, the ticket icon and the three value texts.
   */
  public PurchaseCoinCountViewHolder_ViewBinding(PurchaseCoinCountViewHolder target, View source) {
    this.target = target;

    target.ticketCountLayout = Utils.findRequiredViewAsType(source, R.id.ticket_count_layout, "field 'ticketCountLayout'", LinearLayout.class);
    target.ticketCountIcon = Utils.findRequiredViewAsType(source, R.id.ticket_count_icon, "field 'ticketCountIcon'", ImageView.class);
    target.ticketCount = Utils.findRequiredViewAsType(source, R.id.ticket_count_value, "field 'ticketCount'", TextView.class);
    target.rewardCountLayout = Utils.findRequiredViewAsType(source, R.id.reward_count_layout, "field 'rewardCountLayout'", LinearLayout.class);
    target.rewardCount = Utils.findRequiredViewAsType(source, R.id.reward_count_value, "field 'rewardCount'", TextView.class);
    target.coinCountLayout = Utils.findRequiredViewAsType(source, R.id.coin_count_layout, "field 'coinCountLayout'", LinearLayout.class);
    target.coinCount = Utils.findRequiredViewAsType(source, R.id.coin_count_value, "field 'coinCount'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseCoinCountViewHolder target = this.target;
    // unbind works only once: target is cleared before the fields, so a repeated call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketCountLayout = null;
    target.ticketCountIcon = null;
    target.ticketCount = null;
    target.rewardCountLayout = null;
    target.rewardCount = null;
    target.coinCountLayout = null;
    target.coinCount = null;
  }
}
