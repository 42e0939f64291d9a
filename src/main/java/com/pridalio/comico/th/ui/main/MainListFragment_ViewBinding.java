/*
 * Binds MainListFragment's loading view, list, empty-state views and swipe refresh layout from the
 * inflated layout. It also routes the list's item clicks to the fragment's onItemClick. Every
 * lookup is required. unbind nulls each field and detaches the click listener from the list view
 * it saved.
 */
package com.pridalio.comico.th.ui.main;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.CustomSwipeRefreshLayout;

public class MainListFragment_ViewBinding implements Unbinder {
  private MainListFragment target;

  /**
   * Keeps the list view that received the click listener, so unbind can detach it after the
   * fragment field has been nulled.
   */
  private View mListViewItemClickView;

  public MainListFragment_ViewBinding(final MainListFragment target, View source) {
    this.target = target;

    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingView'", RelativeLayout.class);
    View view;
    // One lookup serves both the field and the click handler, so its error text names both.
    view = Utils.findRequiredView(source, R.id.list_main_page, "field 'mListView' and method 'onItemClick'");
    target.mListView = Utils.castView(view, R.id.list_main_page, "field 'mListView'", ListView.class);
    mListViewItemClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    // Bound as a plain View without a type check, unlike the other lookups.
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_message_layout, "field 'mEmptyView'");
    target.mEmptyImgView = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'mEmptyImgView'", ImageView.class);
    target.mEmptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'mEmptyTitle'", TextView.class);
    target.mEmptyContent = Utils.findRequiredViewAsType(source, R.id.empty_content, "field 'mEmptyContent'", TextView.class);
    target.mRefreshMainList = Utils.findRequiredViewAsType(source, R.id.swipe_main_layout_list, "field 'mRefreshMainList'", CustomSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MainListFragment target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first. The listener is then removed through the saved view reference,
    // which stays valid after target.mListView is cleared.
    target.mLoadingView = null;
    target.mListView = null;
    target.mEmptyView = null;
    target.mEmptyImgView = null;
    target.mEmptyTitle = null;
    target.mEmptyContent = null;
    target.mRefreshMainList = null;

    ((AdapterView<?>) mListViewItemClickView).setOnItemClickListener(null);
    mListViewItemClickView = null;
  }
}
