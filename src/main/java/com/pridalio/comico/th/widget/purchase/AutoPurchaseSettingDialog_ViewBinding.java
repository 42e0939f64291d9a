/*
 * Connects an AutoPurchaseSettingDialog to its inflated layout. The constructor looks up the rent,
 * buy and cancel views, stores the two image views in the dialog's fields and installs click
 * listeners that call the dialog's handlers. unbind() reverses this by clearing the fields and
 * listeners, and it may be called only once per binding.
 */
package com.pridalio.comico.th.widget.purchase;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class AutoPurchaseSettingDialog_ViewBinding implements Unbinder {
  private AutoPurchaseSettingDialog target;

  /**
   * These three view fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view2131362504;

  private View view2131362502;

  private View view2131362503;

  @UiThread
  public AutoPurchaseSettingDialog_ViewBinding(final AutoPurchaseSettingDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the id is missing from
    // the layout; castView does the same if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.dialog_auto_purchase_setting_rent, "field 'viewRentButton' and method 'onRentButtonClick'");
    target.viewRentButton = Utils.castView(view, R.id.dialog_auto_purchase_setting_rent, "field 'viewRentButton'", ImageView.class);
    view2131362504 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been processed, so rapid taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRentButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_auto_purchase_setting_buy, "field 'viewBuyButton' and method 'onBuyButtonClick'");
    target.viewBuyButton = Utils.castView(view, R.id.dialog_auto_purchase_setting_buy, "field 'viewBuyButton'", ImageView.class);
    view2131362502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_auto_purchase_setting_cancel, "method 'onCancelButtonClick'");
    view2131362503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoPurchaseSettingDialog target = this.target;
    // A second unbind throws instead of clearing again, because target is set to null right after
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRentButton = null;
    target.viewBuyButton = null;

    view2131362504.setOnClickListener(null);
    view2131362504 = null;
    view2131362502.setOnClickListener(null);
    view2131362502 = null;
    view2131362503.setOnClickListener(null);
    view2131362503 = null;
  }
}
