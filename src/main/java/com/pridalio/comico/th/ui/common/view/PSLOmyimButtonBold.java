/*
 * Button variant with the static boldOmyimTypeface, set right after super in each constructor so
 * it overrides any XML font.
 */
package com.pridalio.comico.th.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.pridalio.comico.th.ComicoApplication;

public class PSLOmyimButtonBold extends Button {

	public PSLOmyimButtonBold(Context context) {
		super(context);

		// The static field is read here once; reassigning it later leaves existing buttons
		// unchanged.
		setTypeface(ComicoApplication.boldOmyimTypeface);
	}

	public PSLOmyimButtonBold(Context context, AttributeSet attrs) {
		super(context, attrs);

		setTypeface(ComicoApplication.boldOmyimTypeface);
	}

	public PSLOmyimButtonBold(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		setTypeface(ComicoApplication.boldOmyimTypeface);
	}

}
