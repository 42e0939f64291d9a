/*
 * Assigns each bound view field of MenuDrawerHorizentalViewHolder from the item view passed as
 * source, and nulls them in unbind. Each lookup throws an IllegalStateException naming the field
 * when its id is missing or the view has the wrong class. unbind can run only once, since a second
 * call finds the target already null and throws.
 */
package com.pridalio.comico.th.ui.chapterViewer.menu.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.melralin.common.ui.common.view.LabelImageView;

public class MenuDrawerHorizentalViewHolder_ViewBinding implements Unbinder {
  private MenuDrawerHorizentalViewHolder target;

  public MenuDrawerHorizentalViewHolder_ViewBinding(MenuDrawerHorizentalViewHolder target,
      View source) {
    this.target = target;

    // border and the two age labels are bound as plain Views, so their view class in the layout
    // can change freely.
    target.border = Utils.findRequiredView(source, R.id.border, "field 'border'");
    target.lockView = Utils.findRequiredViewAsType(source, R.id.lock_image_view, "field 'lockView'", LabelImageView.class);
    target.mLayoutBuy = Utils.findRequiredViewAsType(source, R.id.layout_buy, "field 'mLayoutBuy'", LinearLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.coinPriceTv = Utils.findRequiredViewAsType(source, R.id.coin_price, "field 'coinPriceTv'", TextView.class);
    target.ticketImg = Utils.findRequiredViewAsType(source, R.id.rental_ticket_img, "field 'ticketImg'", ImageView.class);
    target.iconCoinPriceLayout = Utils.findRequiredViewAsType(source, R.id.icon_coin_price_layout, "field 'iconCoinPriceLayout'", LinearLayout.class);
    target.icRewardCoin = Utils.findRequiredViewAsType(source, R.id.icon_reward_coin_img, "field 'icRewardCoin'", ImageView.class);
    // thumbnail and lockView must both be LabelImageView, because onBind sets label text on them.
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail_image_view, "field 'thumbnail'", LabelImageView.class);
    target.discountLayout = Utils.findRequiredViewAsType(source, R.id.view_discount, "field 'discountLayout'", LinearLayout.class);
    target.labelAdultContent = Utils.findRequiredView(source, R.id.drawer_item_adult_label, "field 'labelAdultContent'");
    target.labelMContent = Utils.findRequiredView(source, R.id.drawer_item_m_label, "field 'labelMContent'");
  }

  @Override
  public void unbind() {
    MenuDrawerHorizentalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, which marks the binding as spent for the guard
    // above.
    this.target = null;

    target.border = null;
    target.lockView = null;
    target.mLayoutBuy = null;
    target.titleTextView = null;
    target.coinPriceTv = null;
    target.ticketImg = null;
    target.iconCoinPriceLayout = null;
    target.icRewardCoin = null;
    target.thumbnail = null;
    target.discountLayout = null;
    target.labelAdultContent = null;
    target.labelMContent = null;
  }
}
