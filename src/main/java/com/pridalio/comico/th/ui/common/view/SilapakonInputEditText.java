/*
 * Material text input edit text that applies the shared regular typeface in each constructor, for
 * use inside a text input layout.
 */
package com.pridalio.comico.th.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;
import com.pridalio.comico.th.ComicoApplication;

public class SilapakonInputEditText extends TextInputEditText {

	public SilapakonInputEditText(Context context) {
		super(context);

		// Set after super, so it overrides any font from XML.
		setTypeface(ComicoApplication.typeface);
	}

	public SilapakonInputEditText(Context context, AttributeSet attrs) {
		super(context, attrs);

		setTypeface(ComicoApplication.typeface);
	}

	public SilapakonInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		setTypeface(ComicoApplication.typeface);
	}
}
