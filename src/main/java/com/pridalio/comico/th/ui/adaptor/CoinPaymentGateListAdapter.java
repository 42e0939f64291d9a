/*
 * Shows coin payment channels as RecyclerView rows with one checked row, and reports the chosen
 * product to an OnCoinProductClick listener. The given list is copied into the adapter's own list
 * on construction and on each refreshList call. The checked row starts as the position passed in.
 * Once a row is clicked, its product is stored in itemSelect, and from then on rows are checked by
 * equals against that product. A click redraws every row and notifies the listener.
 */
package com.pridalio.comico.th.ui.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.data.CoinProduct;
import com.pridalio.comico.th.interclass.OnCoinProductClick;

import java.util.ArrayList;
import java.util.List;

public class CoinPaymentGateListAdapter extends RecyclerView.Adapter<CoinPaymentGateListAdapter.RecyclerViewHolder> {

    /**
     * The adapter's own copy; refreshList replaces its contents and does not keep the caller's
     * list.
     */
    private List<CoinProduct> data = new ArrayList<>();
    private CoinProduct itemSelect;
    /**
     * The initially checked position, used only while itemSelect is null.
     */
    private int posSelect;
    private OnCoinProductClick listener;


    public CoinPaymentGateListAdapter(ArrayList<CoinProduct> data, int posSelect, OnCoinProductClick listener) {
        this.listener = listener;
        this.posSelect = posSelect;
        refreshList(data);
    }

    public void refreshList(List<CoinProduct> data) {
        this.data.clear();
        this.data.addAll(data);
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_coin_payment_gateway, parent, false);
        return new RecyclerViewHolder(itemView);
    }

    private void setPositionSelect(CoinProduct product) {
        itemSelect = product;
    }

    private void setProductSelect(CoinProduct product){
        setPositionSelect(product);
        listener.OnClick(true, product);
    }

    /**
     * Sets the selected state of the check icon; only a true value also records the product and
     * calls the listener.
     */
    private void requestCheck(CoinProduct product, AppCompatImageView view, boolean click) {
        view.setSelected(click);
        if (click) {
            setProductSelect(product);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        CoinProduct product = data.get(position);
        holder.setmCoinProduct(product);

        // A reused holder may still show an old check, so the check is cleared before the selected
        // row is checked again. Checking a row here also calls the listener, so each bind of the
        // selected row reports that row again.
        requestCheck(product, holder.mCheck, false);
        // Example: built with posSelect 2, row 2 is checked; after the user taps row 0, itemSelect
        // holds that product and posSelect is ignored.
        if (itemSelect != null) {
            if (itemSelect.equals(product)) {
                requestCheck(product, holder.mCheck, true);
            }
        } else {
            if (position == posSelect) {
                requestCheck(product, holder.mCheck, true);
            }
        }

        holder.mNameCoin.setText(product.getChanelCode().getDisplayName());

        //display description
        String description = product.getChanelCode().getDescription();
        holder.viewDescription.setText(description);
        // Rows whose channel has an empty description hide the text view so it takes no space.
        holder.viewDescription.setVisibility(description.isEmpty() ? View.GONE : View.VISIBLE);

        if (product.isGroupPromote()) {
            holder.mPromotionProductFlag.setVisibility(View.VISIBLE);
        } else {
            holder.mPromotionProductFlag.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_content)
        TextView mNameCoin;
        @BindView(R.id.coin_product_item_description)
        TextView viewDescription;
        @BindView(R.id.check_btn)
        AppCompatImageView mCheck;
        @BindView(R.id.promotion_product_flag)
        LinearLayout mPromotionProductFlag;

        void setmCoinProduct(CoinProduct mCoinProduct) {
            this.mCoinProduct = mCoinProduct;
        }

        private CoinProduct mCoinProduct;

        RecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exAction();
                }
            });
            mCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exAction();
                }
            });
        }

        /**
         * Stores the bound product as the selection and rebinds all rows, so only that product's
         * row keeps the check.
         */
        private void exAction() {
            setPositionSelect(mCoinProduct);
            notifyDataSetChanged();
            listener.OnClick(true, mCoinProduct);
        }
    }


}
