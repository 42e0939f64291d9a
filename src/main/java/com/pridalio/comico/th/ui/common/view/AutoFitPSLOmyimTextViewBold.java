/*
 * An auto-fitting text view, which shrinks its text to fit, that sets the static boldOmyimTypeface
 * in every constructor.
 */
package com.pridalio.comico.th.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.pridalio.comico.th.ComicoApplication;

import me.grantland.widget.AutofitTextView;

public class AutoFitPSLOmyimTextViewBold extends AutofitTextView {

	public AutoFitPSLOmyimTextViewBold(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Read once at construction: the field must hold the font before inflation, and later
		// changes to it do not reach this view.
		setTypeface(ComicoApplication.boldOmyimTypeface);
	}

	public AutoFitPSLOmyimTextViewBold(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setTypeface(ComicoApplication.boldOmyimTypeface);
	}

	public AutoFitPSLOmyimTextViewBold(Context context) {
		super(context);

		setTypeface(ComicoApplication.boldOmyimTypeface);
	}

}
