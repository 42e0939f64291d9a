/*
 * Connects DashboardWebActivity to its layout. The constructor finds the title text view and the
 * back button in the given root, stores the text view in mTitle, and sends back-button clicks to
 * the activity's onClick. unbind undoes both. Build it once per activity and call unbind at most
 * once; a second call throws IllegalStateException.
 */
package com.pridalio.comico.th.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class DashboardWebActivity_ViewBinding implements Unbinder {
  private DashboardWebActivity target;

  private View view7f0a0047;

  public DashboardWebActivity_ViewBinding(DashboardWebActivity target) {
    // When only the activity is given, the views are looked up in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DashboardWebActivity_ViewBinding(final DashboardWebActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    view7f0a0047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DashboardWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    view7f0a0047.setOnClickListener(null);
    view7f0a0047 = null;
  }
}
