/*
 * Binds the dialog's rent and buy image views from an inflated layout and routes the three button
 * clicks to onRentButtonClick, onBuyButtonClick and onCancelButtonClick. The constructor fills the
 * dialog's fields and keeps each clicked view in view2131362504, view2131362502 and
 * view2131362503. This lets unbind later null the fields and detach the listeners, and unbind may
 * be called only once.
 */
package com.pridalio.comico.th.ui.chapterViewer.autoPurchase;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class AutoPurchaseSettingDialog_ViewBinding implements Unbinder {

	private AutoPurchaseSettingDialog target;

	private View view2131362504;
	private View view2131362502;
	private View view2131362503;

	public AutoPurchaseSettingDialog_ViewBinding(final AutoPurchaseSettingDialog target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when the id is absent from source, naming the field and method
		// in its message.
		view = Utils.findRequiredView(source, R.id.dialog_auto_purchase_setting_rent, "field 'viewRentButton' and method 'onRentButtonClick'");
		target.viewRentButton = Utils.castView(view, R.id.dialog_auto_purchase_setting_rent, "field 'viewRentButton'", ImageView.class);
		view2131362504 = view;
		// DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap does not
		// run the handler twice.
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
		// The cancel view has no matching field, so it is stored only so that unbind can remove
		// its listener.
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
	public void unbind() {
		AutoPurchaseSettingDialog target = this.target;
		// A second unbind fails at once instead of clearing fields on a target that was already
		// released.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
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
