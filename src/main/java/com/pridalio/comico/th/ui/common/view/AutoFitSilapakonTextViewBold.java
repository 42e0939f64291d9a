/*
 * Bold counterpart of the auto-fitting text view: text shrinks to fit, and every constructor
 * applies the static boldTypeface.
 */
package com.pridalio.comico.th.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.pridalio.comico.th.ComicoApplication;

import me.grantland.widget.AutofitTextView;

public class AutoFitSilapakonTextViewBold extends AutofitTextView {

	public AutoFitSilapakonTextViewBold(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Applied after super, so it replaces any typeface the XML attributes or style set.
		setTypeface(ComicoApplication.boldTypeface);
	}

	public AutoFitSilapakonTextViewBold(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setTypeface(ComicoApplication.boldTypeface);
	}

	public AutoFitSilapakonTextViewBold(Context context) {
		super(context);

		setTypeface(ComicoApplication.boldTypeface);
	}

}
