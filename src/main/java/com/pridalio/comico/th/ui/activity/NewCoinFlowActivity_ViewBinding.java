/*
 * Wires NewCoinFlowActivity's fields and handlers to views found by id. The charge button and the
 * back button both call onClick through debouncing listeners, and item taps on the product list
 * call onItemClick. unbind clears the four fields and the three listeners, and it throws on a
 * second call.
 */
package com.pridalio.comico.th.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class NewCoinFlowActivity_ViewBinding implements Unbinder {
  private NewCoinFlowActivity target;

  private View view7f0a01be;

  private View view7f0a01f6;

  private View view7f0a00c9;

  @UiThread
  public NewCoinFlowActivity_ViewBinding(NewCoinFlowActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCoinFlowActivity_ViewBinding(final NewCoinFlowActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; the same view is cast for the field
    // and kept so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.charge_coin_button, "field 'mBuyBtn' and method 'onClick'");
    target.mBuyBtn = Utils.castView(view, R.id.charge_coin_button, "field 'mBuyBtn'", TextView.class);
    view7f0a01be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewCoinNormal = Utils.findRequiredView(source, R.id.coin_charge_list_frame, "field 'mViewCoinNormal'");
    view = Utils.findRequiredView(source, R.id.coin_product_list, "field 'plv' and method 'onItemClick'");
    target.plv = Utils.castView(view, R.id.coin_product_list, "field 'plv'", ListView.class);
    view7f0a01f6 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.mBuyTypeTitle = Utils.findRequiredViewAsType(source, R.id.buy_type_title, "field 'mBuyTypeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view7f0a00c9 = view;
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
    NewCoinFlowActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBuyBtn = null;
    target.mViewCoinNormal = null;
    target.plv = null;
    target.mBuyTypeTitle = null;

    view7f0a01be.setOnClickListener(null);
    view7f0a01be = null;
    ((AdapterView<?>) view7f0a01f6).setOnItemClickListener(null);
    view7f0a01f6 = null;
    view7f0a00c9.setOnClickListener(null);
    view7f0a00c9 = null;
  }
}
