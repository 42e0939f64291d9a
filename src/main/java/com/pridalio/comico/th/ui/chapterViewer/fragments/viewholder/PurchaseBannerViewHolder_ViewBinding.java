/*
 * Looks up the horizontal, vertical and promotion banner image views for a
 * PurchaseBannerViewHolder and stores them in its fields. It throws if any id is absent from the
 * row layout or is not an ImageView. unbind clears the three fields and can be called only once; a
 * second call throws because target was set to null.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class PurchaseBannerViewHolder_ViewBinding implements Unbinder {
  private PurchaseBannerViewHolder target;

  public PurchaseBannerViewHolder_ViewBinding(PurchaseBannerViewHolder target, View source) {
    this.target = target;

    target.horizentalImageView = Utils.findRequiredViewAsType(source, R.id.horizental_imgview, "field 'horizentalImageView'", ImageView.class);
    target.verticalImageView = Utils.findRequiredViewAsType(source, R.id.virtical_imgview, "field 'verticalImageView'", ImageView.class);
    target.promotionBanner = Utils.findRequiredViewAsType(source, R.id.promotion_banner_imageview, "field 'promotionBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    PurchaseBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.horizentalImageView = null;
    target.verticalImageView = null;
    target.promotionBanner = null;
  }
}
