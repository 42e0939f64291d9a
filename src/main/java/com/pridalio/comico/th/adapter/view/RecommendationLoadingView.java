/*
 * Children are centred, and the single child is a default ProgressBar at its own wrap size.
 */
package com.pridalio.comico.th.adapter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Placeholder that a home section shows while its data loads: a centred spinner.
 */
public class RecommendationLoadingView extends LinearLayout {

    public RecommendationLoadingView(Context context) {
        // Code-created instances take the same path as inflated ones, just without attributes.
        this(context, null);
    }

    public RecommendationLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
