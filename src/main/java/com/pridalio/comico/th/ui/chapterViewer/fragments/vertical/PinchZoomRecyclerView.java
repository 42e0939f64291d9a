/*
 * dispatchTouchEvent gives every touch to the tap detector, and gives it to the scale detector
 * only while zoomable. During a pinch the event stops there, so the list does not scroll. Zoom is
 * applied as scaleX and scaleY on the inner RecyclerView, pivoting on the pinch focus and clamped
 * between 1 and 3. The scale field keeps the current zoom, so each pinch builds on the last.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.vertical;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.dinuscxj.pullzoom.PullZoomRecyclerView;
import com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder.OnDetailCellEventListener;

/**
 * The vertical reader's page list: a pull-zoom list that, once zoomable, the reader can pinch
 * between 1x and 3x; a single tap is passed on as the listener's onTab (the menu toggle).
 */
public class PinchZoomRecyclerView extends PullZoomRecyclerView {

    private static final float MAX_SCALE = 3f;

    private OnDetailCellEventListener listener;
    private boolean zoomable;
    /**
     * The current zoom factor; 1 means unzoomed.
     */
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;

    public PinchZoomRecyclerView(Context context) {
        this(context, null);
    }

    public PinchZoomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new VerticalScrollLayoutManager(context));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scale factors multiply: at 2x, a pinch step of 1.25 gives 2.5, while a step of 2
                // gives 4, which is clamped to 3.
                setScale(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) {
                    listener.onTab();
                }
                return true;
            }
        });
    }

    public void setListener(OnDetailCellEventListener listener) {
        this.listener = listener;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }

    /** Back to the unzoomed list, as after the chapter is reloaded. */
    public void resetRefresh() {
        // The pivot (0, 0) has no visible effect at scale 1.
        setScale(1f, 0, 0);
    }

    private void setScale(float newScale, float focusX, float focusY) {
        scale = Math.max(1f, Math.min(MAX_SCALE, newScale));
        getRecyclerView().setPivotX(focusX);
        getRecyclerView().setPivotY(focusY);
        getRecyclerView().setScaleX(scale);
        getRecyclerView().setScaleY(scale);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The tap detector sees every event, even during a pinch or when zooming is off, so a
        // single tap always reaches onTab.
        tapDetector.onTouchEvent(ev);
        if (zoomable) {
            scaleDetector.onTouchEvent(ev);
            if (scaleDetector.isInProgress()) {
                // While a pinch is in progress, the event is consumed here and never reaches the
                // list, so the list does not scroll during a pinch.
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
