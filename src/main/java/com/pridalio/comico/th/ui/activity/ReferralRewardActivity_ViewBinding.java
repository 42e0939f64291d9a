/*
 * Wires ReferralRewardActivity's close image field and its click handler to the inflated views,
 * and can undo that wiring. The constructor finds three views by id and casts the close image into
 * mCloseImg. It gives each view a debouncing listener that forwards to the activity's onClick, and
 * keeps the view so unbind can clear the listener later.
 */
package com.pridalio.comico.th.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class ReferralRewardActivity_ViewBinding implements Unbinder {
  private com.pridalio.comico.th.ui.activity.ReferralRewardActivity target;

  private View view2131362264;

  private View view2131362260;

  private View view2131363266;

  public ReferralRewardActivity_ViewBinding(ReferralRewardActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ReferralRewardActivity_ViewBinding(final ReferralRewardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.close_img, "field 'mCloseImg' and method 'onClick'");
    target.mCloseImg = Utils.castView(view, R.id.close_img, "field 'mCloseImg'", ImageView.class);
    view2131362264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
    view2131362260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.move_btn, "method 'onClick'");
    view2131363266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReferralRewardActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing the
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseImg = null;

    view2131362264.setOnClickListener(null);
    view2131362264 = null;
    view2131362260.setOnClickListener(null);
    view2131362260 = null;
    view2131363266.setOnClickListener(null);
    view2131363266 = null;
  }
}
