/*
 * ButterKnife binding for TutorialActivity: it finds bt_Tutorial in the given view, or in the
 * window's decor view, and routes its debounced clicks to target.onClick(). unbind() detaches the
 * listener and fails if called twice.
 */
package com.pridalio.comico.th.ui.activity.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  private View btTutorial;

  public TutorialActivity_ViewBinding(TutorialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_Tutorial, "method 'onClick'");
    btTutorial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind() throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btTutorial.setOnClickListener(null);
    btTutorial = null;
  }
}
