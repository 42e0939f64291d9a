/*
 * Binds the views of a PackageDetailBottomView by resource id into the target's fields and sends
 * clicks on five layouts to the target's handlers, and unbind reverses this. The two-argument
 * constructor looks up every id under source and casts each view to its declared type, so a
 * missing or mistyped view fails when binding, not later. The four buy and rent layouts call
 * clickPurchasePackage, and the already-purchased layout calls onClick. The extra View fields keep
 * those clickable views so unbind can detach their listeners after the target's fields are
 * cleared.
 */
package com.pridalio.comico.th.ui.packages;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;

public class PackageDetailBottomView_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the target's fields; unbind sets it to null, and that null marks
   * the binding as cleared.
   */
  private PackageDetailBottomView target;

  /**
   * These clickable views are kept apart from the typed target fields because unbind nulls those
   * fields before it removes the listeners.
   */
  private View viewBuyDiscountLayout;

  private View viewBuyDiscountLayout1;

  private View viewRentDiscountLayout;

  private View viewRentDiscountLayout1;

  private View viewAlreadyPurchaseLayout;

  /**
   * The target is also the lookup root, so every bound id must be inside the target's own view
   * hierarchy.
   */
  public PackageDetailBottomView_ViewBinding(PackageDetailBottomView target) {
    this(target, target);
  }

  public PackageDetailBottomView_ViewBinding(final PackageDetailBottomView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given class, and
    // the quoted text names the field in that error.
    target.mPurchaseInfoLayout = Utils.findRequiredViewAsType(source, R.id.purchase_info_layout, "field 'mPurchaseInfoLayout'", LinearLayout.class);
    target.mBuyPrice = Utils.findRequiredViewAsType(source, R.id.package_buy_price_tv, "field 'mBuyPrice'", SilapakonTextView.class);
    target.mBuyPrice1 = Utils.findRequiredViewAsType(source, R.id.package_buy_price_tv_1, "field 'mBuyPrice1'", SilapakonTextView.class);
    target.oneBuyRate = Utils.findRequiredViewAsType(source, R.id.package_one_buy_rate, "field 'oneBuyRate'", SilapakonTextView.class);
    target.oneBuyCount = Utils.findRequiredViewAsType(source, R.id.package_one_buy_count, "field 'oneBuyCount'", SilapakonTextView.class);
    target.mRentPrice = Utils.findRequiredViewAsType(source, R.id.package_rent_price_tv, "field 'mRentPrice'", SilapakonTextView.class);
    target.mRentPrice1 = Utils.findRequiredViewAsType(source, R.id.package_rent_price_tv_1, "field 'mRentPrice1'", SilapakonTextView.class);
    target.mRentValuePrice = Utils.findRequiredViewAsType(source, R.id.package_rent_price_tv_value, "field 'mRentValuePrice'", SilapakonTextView.class);
    target.mBuyValuePrice = Utils.findRequiredViewAsType(source, R.id.package_buy_price_tv_value, "field 'mBuyValuePrice'", SilapakonTextView.class);
    // Each clickable view follows the same order: find it once, cast it into the target field,
    // store it for unbind, then attach the listener. The description names both the field and the
    // method so a lookup error points at both.
    view = Utils.findRequiredView(source, R.id.package_buy_discount_layout, "field 'mBuyLayout' and method 'clickPurchasePackage'");
    target.mBuyLayout = Utils.castView(view, R.id.package_buy_discount_layout, "field 'mBuyLayout'", RelativeLayout.class);
    viewBuyDiscountLayout = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not start two
    // purchase dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so the handler can branch on its id, and the _1 and rent
        // layouts below send their clicks to this same method.
        target.clickPurchasePackage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.package_buy_discount_layout_1, "field 'mBuyLayout1' and method 'clickPurchasePackage'");
    target.mBuyLayout1 = Utils.castView(view, R.id.package_buy_discount_layout_1, "field 'mBuyLayout1'", RelativeLayout.class);
    viewBuyDiscountLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPurchasePackage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.package_rent_discount_layout, "field 'mRentLayout' and method 'clickPurchasePackage'");
    target.mRentLayout = Utils.castView(view, R.id.package_rent_discount_layout, "field 'mRentLayout'", RelativeLayout.class);
    viewRentDiscountLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPurchasePackage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.package_rent_discount_layout_1, "field 'mRentLayout1' and method 'clickPurchasePackage'");
    target.mRentLayout1 = Utils.castView(view, R.id.package_rent_discount_layout_1, "field 'mRentLayout1'", RelativeLayout.class);
    viewRentDiscountLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPurchasePackage(v);
      }
    });
    // This layout goes to onClick instead of clickPurchasePackage.
    view = Utils.findRequiredView(source, R.id.package_already_purchase_layout, "field 'mFreeLayout' and method 'onClick'");
    target.mFreeLayout = Utils.castView(view, R.id.package_already_purchase_layout, "field 'mFreeLayout'", RelativeLayout.class);
    viewAlreadyPurchaseLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.buyLayout = Utils.findRequiredViewAsType(source, R.id.buy_layout, "field 'buyLayout'", LinearLayout.class);
    target.buyLayoutValue = Utils.findRequiredViewAsType(source, R.id.buy_layout_value, "field 'buyLayoutValue'", LinearLayout.class);
    target.oneLayout = Utils.findRequiredViewAsType(source, R.id.one_layout_value, "field 'oneLayout'", LinearLayout.class);
    target.mRentTime = Utils.findRequiredViewAsType(source, R.id.package_rent_time_format_tv, "field 'mRentTime'", TextView.class);
    target.mRentTimeText = Utils.findRequiredViewAsType(source, R.id.package_rent_time_tv, "field 'mRentTimeText'", SilapakonTextView.class);
  }

  @Override
  public void unbind() {
    PackageDetailBottomView target = this.target;
    // A second call throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPurchaseInfoLayout = null;
    target.mBuyPrice = null;
    target.mBuyPrice1 = null;
    target.oneBuyRate = null;
    target.oneBuyCount = null;
    target.mRentPrice = null;
    target.mRentPrice1 = null;
    target.mRentValuePrice = null;
    target.mBuyValuePrice = null;
    target.mBuyLayout = null;
    target.mBuyLayout1 = null;
    target.mRentLayout = null;
    target.mRentLayout1 = null;
    target.mFreeLayout = null;
    target.buyLayout = null;
    target.buyLayoutValue = null;
    target.oneLayout = null;
    target.mRentTime = null;
    target.mRentTimeText = null;

    // The listeners are removed so these views can no longer call into the target after unbinding.
    viewBuyDiscountLayout.setOnClickListener(null);
    viewBuyDiscountLayout = null;
    viewBuyDiscountLayout1.setOnClickListener(null);
    viewBuyDiscountLayout1 = null;
    viewRentDiscountLayout.setOnClickListener(null);
    viewRentDiscountLayout = null;
    viewRentDiscountLayout1.setOnClickListener(null);
    viewRentDiscountLayout1 = null;
    viewAlreadyPurchaseLayout.setOnClickListener(null);
    viewAlreadyPurchaseLayout = null;
  }
}
