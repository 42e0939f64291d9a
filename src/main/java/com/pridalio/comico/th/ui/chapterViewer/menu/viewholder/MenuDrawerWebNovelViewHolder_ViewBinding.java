/*
 * Connects each annotated view field of MenuDrawerWebNovelViewHolder to its child view in the row
 * layout, and clears those references again. The constructor assigns all eleven fields from
 * source. unbind sets them back to null and may be called only once per instance.
 */
package com.pridalio.comico.th.ui.chapterViewer.menu.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.melralin.common.ui.common.view.LabelImageView;

public class MenuDrawerWebNovelViewHolder_ViewBinding implements Unbinder {
    /**
     * Set until unbind runs. A null value means the bindings were already cleared.
     */
    private MenuDrawerWebNovelViewHolder target;

    public MenuDrawerWebNovelViewHolder_ViewBinding(MenuDrawerWebNovelViewHolder target, View source) {
        this.target = target;

        // A missing id makes findRequiredView throw, and the error message names the field. The
        // values are written directly into the holder's package-private fields.
        target.selectionView = Utils.findRequiredView(source, R.id.current_chapter_selection, "field 'selectionView'");
        // The AsType lookup also checks the view's class and casts it, failing when the layout
        // holds a different widget type.
        target.lockView = Utils.findRequiredViewAsType(source, R.id.lock_image_view, "field 'lockView'", LabelImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
        target.coinPriceTv = Utils.findRequiredViewAsType(source, R.id.coin_price, "field 'coinPriceTv'", TextView.class);
        target.ticketImg = Utils.findRequiredViewAsType(source, R.id.rental_ticket_img, "field 'ticketImg'", ImageView.class);
        target.iconCoinPriceLayout = Utils.findRequiredViewAsType(source, R.id.icon_coin_price_layout, "field 'iconCoinPriceLayout'", LinearLayout.class);
        target.icRewardCoin = Utils.findRequiredViewAsType(source, R.id.icon_reward_coin_img, "field 'icRewardCoin'", ImageView.class);
        target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail_image_view, "field 'thumbnail'", LabelImageView.class);
        target.discountLayout = Utils.findRequiredViewAsType(source, R.id.discount_layout, "field 'discountLayout'", RelativeLayout.class);
        target.discountExpire = Utils.findRequiredViewAsType(source, R.id.tx_discount_expire, "field 'discountExpire'", TextView.class);
        target.labelAdultContent = Utils.findRequiredView(source, R.id.drawer_item_adult_label, "field 'labelAdultContent'");
    }

    @Override
    public void unbind() {
        MenuDrawerWebNovelViewHolder target = this.target;
        // target is nulled before the fields are cleared, so a repeated unbind throws rather than
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these lets the holder release its references to the row's views.
        target.selectionView = null;
        target.lockView = null;
        target.titleTextView = null;
        target.coinPriceTv = null;
        target.ticketImg = null;
        target.iconCoinPriceLayout = null;
        target.icRewardCoin = null;
        target.thumbnail = null;
        target.discountLayout = null;
        target.discountExpire = null;
        target.labelAdultContent = null;
    }
}
