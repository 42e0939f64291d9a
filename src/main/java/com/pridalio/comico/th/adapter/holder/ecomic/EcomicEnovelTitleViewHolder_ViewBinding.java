/*
 * Injects the six view fields of EcomicEnovelTitleViewHolder from the tile view and wires the tile
 * border's click to onItemClick; unbind reverses both. Each lookup uses Utils.findRequiredView or
 * findRequiredViewAsType. These throw when the id is absent, or for the typed form when the view
 * has another class, naming the field or method in the message.
 */
package com.pridalio.comico.th.adapter.holder.ecomic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.views.LabelImageView;
import com.melralin.common.ui.common.view.AutofitTextView;

public class EcomicEnovelTitleViewHolder_ViewBinding implements Unbinder {
  private EcomicEnovelTitleViewHolder target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View titleBorderView;

  public EcomicEnovelTitleViewHolder_ViewBinding(final EcomicEnovelTitleViewHolder target
      , View source) {
    this.target = target;

    target.mTitleThumbnail = Utils.findRequiredViewAsType(source
            , R.id.adapter_all_genre_title_thumbnail, "field 'mTitleThumbnail'"
            , LabelImageView.class);
    target.mDiscountTimeBorder = Utils.findRequiredView(source
            , R.id.adapter_all_genre_title_discount_expire_border, "field 'mDiscountTimeBorder'");
    target.mDiscountTime = Utils.findRequiredViewAsType(source
            , R.id.adapter_all_genre_title_discount_expire, "field 'mDiscountTime'"
            , AutofitTextView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source
            , R.id.adapter_all_genre_title_name, "field 'mTitleName'", TextView.class);
    target.mAuthorName = Utils.findRequiredViewAsType(source
            , R.id.adapter_all_genre_title_author, "field 'mAuthorName'", TextView.class);
    target.mChargeType = Utils.findRequiredViewAsType(source
            , R.id.adapter_all_genre_title_charge_type, "field 'mChargeType'", ImageView.class);

    titleBorderView = Utils.findRequiredView(source, R.id.adapter_all_genre_title_border
            , "method 'onItemClick'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onItemClick once.
    titleBorderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    EcomicEnovelTitleViewHolder target = this.target;
    // Calling unbind twice throws, since the target is nulled on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitleThumbnail = null;
    target.mDiscountTimeBorder = null;
    target.mDiscountTime = null;
    target.mTitleName = null;
    target.mAuthorName = null;
    target.mChargeType = null;

    // Removing the listener drops the view's reference to the holder through this binding.
    titleBorderView.setOnClickListener(null);
    titleBorderView = null;
  }
}
