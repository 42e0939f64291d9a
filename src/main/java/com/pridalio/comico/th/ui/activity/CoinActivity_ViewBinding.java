/*
 * Connects CoinActivity to its layout. The constructor finds each required view, casts it where a
 * specific widget type is needed and stores it in the activity's fields. Three views, the
 * first-purchase banner, the charge button and the back button, get debouncing click listeners
 * that forward to the activity's onClick. Those three are also kept here, so unbind can detach
 * their listeners. unbind clears every field it set and may run only once.
 */
package com.pridalio.comico.th.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.common.image.GlideImageView;
import com.google.android.material.tabs.TabLayout;
import com.pridalio.comico.th.R;

public class CoinActivity_ViewBinding implements Unbinder {
  private CoinActivity target;

  private View view2131361993;

  private View view2131363050;

  private View view2131362238;

  public CoinActivity_ViewBinding(CoinActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be
    // resolved.
    this(target, target.getWindow().getDecorView());
  }

  public CoinActivity_ViewBinding(final CoinActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of the wrong type fails at bind time, and
    // the message names the field that needed it.
    target.mFirstPurchasePromote = Utils.findRequiredViewAsType(source, R.id.first_purchase_promote, "field 'mFirstPurchasePromote'", GlideImageView.class);
    // The first-purchase layout is both a field and a click target, so the same view is stored in
    // the activity and kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.layout_first_purchase, "field 'mViewPromotion' and method 'onClick'");
    target.mViewPromotion = view;
    view2131363050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views stored as plain View are looked up without a type check; only the typed lookups cast.
    target.mHeaderView = Utils.findRequiredView(source, R.id.coin_activity_actionbar, "field 'mHeaderView'");
    target.mCoinRootLayout = Utils.findRequiredViewAsType(source, R.id.coin_activity_root, "field 'mCoinRootLayout'", NestedScrollView.class);
    target.mCoinLayout = Utils.findRequiredViewAsType(source, R.id.coin_activity_layout, "field 'mCoinLayout'", LinearLayout.class);
    target.mProfileLayout = Utils.findRequiredViewAsType(source, R.id.profile_layout, "field 'mProfileLayout'", LinearLayout.class);
    target.mCointCurrentTv = Utils.findRequiredViewAsType(source, R.id.coin_current, "field 'mCointCurrentTv'", TextView.class);
    target.mListProduct = Utils.findRequiredViewAsType(source, R.id.coin_product_list, "field 'mListProduct'", RecyclerView.class);
    // The charge button is found once as a plain View for the listener, then cast to TextView for
    // the activity's field, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.charge_coin_button, "field 'mChargeButton' and method 'onClick'");
    target.mChargeButton = Utils.castView(view, R.id.charge_coin_button, "field 'mChargeButton'", TextView.class);
    view2131362238 = view;
    // As with the other listeners, rapid repeat taps are dropped before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutProductItem = Utils.findRequiredView(source, R.id.layout_product_item, "field 'mLayoutProductItem'");
    target.mProductNameTv = Utils.findRequiredViewAsType(source, R.id.item_coin_title_tv, "field 'mProductNameTv'", TextView.class);
    target.mProductDescriptionTv = Utils.findRequiredViewAsType(source, R.id.item_coin_description_tv, "field 'mProductDescriptionTv'", TextView.class);
    target.mListItem = Utils.findRequiredViewAsType(source, R.id.item_list_tv, "field 'mListItem'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.progress_layout, "field 'mLoadingView'");
    target.layout_product = Utils.findRequiredView(source, R.id.layout_product, "field 'layout_product'");
    target.viewBottom = Utils.findRequiredView(source, R.id.vwBottomContainer, "field 'viewBottom'");
    target.viewVat = Utils.findRequiredView(source, R.id.coin_activity_option_list_vat, "field 'viewVat'");
    target.mTabCoinSubscription = Utils.findRequiredViewAsType(source, R.id.nav_coin_subscription, "field 'mTabCoinSubscription'", TabLayout.class);
    target.mFrameCoinLayout = Utils.findRequiredViewAsType(source, R.id.frame_coin_layout, "field 'mFrameCoinLayout'", FrameLayout.class);
    target.mSubscriptionLayout = Utils.findRequiredView(source, R.id.subscription_layout_root, "field 'mSubscriptionLayout'");
    target.recyclerSubscription = Utils.findRequiredViewAsType(source, R.id.recycler_subscription, "field 'recyclerSubscription'", RecyclerView.class);
    target.mViewFlipperCoinSubscription = Utils.findRequiredViewAsType(source, R.id.viewFlipperCoinSubscription, "field 'mViewFlipperCoinSubscription'", ViewFlipper.class);
    // The back button has no field in the activity; it is bound only for clicks, so only this
    // class keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view2131361993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoinActivity target = this.target;
    // Clearing target first means a second unbind throws instead of working on stale state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled, so the activity holds no views once unbound.
    target.mFirstPurchasePromote = null;
    target.mViewPromotion = null;
    target.mHeaderView = null;
    target.mCoinRootLayout = null;
    target.mCoinLayout = null;
    target.mProfileLayout = null;
    target.mCointCurrentTv = null;
    target.mListProduct = null;
    target.mChargeButton = null;
    target.mLayoutProductItem = null;
    target.mProductNameTv = null;
    target.mProductDescriptionTv = null;
    target.mListItem = null;
    target.mLoadingView = null;
    target.layout_product = null;
    target.viewBottom = null;
    target.viewVat = null;
    target.mTabCoinSubscription = null;
    target.mFrameCoinLayout = null;
    target.mSubscriptionLayout = null;
    target.recyclerSubscription = null;
    target.mViewFlipperCoinSubscription = null;

    // Only the three click targets carry listeners, so only they are detached here, each before
    // its reference is dropped.
    view2131363050.setOnClickListener(null);
    view2131363050 = null;
    view2131362238.setOnClickListener(null);
    view2131362238 = null;
    view2131361993.setOnClickListener(null);
    view2131361993 = null;
  }
}
