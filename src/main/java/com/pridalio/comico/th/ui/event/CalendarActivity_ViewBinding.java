/*
 * Fills CalendarActivity's weekly icon and sends close-button clicks to onClose, clearing both on
 * unbind.
 */
package com.pridalio.comico.th.ui.event;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

/**
 * Binds CalendarActivity's weekly icon and its close button; both calendar layouts hold the two.
 */
public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  /**
   * Held so unbind can take the listener off, since the listener keeps a reference to the
   * activity.
   */
  private View view_attendance_layout_close_button;

  public CalendarActivity_ViewBinding(CalendarActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    View view;
    target.weeklyIcon = Utils.findRequiredViewAsType(source, R.id.img_weekly_icon, "field 'weeklyIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.attendance_layout_close_button, "method 'onClose'");
    view_attendance_layout_close_button = view;
    // Debounced: a repeat tap before the main thread re-enables clicks is dropped, so onClose runs
    // once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    CalendarActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weeklyIcon = null;

    view_attendance_layout_close_button.setOnClickListener(null);
    view_attendance_layout_close_button = null;
  }
}
