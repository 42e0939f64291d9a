/*
 * RecyclerView adapter that lists coin products, each with a check mark, a formatted price and
 * promotion or recommendation flags. While binding, each row is checked by priority: the user's
 * tapped item first, otherwise the previously purchased product, otherwise any recommended
 * product. Every row that gets checked is also reported to the listener. The adapter and its
 * holders share the itemSelect and isAlreadyShow state. A tap records the product, rebinds the
 * whole list and notifies the listener, and clearChoose resets the state so the default selection
 * runs again.
 */
package com.pridalio.comico.th.ui.adaptor;

import android.content.res.Resources;
import android.graphics.Paint;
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
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;

public class CoinListAdapter extends RecyclerView.Adapter<CoinListAdapter.RecyclerViewHolder> {
    /**
     * Holds its own list, which refreshList clears and refills on each call.
     */
    private ArrayList<CoinProduct> data = new ArrayList<>();

    /**
     * The user's selection, compared with equals; it stays null until a row is tapped or the
     * adapter is built.
     */
    private CoinProduct itemSelect;
    private OnCoinProductClick listener;
    /**
     * Becomes true once the previously purchased product has been checked during a bind. While it
     * is true and there is no user selection, the fallback branch checks nothing; clearChoose
     * resets it.
     */
    private boolean isAlreadyShow = false;
    private boolean isEnableCheckbox = true;

    public CoinListAdapter(ArrayList<CoinProduct> productArrayList, boolean isEnableCheckbox, OnCoinProductClick listener) {
        this.listener = listener;
        refreshList(productArrayList, isEnableCheckbox);
    }

    public void refreshList(ArrayList<CoinProduct> productArrayList, boolean isEnableCheckbox) {
        this.isEnableCheckbox = isEnableCheckbox;
        data.clear();
        // The list passed in must not be null.
        data.addAll(productArrayList);
        notifyDataSetChanged();
    }

