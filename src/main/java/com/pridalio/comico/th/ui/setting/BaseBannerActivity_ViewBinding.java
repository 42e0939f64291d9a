/*
 * ButterKnife binding that fills BaseBannerActivity's three view fields from a source view and
 * clears them on unbind. The one-argument constructor searches the window's decor view, so the
 * layout must already be set; each lookup fails when its id or type does not match. unbind works
 * once, and a second call throws because the target has already been cleared.
 */
package com.pridalio.comico.th.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class BaseBannerActivity_ViewBinding implements Unbinder {
  private BaseBannerActivity target;

  public BaseBannerActivity_ViewBinding(BaseBannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseBannerActivity_ViewBinding(BaseBannerActivity target, View source) {
    this.target = target;

    target.mCloseButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'mCloseButton'", ImageView.class);
    target.mImageBannerView = Utils.findRequiredViewAsType(source, R.id.image_banner, "field 'mImageBannerView'", ImageView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BaseBannerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseButton = null;
    target.mImageBannerView = null;
    target.mProgressLayout = null;
  }
}
