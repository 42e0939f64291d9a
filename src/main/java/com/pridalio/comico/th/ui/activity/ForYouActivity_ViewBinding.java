/*
 * Binds ForYouActivity's view fields to views found by id in a source view, which defaults to the
 * window's decor view. Clicks on the back button are routed to onBackButtonClick through a
 * debouncing listener. unbind reverses this: it nulls the fields and removes the click listener,
 * and it throws if it is called a second time.
 */
package com.pridalio.comico.th.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pridalio.comico.th.R;

public class ForYouActivity_ViewBinding implements Unbinder {
  private ForYouActivity target;

  private View view7f0a0060;

  @UiThread
  public ForYouActivity_ViewBinding(ForYouActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForYouActivity_ViewBinding(final ForYouActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or the view has another type, so each id
    // must exist in the layout with that type.
    target.viewForYouTitleList = Utils.findRequiredViewAsType(source, R.id.activity_for_you_list, "field 'viewForYouTitleList'", RecyclerView.class);
    target.viewRefresh = Utils.findRequiredViewAsType(source, R.id.activity_for_you_list_refresh, "field 'viewRefresh'", SwipeRefreshLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarForYou, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCollapseToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapseToolbar'", Toolbar.class);
    target.mCollapseToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'mCollapseToolbarLayout'", CollapsingToolbarLayout.class);
    target.titleToolbarForYou = Utils.findRequiredViewAsType(source, R.id.titleToolbarForYou, "field 'titleToolbarForYou'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_for_you_back, "method 'onBackButtonClick'");
    // The view is kept so that unbind can remove its click listener.
    view7f0a0060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForYouActivity target = this.target;
    // target also works as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewForYouTitleList = null;
    target.viewRefresh = null;
    target.mAppBarLayout = null;
    target.mCollapseToolbar = null;
    target.mCollapseToolbarLayout = null;
    target.titleToolbarForYou = null;

    view7f0a0060.setOnClickListener(null);
    view7f0a0060 = null;
  }
}
