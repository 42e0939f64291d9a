/*
 * Finds the icon ImageView and the text TextView in the inflated layout and assigns them to the
 * dialog's fields. unbind nulls both fields and clears the target, and a second call throws
 * IllegalStateException instead of acting twice.
 */
package com.pridalio.comico.th.ui.chapterViewer.autoPurchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class SwipeToNextChapterDialog_ViewBinding implements Unbinder {

	private SwipeToNextChapterDialog target;

	public SwipeToNextChapterDialog_ViewBinding(SwipeToNextChapterDialog target, View source) {
		this.target = target;

		// Each lookup throws when the id is missing or the view has another type, so a layout
		// lacking either view fails at bind time.
		target.viewIcon = Utils.findRequiredViewAsType(source, R.id.dialog_swipe_notification_icon, "field 'viewIcon'", ImageView.class);
		target.viewText = Utils.findRequiredViewAsType(source, R.id.dialog_swipe_notification_text, "field 'viewText'", TextView.class);
	}

	@Override
	public void unbind() {
		SwipeToNextChapterDialog target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.viewIcon = null;
		target.viewText = null;
	}
}
