/*
 * Binds `BannerFragment`'s banner image and container fields from the inflated view, and routes
 * clicks on the banner image to `bannerClick` through a debouncing listener. `unbind` clears both
 * fields and removes the listener; it may be called only once.
 */
package com.pridalio.comico.th.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.common.image.GlideImageView;
import com.pridalio.comico.th.R;

public class BannerFragment_ViewBinding implements Unbinder {
  private BannerFragment target;

  /**
   * Kept so that `unbind` can remove the click listener from the same view it was set on.
   */
  private View bannerImageView;

  public BannerFragment_ViewBinding(final BannerFragment target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists; the description string goes into that error message.
    view = Utils.findRequiredView(source, R.id.banner_image, "field 'banner' and method 'bannerClick'");
    target.banner = Utils.castView(view, R.id.banner_image, "field 'banner'", GlideImageView.class);
    bannerImageView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before the current click
    // has finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bannerClick();
      }
    });
    target.rBanner = Utils.findRequiredViewAsType(source, R.id.relative_banner, "field 'rBanner'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BannerFragment target = this.target;
    // A second `unbind` throws, because the target reference was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rBanner = null;

    bannerImageView.setOnClickListener(null);
    bannerImageView = null;
  }
}
