/*
 * Edit text with the shared regular typeface that also makes itself focusable, both by keys and by
 * touch, in every constructor.
 */
package com.pridalio.comico.th.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.pridalio.comico.th.ComicoApplication;

public class SilapakonEditText extends EditText {

	public SilapakonEditText(Context context, AttributeSet attrs) {
		super(context, attrs);

		setTypeface(ComicoApplication.typeface);

		// Both calls are needed: focusable alone does not let a tap give the field focus in touch
		// mode.
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	public SilapakonEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setTypeface(ComicoApplication.typeface);

		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	public SilapakonEditText(Context context) {
		super(context);

		setTypeface(ComicoApplication.typeface);

		setFocusable(true);
		setFocusableInTouchMode(true);
	}

}
