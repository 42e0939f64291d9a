/*
 * A Material text input layout that applies the shared regular typeface in every constructor; on
 * this layout the font goes to its floating hint and to label views such as the counter and error
 * text.
 */
package com.pridalio.comico.th.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;
import com.pridalio.comico.th.ComicoApplication;

public class SilapakonTextInputLayout extends TextInputLayout {

	public SilapakonTextInputLayout(Context context) {
		super(context);
		// Runs after super, so it replaces any font from the layout's XML attributes.
		setTypeface(ComicoApplication.typeface);
	}

	public SilapakonTextInputLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(ComicoApplication.typeface);
	}

	public SilapakonTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setTypeface(ComicoApplication.typeface);
	}
}
