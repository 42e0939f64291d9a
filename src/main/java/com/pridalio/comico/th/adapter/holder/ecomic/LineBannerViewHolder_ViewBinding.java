/*
 * Connects LineBannerViewHolder's annotated fields to the banner containers and image in the item
 * layout, and sends image taps to onLineBannerClick; unbind reverses this. Each findRequired
 * lookup fails when the id is missing or the view is not the expected type, and the quoted text
 * names the field.
 */
package com.pridalio.comico.th.adapter.holder.ecomic;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.common.image.GlideImageView;
import com.pridalio.comico.th.R;

public class LineBannerViewHolder_ViewBinding implements Unbinder {
  private LineBannerViewHolder target;

  private View bannerImageView;

  public LineBannerViewHolder_ViewBinding(final LineBannerViewHolder target, View source) {
    this.target = target;

    target.mBannerBorder = Utils.findRequiredViewAsType(source, R.id.adapter_line_banner_border, "field 'mBannerBorder'", LinearLayout.class);
    target.mBannerImageBorder = Utils.findRequiredViewAsType(source, R.id.adapter_line_banner_image_border, "field 'mBannerImageBorder'", LinearLayout.class);
    // The image view is looked up once and used both as the mBannerImage field and the click
    // target. It is kept in bannerImageView so unbind can detach the listener.
    View view = Utils.findRequiredView(source, R.id.adapter_line_banner_image, "field 'mBannerImage' and method 'onLineBannerClick'");
    target.mBannerImage = Utils.castView(view, R.id.adapter_line_banner_image, "field 'mBannerImage'", GlideImageView.class);
    bannerImageView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one onLineBannerClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineBannerClick();
      }
    });
    target.mDefaultImage = Utils.findRequiredViewAsType(source, R.id.adapter_line_banner_default_image, "field 'mDefaultImage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LineBannerViewHolder target = this.target;
    // A second unbind throws, because target is cleared at the start of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerBorder = null;
    target.mBannerImageBorder = null;
    target.mBannerImage = null;
    target.mDefaultImage = null;

    // Removing the listener drops the image view's reference to the holder.
    bannerImageView.setOnClickListener(null);
    bannerImageView = null;
  }
}
