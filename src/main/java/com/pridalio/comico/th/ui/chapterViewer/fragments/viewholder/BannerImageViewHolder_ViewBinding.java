/*
 * Attaches and detaches the banner ImageView of a BannerImageViewHolder. The constructor looks the
 * view up by id and fails if it is missing or of another type.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class BannerImageViewHolder_ViewBinding implements Unbinder {
  private BannerImageViewHolder target;

  public BannerImageViewHolder_ViewBinding(BannerImageViewHolder target, View source) {
    this.target = target;

    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.recommendation_banner_imageView, "field 'bannerImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    BannerImageViewHolder target = this.target;
    // target is cleared before the field, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImage = null;
  }
}
