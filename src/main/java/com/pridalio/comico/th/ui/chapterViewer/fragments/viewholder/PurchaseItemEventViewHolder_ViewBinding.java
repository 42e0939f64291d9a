/*
 * Connects each view field of PurchaseItemEventViewHolder to its view in the row by resource id,
 * and clears those fields again on unbind.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.pridalio.comico.th.R;

public class PurchaseItemEventViewHolder_ViewBinding implements Unbinder {
    private PurchaseItemEventViewHolder target;

    /**
     * Each lookup searches the source view for the id and fails at once if the view is missing or
     * has the wrong type; the quoted field name is only used in that error message.
     */
    public PurchaseItemEventViewHolder_ViewBinding(PurchaseItemEventViewHolder target, View source) {
        this.target = target;

        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
        target.rentRewardLayout = Utils.findRequiredViewAsType(source, R.id.rent_reward_layout, "field 'rentRewardLayout'", RelativeLayout.class);
        target.rentRewardIcon = Utils.findRequiredViewAsType(source, R.id.rent_reward_icon, "field 'rentRewardIcon'", ImageView.class);
        target.rentRewardPrice = Utils.findRequiredViewAsType(source, R.id.rent_reward_price, "field 'rentRewardPrice'", TextView.class);
        target.rentTicketLayout = Utils.findRequiredViewAsType(source, R.id.rent_ticket_layout, "field 'rentTicketLayout'", RelativeLayout.class);
        target.rentTicketIcon = Utils.findRequiredViewAsType(source, R.id.rent_ticket_icon, "field 'rentTicketIcon'", ImageView.class);
        target.rentTicketPrice = Utils.findRequiredViewAsType(source, R.id.rent_ticket_price, "field 'rentTicketPrice'", TextView.class);
        target.rentTicketTip = Utils.findRequiredViewAsType(source, R.id.rent_ticket_tip, "field 'rentTicketTip'", TextView.class);
        // Fields declared as plain View need no type check, so only the presence of the view is
        // checked.
        target.viewCountLayout = Utils.findRequiredView(source, R.id.view_count_layout, "field 'viewCountLayout'");
        target.countDownFinish = Utils.findRequiredView(source, R.id.count_down_finish_layout, "field 'countDownFinish'");
        target.countDownTime = Utils.findRequiredViewAsType(source, R.id.cowndown_time_tv, "field 'countDownTime'", CountdownView.class);
        target.countDownProgress = Utils.findRequiredView(source, R.id.count_down_progress_layout, "field 'countDownProgress'");
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    /**
     * Clearing target first makes a second unbind call throw instead of clearing the fields again.
     */
    @Override
    public void unbind() {
        PurchaseItemEventViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the holder from keeping references to the row's views after
        // unbind.
        target.itemLayout = null;
        target.rentRewardLayout = null;
        target.rentRewardIcon = null;
        target.rentRewardPrice = null;
        target.rentTicketLayout = null;
        target.rentTicketIcon = null;
        target.rentTicketPrice = null;
        target.rentTicketTip = null;
        target.viewCountLayout = null;
        target.countDownFinish = null;
        target.countDownTime = null;
        target.countDownProgress = null;
        target.progressBar = null;
    }
}
