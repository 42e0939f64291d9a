/*
 * Binds a single label whose text depends on whether the purchase model is an event-coin item.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.viewModel.PurchaseModel;

public class PurchaseItemLabelViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.purchase_label_textview)
    TextView purchaseLabel;

    View rootView;

    public PurchaseItemLabelViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null model leaves the previous label text in place; an event-coin model gets the event
     * price text, and any other model gets the regular price text.
     */
    public void onBind(PurchaseModel purchaseModel) {
        if (purchaseModel != null) {
            if (purchaseModel.isEventCoin()) {
                String text = rootView.getContext().getString(R.string.purchase_dialog_event_price_per_one);
                purchaseLabel.setText(text);
            } else {
                String text = rootView.getContext().getString(R.string.purchase_dialog_price_per_one);
                purchaseLabel.setText(text);
            }
        }
    }
}
