/*
 * Connects a RecommendPageFragment to its inflated layout. The constructor looks up five required
 * views and the gift box icon, and stores them in the fragment's fields. It then attaches
 * debounced click listeners to the gift box icon and the close button, and both listeners forward
 * to the fragment's onClick. The two clickable views are kept in view69e and view993 so that
 * unbind can detach their listeners. unbind may run only once per binding; a second call throws.
 */
package com.pridalio.comico.th.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.pridalio.comico.th.R;

public class RecommendPageFragment_ViewBinding implements Unbinder {
  private RecommendPageFragment target;

  private View view69e;

  private View view993;

  /**
   * Each required lookup throws if the id is missing from source or the view has another type. A
   * layout that drops one of these ids therefore fails here, at bind time, rather than later
   * inside the fragment.
   */
  public RecommendPageFragment_ViewBinding(final RecommendPageFragment target, View source) {
    this.target = target;

    View view;
    target.mFloatBannerLayout = Utils.findRequiredViewAsType(source, R.id.float_banner_layout, "field 'mFloatBannerLayout'", RelativeLayout.class);
    target.mFloatBannerView = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mFloatBannerView'", LinearLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mLoadingLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_recycler_content, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_main_layout, "field 'mRecyclerRefreshLayout'", RecyclerRefreshLayout.class);
    // 'mGiftBoxButton' and method 'onClick'
    view = Utils.findRequiredView(source, R.id.giftbox_icon, "field 'mGiftBoxButton' and method 'onClick'");
    target.mGiftBoxButton = Utils.castView(view, R.id.giftbox_icon, "field 'mGiftBoxButton'", ImageView.class);
    // The same view object backs mGiftBoxButton, and it is kept here only so unbind can remove its
    // listener.
    view69e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // method 'onClick'
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
    view993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendPageFragment target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails fast
    // instead of writing to a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFloatBannerLayout = null;
    target.mFloatBannerView = null;
    target.mLoadingLayout = null;
    target.mRecyclerView = null;
    target.mRecyclerRefreshLayout = null;
    target.mGiftBoxButton = null;

    // The anonymous listeners capture the fragment, so they are detached before the view
    // references are dropped; otherwise the views would keep the fragment reachable.
    view69e.setOnClickListener(null);
    view69e = null;
    view993.setOnClickListener(null);
    view993 = null;
  }
}
