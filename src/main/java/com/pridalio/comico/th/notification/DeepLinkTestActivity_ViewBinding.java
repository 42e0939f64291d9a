/*
 * Binds the three views of a DeepLinkTestActivity into its fields when built, and clears them
 * again in unbind. The one-argument constructor searches the window's decor view. The two-argument
 * one looks up each view by id and throws when a view is missing or has another type.
 */
package com.pridalio.comico.th.notification;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class DeepLinkTestActivity_ViewBinding implements Unbinder {
  private DeepLinkTestActivity target;

  public DeepLinkTestActivity_ViewBinding(DeepLinkTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeepLinkTestActivity_ViewBinding(DeepLinkTestActivity target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.schemeSpinner = Utils.findRequiredViewAsType(source, R.id.scheme_spinner, "field 'schemeSpinner'", Spinner.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", TextView.class);
  }

  @Override
  public void unbind() {
    DeepLinkTestActivity target = this.target;
    // unbind may run only once: the target reference is cleared before the fields, so a second
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.schemeSpinner = null;
    target.sendButton = null;
  }
}
