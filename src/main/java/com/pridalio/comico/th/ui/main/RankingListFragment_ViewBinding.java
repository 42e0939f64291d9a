/*
 * Finds the two required views by id and stores them in the fragment's fields; ButterKnife's
 * findRequiredViewAsType fails if a view is missing or has the wrong type. unbind nulls those
 * fields and drops the target, so the binding can be cleared once only.
 */
package com.pridalio.comico.th.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class RankingListFragment_ViewBinding<T extends RankingListFragment> implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public RankingListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mListViewRanking = Utils.findRequiredViewAsType(source, R.id.ranking_listview, "field 'mListViewRanking'", ListView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mLoadingLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListViewRanking = null;
    target.mLoadingLayout = null;

    this.target = null;
  }
}
