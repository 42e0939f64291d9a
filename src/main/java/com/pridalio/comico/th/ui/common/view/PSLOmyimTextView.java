/*
 * Compat text view that applies the static omyimTypeface in every constructor, whether inflated
 * from XML or built in code.
 */
package com.pridalio.comico.th.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pridalio.comico.th.ComicoApplication;

public class PSLOmyimTextView extends AppCompatTextView {

	public PSLOmyimTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Overrides any font the attributes set, since the superclass has already applied them.
		setTypeface(ComicoApplication.omyimTypeface);
	}

	public PSLOmyimTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setTypeface(ComicoApplication.omyimTypeface);
	}

	public PSLOmyimTextView(Context context) {
		super(context);

		setTypeface(ComicoApplication.omyimTypeface);
	}

}
