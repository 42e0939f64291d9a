/*
 * A text view that applies the typeface held in the static ComicoApplication.typeface field in
 * each of its three constructors, so inflated and code-built instances look the same.
 */
package com.pridalio.comico.th.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pridalio.comico.th.ComicoApplication;

public class SilapakonTextView extends AppCompatTextView {
    public SilapakonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The field is read once, at construction, so it must already be set; reassigning it later
        // does not reach views already built.
        setTypeface(ComicoApplication.typeface);
    }

    public SilapakonTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(ComicoApplication.typeface);
    }

    public SilapakonTextView(Context context) {
        super(context);
        setTypeface(ComicoApplication.typeface);
    }
}
