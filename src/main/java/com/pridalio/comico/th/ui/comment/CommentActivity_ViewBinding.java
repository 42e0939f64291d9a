/*
 * Fills CommentActivity's title text and wires the action bar's back button to its onClick,
 * undoing both on unbind.
 */
package com.pridalio.comico.th.ui.comment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

/** Wires CommentActivity's title and back button; unbind() undoes both. */
public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * Kept so unbind can remove the click listener, which would otherwise hold the activity.
   */
  private View viewBack;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Looks the views up in the whole window, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    viewBack = view;
    // Debounced: a second tap arriving before the main thread re-enables clicks is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
