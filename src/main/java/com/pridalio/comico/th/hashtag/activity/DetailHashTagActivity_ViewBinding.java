/*
 * Connects DetailHashTagActivity's bound fields and its onClick handler to views. The constructor
 * looks up each view by id, casts it into the activity field, and attaches debouncing click
 * listeners that forward to target.onClick for the favorite, close and reload views. unbind clears
 * those fields and listeners, and it can run only once.
 */
package com.pridalio.comico.th.hashtag.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pridalio.comico.th.R;

public class DetailHashTagActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees null and throws.
   */
  private DetailHashTagActivity target;

  /**
   * Holds the favorite view so unbind can remove its listener; the two fields below do the same
   * for the close and reload views.
   */
  private View view7f0a0354;

  private View view7f0a01d7;

  private View view7f0a0753;

  /**
   * Uses the window's decor view as the root, so it only works after setContentView has attached
   * the layout.
   */
  public DetailHashTagActivity_ViewBinding(DetailHashTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView fails if an id is absent from the layout; the description string names the
   * field or method in that error.
   */
  public DetailHashTagActivity_ViewBinding(final DetailHashTagActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.hash_tag_listview, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", RelativeLayout.class);
    // One lookup serves both the mFavoriteButton field and the click listener.
    view = Utils.findRequiredView(source, R.id.favorite_button_layout, "field 'mFavoriteButton' and method 'onClick'");
    target.mFavoriteButton = Utils.castView(view, R.id.favorite_button_layout, "field 'mFavoriteButton'", FrameLayout.class);
    view7f0a0354 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMenuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'mMenuLayout'", RelativeLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", TextView.class);
    target.mReloadView = Utils.findRequiredViewAsType(source, R.id.reload_view, "field 'mReloadView'", LinearLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarHashTag, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCollapseToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapseToolbar'", Toolbar.class);
    target.mCollapseToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'mCollapseToolbarLayout'", CollapsingToolbarLayout.class);
    target.likeCountTv = Utils.findRequiredViewAsType(source, R.id.like_count_tv, "field 'likeCountTv'", TextView.class);
    target.titleToolbarHashTag = Utils.findRequiredViewAsType(source, R.id.titleToolbarHashTag, "field 'titleToolbarHashTag'", TextView.class);
    target.followCountTv = Utils.findRequiredViewAsType(source, R.id.follow_count_tv, "field 'followCountTv'", TextView.class);
    target.hashTagNameTv = Utils.findRequiredViewAsType(source, R.id.hash_tag_name_tv, "field 'hashTagNameTv'", TextView.class);
    // The close and reload views are bound only for clicks, so no activity field receives them.
    view = Utils.findRequiredView(source, R.id.close_button_img, "method 'onClick'");
    view7f0a01d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reload_hashtag_btn, "method 'onClick'");
    view7f0a0753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Fields are nulled first, then the saved views lose their listeners so they no longer reach the
   * activity.
   */
  @Override
  public void unbind() {
    DetailHashTagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadingLayout = null;
    target.mFavoriteButton = null;
    target.mMenuLayout = null;
    target.mEmptyView = null;
    target.mReloadView = null;
    target.mAppBarLayout = null;
    target.mCollapseToolbar = null;
    target.mCollapseToolbarLayout = null;
    target.likeCountTv = null;
    target.titleToolbarHashTag = null;
    target.followCountTv = null;
    target.hashTagNameTv = null;

    view7f0a0354.setOnClickListener(null);
    view7f0a0354 = null;
    view7f0a01d7.setOnClickListener(null);
    view7f0a01d7 = null;
    view7f0a0753.setOnClickListener(null);
    view7f0a0753 = null;
  }
}
