/*
 * Connects a package detail screen to its layout. Five views are looked up by id and stored on the
 * activity, and the close button gets a click listener that calls back(). Unbind reverses both
 * steps and works only once.
 */
package com.pridalio.comico.th.ui.packages;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;
import com.pridalio.comico.th.ui.views.StickyScrollView;

public class PackageDetailActivity_ViewBinding implements Unbinder {
  private PackageDetailActivity target;

  private View view9f7;

  public PackageDetailActivity_ViewBinding(PackageDetailActivity target) {
    // With no explicit root, the lookups search the window's whole decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PackageDetailActivity_ViewBinding(final PackageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.package_bottom, "field 'bottomView'", PackageDetailBottomView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mRecyclerView'", RecyclerView.class);
    target.mStickyView = Utils.findRequiredViewAsType(source, R.id.sticky, "field 'mStickyView'", StickyScrollView.class);
    target.mPackageNameTitle = Utils.findRequiredViewAsType(source, R.id.package_name_tv, "field 'mPackageNameTitle'", SilapakonTextViewBold.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.close_button_img, "method 'back'");
    // The close button is kept so that unbind can remove its listener.
    view9f7 = view;
    // The debouncing listener ignores a tap that follows another too closely, so a fast double tap
    // runs back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    PackageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomView = null;
    target.mRecyclerView = null;
    target.mStickyView = null;
    target.mPackageNameTitle = null;
    target.mLoadingLayout = null;

    // Removing the listener stops the button from holding the activity, which the listener refers
    // to, after unbind.
    view9f7.setOnClickListener(null);
    view9f7 = null;
  }
}
