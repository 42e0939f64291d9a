/*
 * Butter Knife binding for DialogSNSActivity. It lets the base binding set up inherited views,
 * then finds line_login_button in the source view and wires a debounced click to onLineLogin.
 * unbind removes that listener before the base cleanup runs.
 */
package com.pridalio.comico.th.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class DialogSNSActivity_ViewBinding extends SNSBaseActivity_ViewBinding {
  private DialogSNSActivity target;

  private View view7f0a051d;

  public DialogSNSActivity_ViewBinding(DialogSNSActivity target) {
    // With only an activity given, its window decor view is used as the view to search.
    this(target, target.getWindow().getDecorView());
  }

  public DialogSNSActivity_ViewBinding(final DialogSNSActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the button is not in the layout, and the string names the method
    // for that error.
    view = Utils.findRequiredView(source, R.id.line_login_button, "method 'onLineLogin'");
    view7f0a051d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineLogin();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a051d.setOnClickListener(null);
    view7f0a051d = null;

    // The base binding releases its own views after this class's cleanup.
    super.unbind();
  }
}
