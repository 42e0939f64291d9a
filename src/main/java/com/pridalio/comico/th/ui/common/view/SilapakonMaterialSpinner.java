/*
 * A MaterialSpinner subclass whose text uses the shared regular typeface, applied in all three
 * constructors.
 */
package com.pridalio.comico.th.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.pridalio.comico.th.ComicoApplication;

public class SilapakonMaterialSpinner extends MaterialSpinner {

	public SilapakonMaterialSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The field is read at construction, so it must hold the font before the spinner is
		// inflated.
		setTypeface(ComicoApplication.typeface);
	}

	public SilapakonMaterialSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setTypeface(ComicoApplication.typeface);
	}

	public SilapakonMaterialSpinner(Context context) {
		super(context);

		setTypeface(ComicoApplication.typeface);
	}

}
