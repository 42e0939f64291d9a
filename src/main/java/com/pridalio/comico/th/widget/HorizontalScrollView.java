package com.pridalio.comico.th.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The viewer settings bar's sideways-scrolling row of choices (text size, line space, theme,
 * colours); its one child is the LinearLayout that holds them.
 */
public class HorizontalScrollView extends android.widget.HorizontalScrollView {

    public HorizontalScrollView(Context context) {
        super(context);
    }

    public HorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
