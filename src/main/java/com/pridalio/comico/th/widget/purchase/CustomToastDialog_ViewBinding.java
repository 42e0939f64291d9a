/*
 * Binds CustomToastDialog's text view from its inflated layout, throwing if the id is missing or
 * the view is not a TextView; unbind() clears that field and throws if called a second time.
 */
package com.pridalio.comico.th.widget.purchase;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class CustomToastDialog_ViewBinding implements Unbinder {
  private CustomToastDialog target;

  @UiThread
  public CustomToastDialog_ViewBinding(CustomToastDialog target, View source) {
    this.target = target;

    target.viewNotificationText = Utils.findRequiredViewAsType(source, R.id.dialog_setting_auto_purchase_notification_text, "field 'viewNotificationText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomToastDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewNotificationText = null;
  }
}
