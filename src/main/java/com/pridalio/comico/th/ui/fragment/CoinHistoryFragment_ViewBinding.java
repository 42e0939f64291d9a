/*
 * Binds `CoinHistoryFragment`'s loading layout, info layout, list and empty-state text from the
 * fragment's view. `unbind` nulls all four and may be called only once.
 */
package com.pridalio.comico.th.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class CoinHistoryFragment_ViewBinding implements Unbinder {
  private CoinHistoryFragment target;

  public CoinHistoryFragment_ViewBinding(CoinHistoryFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, so the fragment layout must
    // contain all four ids.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mLoadingLayout'", RelativeLayout.class);
    target.mLayoutInfo = Utils.findRequiredViewAsType(source, R.id.info_coin_layout, "field 'mLayoutInfo'", LinearLayout.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.history_listview, "field 'mListview'", RecyclerView.class);
    target.setEmptyView = Utils.findRequiredViewAsType(source, R.id.coin_no_history, "field 'setEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    CoinHistoryFragment target = this.target;
    // A repeated `unbind` throws here, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mLayoutInfo = null;
    target.mListview = null;
    target.setEmptyView = null;
  }
}
