/*
 * Auto-fitting text view that shrinks its text to fit its bounds and applies the shared regular
 * typeface from the application class.
 */
package com.pridalio.comico.th.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.pridalio.comico.th.ComicoApplication;

import me.grantland.widget.AutofitTextView;

public class AutoFitSilapakonTextView extends AutofitTextView {

	public AutoFitSilapakonTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Each constructor sets it, so views made in code or from XML get the same font.
		setTypeface(ComicoApplication.typeface);
	}

	public AutoFitSilapakonTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setTypeface(ComicoApplication.typeface);
	}

	public AutoFitSilapakonTextView(Context context) {
		super(context);

		setTypeface(ComicoApplication.typeface);
	}

}
