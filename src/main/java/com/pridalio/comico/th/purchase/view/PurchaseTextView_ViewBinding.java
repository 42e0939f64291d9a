/*
 * Binds the icon and text fields of PurchaseTextView to their views by id and clears them on
 * unbind. unbind may run only once per instance.
 */
package com.pridalio.comico.th.purchase.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class PurchaseTextView_ViewBinding implements Unbinder {
  private PurchaseTextView target;

  public PurchaseTextView_ViewBinding(PurchaseTextView target) {
    this(target, target);
  }

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong type.
   */
  public PurchaseTextView_ViewBinding(PurchaseTextView target, View source) {
    this.target = target;

    target.mICon = Utils.findRequiredViewAsType(source, R.id.view_purchase_icon, "field 'mICon'", ImageView.class);
    target.mValue = Utils.findRequiredViewAsType(source, R.id.view_purchase_value, "field 'mValue'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseTextView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mICon = null;
    target.mValue = null;
  }
}
