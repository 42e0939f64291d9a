/*
 * Connects NewCoinHistoryActivity's annotated fields and click handler to real views. The
 * constructor finds each required view by id, checks its type and assigns it to the activity, then
 * puts debouncing listeners on the back and question buttons that forward to onClick. unbind
 * undoes this by nulling the fields and removing the listeners, and it may run only once.
 */
package com.pridalio.comico.th.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pridalio.comico.th.R;

public class NewCoinHistoryActivity_ViewBinding implements Unbinder {
  private NewCoinHistoryActivity target;

  private View backBtnView;

  private View coinQuestionView;

  public NewCoinHistoryActivity_ViewBinding(NewCoinHistoryActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewCoinHistoryActivity_ViewBinding(final NewCoinHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type, and the quoted text names the
    // field in the error message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.nav_coin, "field 'mTabLayout'", TabLayout.class);
    target.mFooterLayout = Utils.findRequiredViewAsType(source, R.id.coin_history_footer, "field 'mFooterLayout'", LinearLayout.class);
    target.mViewDividerFooterLayout = Utils.findRequiredView(source, R.id.view_divider_footer, "field 'mViewDividerFooterLayout'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.coin_viewpager, "field 'mViewPager'", ViewPager.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.coin_history_description, "field 'description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    // Keeps the button so unbind can remove its listener later.
    backBtnView = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, so rapid taps cannot call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coin_question, "method 'onClick'");
    coinQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewCoinHistoryActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mFooterLayout = null;
    target.mViewDividerFooterLayout = null;
    target.mViewPager = null;
    target.description = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    coinQuestionView.setOnClickListener(null);
    coinQuestionView = null;
  }
}
