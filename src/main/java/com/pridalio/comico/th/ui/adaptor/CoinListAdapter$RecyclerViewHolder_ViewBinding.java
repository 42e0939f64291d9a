/*
 * ButterKnife binder for one coin-list row holder. The constructor looks up each required child
 * view of the row by id and assigns it to the holder's field. unbind clears those fields again and
 * drops the reference to the holder.
 */
package com.pridalio.comico.th.ui.adaptor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class CoinListAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private CoinListAdapter.RecyclerViewHolder target;

  public CoinListAdapter$RecyclerViewHolder_ViewBinding(CoinListAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type, and
    // the quoted field name goes into its error message.
    target.mNameCoin = Utils.findRequiredViewAsType(source, R.id.product_content, "field 'mNameCoin'", TextView.class);
    target.mPriceCoin = Utils.findRequiredViewAsType(source, R.id.coin_product_price, "field 'mPriceCoin'", TextView.class);
    target.mPriceCoinOrigin = Utils.findRequiredViewAsType(source, R.id.coin_product_price_origin, "field 'mPriceCoinOrigin'", TextView.class);
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.check_btn, "field 'mCheck'", AppCompatImageView.class);
    target.mPromotionFlag = Utils.findRequiredViewAsType(source, R.id.promotion_item_flag, "field 'mPromotionFlag'", LinearLayout.class);
    target.mRecommendFlag = Utils.findRequiredViewAsType(source, R.id.recommend_flag, "field 'mRecommendFlag'", LinearLayout.class);
    target.mDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.description_layout, "field 'mDescriptionLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CoinListAdapter.RecyclerViewHolder target = this.target;
    // Calling unbind a second time throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameCoin = null;
    target.mPriceCoin = null;
    target.mPriceCoinOrigin = null;
    target.mCheck = null;
    target.mPromotionFlag = null;
    target.mRecommendFlag = null;
    target.mDescriptionLayout = null;
  }
}
