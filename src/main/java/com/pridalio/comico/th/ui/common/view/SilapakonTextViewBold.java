/*
 * The bold counterpart of SilapakonTextView, setting the static ComicoApplication.boldTypeface
 * field in each of its three constructors so every instance shows the bold face.
 */
package com.pridalio.comico.th.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pridalio.comico.th.ComicoApplication;

public class SilapakonTextViewBold extends AppCompatTextView {
    public SilapakonTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The typeface reference is captured here, so ComicoApplication.boldTypeface must be
        // assigned before any layout using this view is inflated.
        setTypeface(ComicoApplication.boldTypeface);
    }

    public SilapakonTextViewBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(ComicoApplication.boldTypeface);
    }

    public SilapakonTextViewBold(Context context) {
        super(context);
        setTypeface(ComicoApplication.boldTypeface);
    }
}
