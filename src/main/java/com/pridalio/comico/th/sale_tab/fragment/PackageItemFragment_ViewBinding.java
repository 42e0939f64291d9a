/*
 * Connects PackageItemFragment's annotated fields and click method to views found under the given
 * root. The constructor assigns the banner image and its container, and a debouncing listener
 * sends clicks on the image to onClick. unbind clears those fields and the listener, and a second
 * unbind throws IllegalStateException.
 */
package com.pridalio.comico.th.sale_tab.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.common.image.GlideImageView;
import com.pridalio.comico.th.R;

public class PackageItemFragment_ViewBinding implements Unbinder {
  private PackageItemFragment target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's own field has been
   * cleared.
   */
  private View bannerImageView;

  public PackageItemFragment_ViewBinding(final PackageItemFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.banner_image, "field 'mPackageImage' and method 'onClick'");
    target.mPackageImage = Utils.castView(view, R.id.banner_image, "field 'mPackageImage'", GlideImageView.class);
    bannerImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rBanner = Utils.findRequiredViewAsType(source, R.id.relative_banner, "field 'rBanner'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PackageItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPackageImage = null;
    target.rBanner = null;

    bannerImageView.setOnClickListener(null);
    bannerImageView = null;
  }
}
