/*
 * Connects an e-comic detail fragment's loading, empty-state, pull-to-refresh and list views to
 * its fields from the inflated layout, and nulls them all on unbind. The constructor runs on the
 * UI thread after the layout is inflated. Unbind may be called only once, and after it the
 * fragment's view fields are null.
 */
package com.pridalio.comico.th.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class EcomicDetailNormalFragment_ViewBinding implements Unbinder {
    private EcomicDetailNormalFragment target;

    @UiThread
    public EcomicDetailNormalFragment_ViewBinding(EcomicDetailNormalFragment target, View source) {
        this.target = target;

        // Each required lookup throws if its id is missing or the view has another type, so layout
        // changes must keep these ids.
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.layout_loading_with_c_logo_border, "field 'mLoadingView'", RelativeLayout.class);
        // The empty container is kept as a plain View, so no type is checked, unlike the typed
        // lookups around it.
        target.mEmptyView = Utils.findRequiredView(source, R.id.fragment_ecomic_detail_empty_message, "field 'mEmptyView'");
        target.mEmptyImgView = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'mEmptyImgView'", ImageView.class);
        target.mEmptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'mEmptyTitle'", TextView.class);
        target.mEmptyContent = Utils.findRequiredViewAsType(source, R.id.empty_content, "field 'mEmptyContent'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_ecomic_detail_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mEcomicRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_ecomic_detail_list, "field 'mEcomicRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EcomicDetailNormalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a repeated unbind fail fast.
        this.target = null;

        target.mLoadingView = null;
        target.mEmptyView = null;
        target.mEmptyImgView = null;
        target.mEmptyTitle = null;
        target.mEmptyContent = null;
        target.swipeRefreshLayout = null;
        target.mEcomicRecyclerView = null;
    }
}
