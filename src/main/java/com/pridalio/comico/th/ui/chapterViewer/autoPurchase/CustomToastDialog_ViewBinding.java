/*
 * Finds the notification TextView in the inflated layout and assigns it to the dialog's field;
 * unbind nulls that field and fails if called twice.
 */
package com.pridalio.comico.th.ui.chapterViewer.autoPurchase;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class CustomToastDialog_ViewBinding implements Unbinder {

	private CustomToastDialog target;

	public CustomToastDialog_ViewBinding(CustomToastDialog target, View source) {
		this.target = target;

		// Throws if the id is absent or the view is not a TextView.
		target.viewNotificationText = Utils.findRequiredViewAsType(source, R.id.dialog_setting_auto_purchase_notification_text, "field 'viewNotificationText'", TextView.class);
	}

	@Override
	public void unbind() {
		CustomToastDialog target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.viewNotificationText = null;
	}
}