    @Override
    public CoinListAdapter.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_coin_product_item, parent, false);
        return new RecyclerViewHolder(view);
    }

    private void setPositionSelect(CoinProduct coinProduct) {
        itemSelect = coinProduct;
    }

    private void setProductSelect(CoinProduct coinProduct) {
        setPositionSelect(coinProduct);
        // The listener is called each time a row is checked, including during binding, so
        // scrolling can report the same product more than once.
        listener.OnClick(false, coinProduct);
    }

    private void requestCheck(CoinProduct coinProduct, AppCompatImageView checkBox, boolean value) {
        checkBox.setSelected(value);
        if (value) {
            setProductSelect(coinProduct);
        }
    }

    private void isRecommendGroup(CoinProduct coinProduct, AppCompatImageView checkBox) {
        if (coinProduct.isRecommended()) {
            requestCheck(coinProduct, checkBox, true);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {

        final CoinProduct coinProduct = data.get(position);
        holder.setmCoinProduct(coinProduct);

        // selection priority: chosen item, then the previously purchased product, then the recommended one
        requestCheck(coinProduct, holder.mCheck, false);
        if (itemSelect != null) {
            if (itemSelect.equals(coinProduct)) {
                requestCheck(coinProduct, holder.mCheck, true);
            }
        } else {
            // A value of -1 skips the purchased-product step and goes straight to the
            // recommendation check.
            if (Utils.getProductALreadyPurchaseID() != -1) {
                if (!isAlreadyShow) {
                    if (coinProduct.getProductId() == Utils.getProductALreadyPurchaseID()) {
                        requestCheck(coinProduct, holder.mCheck, true);
                        isAlreadyShow = true;
                    } else {
                        isRecommendGroup(coinProduct, holder.mCheck);
                    }
                }
            } else {
                isRecommendGroup(coinProduct, holder.mCheck);
            }
        }

        if (coinProduct.isRecommended()) {
            holder.setRecommendFlag(true);
            holder.mRecommendFlag.setVisibility(View.VISIBLE);
        } else {
            holder.setRecommendFlag(false);
            holder.mRecommendFlag.setVisibility(View.GONE);
        }

        holder.mPriceCoin.setVisibility(View.VISIBLE);
        String unit = coinProduct.getCurrenyUnit();
        int price = (int) coinProduct.getPrice();

        // A whole-number price is shown with grouping and no decimals: 1200.0 in USD becomes "USD
        // 1,200", and in KRW it becomes "1,200 원". A price such as 0.99 becomes "USD 0.99".
        if (price == coinProduct.getPrice()){
            if(unit.equals("KRW")){
                holder.mPriceCoin.setText(String.format("%,d %s", price, "원"));
            } else {
                holder.mPriceCoin.setText(String.format("%s %,d", unit, price));
            }
        } else {
            holder.mPriceCoin.setText(String.format("%s %.2f", unit, coinProduct.getPrice()));
        }

        if (coinProduct.getOriginalPrice() > 0f) {
            holder.setPromotionFlag(true);
            holder.mPromotionFlag.setVisibility(View.VISIBLE);
            holder.mPriceCoinOrigin.setVisibility(View.VISIBLE);
            // The original price is truncated to an int and struck through to show the discount.
            holder.mPriceCoinOrigin.setText(String.format("%s %,d", unit, (int) coinProduct.getOriginalPrice()));
            holder.mPriceCoinOrigin.setPaintFlags(holder.mPriceCoinOrigin.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.setPromotionFlag(false);
            holder.mPromotionFlag.setVisibility(View.GONE);
            holder.mPriceCoinOrigin.setVisibility(View.GONE);
        }

        // Only hides the check mark; nothing in this method sets it back to visible.
        if (!isEnableCheckbox) {
            holder.mCheck.setVisibility(View.GONE);
        }

        resizeNameTextView(holder);

        holder.mNameCoin.setText(coinProduct.getProductDescription());
    }

    private void resizeNameTextView(RecyclerViewHolder holder) {
        // The name gets at most 245dp, minus 60dp when there is a promotion, or else minus 50dp
        // when recommended. At a scale of 3 with a promotion, that is 735 − 180 = 555 px.
        int viewWidth = (int) convertDpToPixel(245);
        int recommendWidth = holder.isRecommendFlag() ? (int) convertDpToPixel(50) : 0;

        // the promotion flag takes precedence over the recommend flag
        int promotionWidth = holder.isPromotionFlag() ? (int) convertDpToPixel(60) : recommendWidth;

        holder.mNameCoin.setMaxWidth(viewWidth - promotionWidth);
    }

    @Override
    public int getItemCount() {
        // Returns the size of the internal list.
        return data == null ? 0 : data.size();
    }

    /**
     * Clears both selection states and rebinds, so the purchased or recommended default is chosen
     * again.
     */
    public void clearChoose() {
        itemSelect = null;
        isAlreadyShow = false;
        notifyDataSetChanged();
    }

    public static float convertDpToPixel(float dp) {
        // Uses the system display density, not the activity's own resources. For example, 320 dpi
        // gives a scale of 2, so 245dp becomes 490 px after rounding.
        float scaledDensity = Resources.getSystem().getDisplayMetrics().densityDpi / 160f;
        return (float) Math.round(dp * scaledDensity);
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_content)
        TextView mNameCoin;

        @BindView(R.id.coin_product_price)
        TextView mPriceCoin;

        @BindView(R.id.coin_product_price_origin)
        TextView mPriceCoinOrigin;

        @BindView(R.id.check_btn)
        AppCompatImageView mCheck;

        @BindView(R.id.promotion_item_flag)
        LinearLayout mPromotionFlag;

        @BindView(R.id.recommend_flag)
        LinearLayout mRecommendFlag;

        @BindView(R.id.description_layout)
        LinearLayout mDescriptionLayout;

        /**
         * Set on every bind, so a tap always acts on the product the row is currently showing.
         */
        private CoinProduct mCoinProduct;
        private boolean recommendFlag;
        private boolean promotionFlag;

        public RecyclerViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The row and its check mark both run the same selection action.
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

        private void exAction() {
            // The rebind checks only the row equal to the new selection and calls the listener for
            // it again, besides the direct call below.
            setPositionSelect(mCoinProduct);
            notifyDataSetChanged();
            listener.OnClick(false, mCoinProduct);
        }

        public void setmCoinProduct(CoinProduct coinProduct) {
            this.mCoinProduct = coinProduct;
        }

        public void setRecommendFlag(boolean recommendFlag) {
            this.recommendFlag = recommendFlag;
        }

        public boolean isRecommendFlag() {
            return recommendFlag;
        }

        public void setPromotionFlag(boolean promotionFlag) {
            this.promotionFlag = promotionFlag;
        }

        public boolean isPromotionFlag() {
            return promotionFlag;
        }
    }
}
