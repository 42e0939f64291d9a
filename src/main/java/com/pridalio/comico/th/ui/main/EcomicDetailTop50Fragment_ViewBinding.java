/*
 * Binds the fragment's annotated fields to views found by id in the inflated layout, and clears
 * them again on unbind. The constructor fills every field at once, and unbind may run only once
 * per instance.
 */
package com.pridalio.comico.th.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class EcomicDetailTop50Fragment_ViewBinding implements Unbinder {
  private EcomicDetailTop50Fragment target;

  public EcomicDetailTop50Fragment_ViewBinding(EcomicDetailTop50Fragment target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredView fails if the id is absent from source, and the
    // typed form also checks the view's class.
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.layout_loading_with_c_logo_border, "field 'mLoadingView'", RelativeLayout.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.fragment_ecomic_detail_top50_empty_message, "field 'mEmptyView'");
    target.mEmptyImgView = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'mEmptyImgView'", ImageView.class);
    target.mEmptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'mEmptyTitle'", TextView.class);
    target.mEmptyContent = Utils.findRequiredViewAsType(source, R.id.empty_content, "field 'mEmptyContent'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_ecomic_detail_top50_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEcomicRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_ecomic_detail_top50_list, "field 'mEcomicRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EcomicDetailTop50Fragment target = this.target;
    // A second unbind throws, because the target reference was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment with no reference to the old views.
    target.mLoadingView = null;
    target.mEmptyView = null;
    target.mEmptyImgView = null;
    target.mEmptyTitle = null;
    target.mEmptyContent = null;
    target.swipeRefreshLayout = null;
    target.mEcomicRecyclerView = null;
  }
}
