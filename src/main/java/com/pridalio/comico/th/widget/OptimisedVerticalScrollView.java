/*
 * Lets a nested vertical scroll view hand mainly horizontal drags to its children. Each gesture
 * starts fresh on ACTION_DOWN. Every move then adds its absolute x and y travel to running totals,
 * and once horizontal travel exceeds vertical travel, interception is refused for that event.
 */
package com.pridalio.comico.th.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class OptimisedVerticalScrollView extends NestedScrollView {

    private float xDistance, yDistance, lastX, lastY;
    public OptimisedVerticalScrollView(Context context) {
        super(context);
        init(context);
    }

    public OptimisedVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OptimisedVerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                lastX = ev.getX();
                lastY = ev.getY();
                computeScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                // Totals are summed step by step, so moves of (+10,+3) then (-8,+4) give x 18 and
                // y 7, and interception is refused.
                xDistance += Math.abs(curX - lastX);
                yDistance += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;
                // mostly horizontal drags are left to the children
                if (xDistance > yDistance) {
                    return false;
                }

        }

        // Ties, mainly vertical moves and all other actions fall back to NestedScrollView's own
        // intercept logic.
        return super.onInterceptTouchEvent(ev);
    }

    private void init(Context context) {

    }

}
