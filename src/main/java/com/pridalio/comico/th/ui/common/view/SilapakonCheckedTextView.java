/*
 * A checkable text row that keeps the framework's check-mark behavior and only swaps its font for
 * the shared regular typeface in each constructor.
 */
package com.pridalio.comico.th.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import com.pridalio.comico.th.ComicoApplication;

public class SilapakonCheckedTextView extends CheckedTextView {

	public SilapakonCheckedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Runs after super, overriding any font from the attributes.
		setTypeface(ComicoApplication.typeface);
	}

	public SilapakonCheckedTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setTypeface(ComicoApplication.typeface);
	}

	public SilapakonCheckedTextView(Context context) {
		super(context);

		setTypeface(ComicoApplication.typeface);
	}

}
