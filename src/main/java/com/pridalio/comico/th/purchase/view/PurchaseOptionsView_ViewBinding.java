/*
 * Connects the fields of PurchaseOptionsView to the views inside its inflated layout and releases
 * them again. The constructor looks up each id once and stores the typed view in the matching
 * field. unbind then clears every one of those fields and may run only once per instance.
 */
package com.pridalio.comico.th.purchase.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;

public class PurchaseOptionsView_ViewBinding implements Unbinder {
  private PurchaseOptionsView target;

  public PurchaseOptionsView_ViewBinding(PurchaseOptionsView target) {
    // Uses the view itself as the source, so the ids are searched among its own children.
    this(target, target);
  }

  public PurchaseOptionsView_ViewBinding(PurchaseOptionsView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found in source or the view has another
    // type, and the quoted text names the field in that error.
    target.mBuyContainer = Utils.findRequiredViewAsType(source, R.id.view_purchase_option_buy, "field 'mBuyContainer'", LinearLayout.class);
    target.mRentContainer = Utils.findRequiredViewAsType(source, R.id.view_purchase_option_rent, "field 'mRentContainer'", LinearLayout.class);
    target.mTicketContainer = Utils.findRequiredViewAsType(source, R.id.view_purchase_option_ticket, "field 'mTicketContainer'", LinearLayout.class);
    target.mPassContainer = Utils.findRequiredViewAsType(source, R.id.use_pass_after_watch_video_finish, "field 'mPassContainer'", LinearLayout.class);
    target.mPurchase = Utils.findRequiredViewAsType(source, R.id.purchase_option_coin, "field 'mPurchase'", SilapakonTextView.class);
    target.mRent = Utils.findRequiredViewAsType(source, R.id.purchase_option_rent, "field 'mRent'", SilapakonTextView.class);
    target.mTicket = Utils.findRequiredViewAsType(source, R.id.purchase_option_ticket, "field 'mTicket'", SilapakonTextView.class);
    target.mTicketOrPass = Utils.findRequiredViewAsType(source, R.id.purchase_option_ticket_or_rental,"field 'mTicketOrPass'", ImageView.class);
    target.mPassImage = Utils.findRequiredViewAsType(source, R.id.use_pass_after_watch_video_finish_img, "field 'mPassImage'", ImageView.class);
    target.mEventCoinLayout = Utils.findRequiredViewAsType(source, R.id.purchase_option_event_coin_layout, "field 'mEventCoinLayout'", LinearLayout.class);
    target.mRewardCoin = Utils.findRequiredViewAsType(source, R.id.purchase_option_event_coin, "field 'mRewardCoin'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws, so each binding is unbound at most once.
    PurchaseOptionsView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the fields drops the view's references to its children; any later setter call on
    // that view will then throw a NullPointerException.
    target.mBuyContainer = null;
    target.mRentContainer = null;
    target.mTicketContainer = null;
    target.mPassContainer = null;
    target.mPurchase = null;
    target.mRent = null;
    target.mTicket = null;
    target.mTicketOrPass = null;
    target.mPassImage = null;
    target.mEventCoinLayout = null;
    target.mRewardCoin = null;
  }
}
