/*
 * Binds the three PurchaseTextView rows of PurchaseUserInfoView to their layout ids and clears
 * them on unbind. The constructor must run after the layout is inflated, and unbind may run only
 * once.
 */
package com.pridalio.comico.th.purchase.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class PurchaseUserInfoView_ViewBinding implements Unbinder {
  private PurchaseUserInfoView target;

  public PurchaseUserInfoView_ViewBinding(PurchaseUserInfoView target) {
    this(target, target);
  }

  public PurchaseUserInfoView_ViewBinding(PurchaseUserInfoView target, View source) {
    this.target = target;

    // A missing id or a view that is not a PurchaseTextView makes the lookup throw, with the
    // quoted text naming the field.
    target.mCoin = Utils.findRequiredViewAsType(source, R.id.view_purchase_coin, "field 'mCoin'", PurchaseTextView.class);
    target.mRewardCoin = Utils.findRequiredViewAsType(source, R.id.view_purchase_reward_coin, "field 'mRewardCoin'", PurchaseTextView.class);
    target.mTicket = Utils.findRequiredViewAsType(source, R.id.view_purchase_ticket, "field 'mTicket'", PurchaseTextView.class);
  }

  @Override
  public void unbind() {
    // The null check makes a repeated unbind throw instead of clearing the fields a second time.
    PurchaseUserInfoView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mCoin = null;
    target.mRewardCoin = null;
    target.mTicket = null;
  }
}
