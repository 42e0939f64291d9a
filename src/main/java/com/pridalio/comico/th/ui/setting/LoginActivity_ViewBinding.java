/*
 * The one-argument constructor binds against the activity window's decor view, so the content view
 * must already be set. unbind nulls the title field and removes the back button's listener, and it
 * may run only once.
 */
package com.pridalio.comico.th.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

/**
 * Binds LoginActivity's action bar title and routes the back button to its onClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View view_actionbar_back;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    view_actionbar_back = view;
    // A DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    view_actionbar_back.setOnClickListener(null);
    view_actionbar_back = null;
  }
}
