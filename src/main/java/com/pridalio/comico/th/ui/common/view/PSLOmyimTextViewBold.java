/*
 * Compat text view given the static boldOmyimTypeface in each constructor, without the auto-fit
 * text shrinking.
 */
package com.pridalio.comico.th.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pridalio.comico.th.ComicoApplication;

public class PSLOmyimTextViewBold extends AppCompatTextView {

	public PSLOmyimTextViewBold(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Read at construction; the field must hold the font before the layout is inflated for the
		// font to show.
		setTypeface(ComicoApplication.boldOmyimTypeface);
	}

	public PSLOmyimTextViewBold(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setTypeface(ComicoApplication.boldOmyimTypeface);
	}

	public PSLOmyimTextViewBold(Context context) {
		super(context);

		setTypeface(ComicoApplication.boldOmyimTypeface);
	}

}
