/*
 * A standard button whose label uses the static omyimTypeface, applied in all three constructors.
 */
package com.pridalio.comico.th.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.pridalio.comico.th.ComicoApplication;

public class PSLOmyimButton extends Button {

	public PSLOmyimButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Comes after super, so it wins over a font from the layout or theme.
		setTypeface(ComicoApplication.omyimTypeface);
	}

	public PSLOmyimButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setTypeface(ComicoApplication.omyimTypeface);
	}

	public PSLOmyimButton(Context context) {
		super(context);

		setTypeface(ComicoApplication.omyimTypeface);
	}

}
