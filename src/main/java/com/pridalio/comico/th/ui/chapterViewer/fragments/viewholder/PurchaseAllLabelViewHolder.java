/*
 * Shows the heading label of the buy-all section in the purchase list, picking one of two string
 * resources by the model's fragment type.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.viewModel.PurchaseModel;

public class PurchaseAllLabelViewHolder extends RecyclerView.ViewHolder {
    View rootView;
    @BindView(R.id.purchase_all_textview)
    TextView purchaseAllTextView;

    public PurchaseAllLabelViewHolder(View root) {
        super(root);
        this.rootView = root;
        ButterKnife.bind(this, root);
    }

    public void onBind(PurchaseModel model) {
        if (model == null) {
            return;
        }

        // Fragment types 100 and 101 get the webAllRemaining text, and every other type, including
        // any unknown value, gets eAllRemaining. A null model leaves the label untouched.
        if (model.getFragmentType() != 100
                && model.getFragmentType() != 101) {
            purchaseAllTextView.setText(rootView.getContext().getString(R.string.fragment_purchase_multiple_purchase_eAllRemaining));
        }
        else {
            purchaseAllTextView.setText(rootView.getContext().getString(R.string.fragment_purchase_multiple_purchase_webAllRemaining));
        }
    }
}
