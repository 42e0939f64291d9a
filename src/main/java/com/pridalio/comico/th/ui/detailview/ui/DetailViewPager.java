/*
 * Blocks new gestures while the pager is settling after a swipe. The caller must feed
 * setScrollState with ViewPager scroll states: SETTLING sets the moving flag, IDLE clears it, and
 * DRAGGING leaves it unchanged. A down event during settling blocks the whole gesture: it is not
 * intercepted, and onTouchEvent consumes everything until up or cancel.
 */
package com.pridalio.comico.th.ui.detailview.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DetailViewPager extends ViewPager {
    
    private boolean mBlockTouch = false;
    private boolean mIsMoving = false;

    public DetailViewPager(Context context) {
        super(context);
    }
    
    public DetailViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mBlockTouch = false;
        }
        if (mIsMoving) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                mBlockTouch = true;
            }
            return false;
        }
        
        return super.onInterceptTouchEvent(ev);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mBlockTouch) {
            
            final int action = ev.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mBlockTouch = false;
            }
           
            return true;
        }
        
        // An IllegalArgumentException from the default handling is printed and the event is
        // treated as consumed.
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        
        return true;
    }
    
    public void setScrollState(int state) {
        
        switch (state) {
        case ViewPager.SCROLL_STATE_IDLE : mIsMoving = false; break; 
        case ViewPager.SCROLL_STATE_SETTLING : mIsMoving = true; break;
        }
    }
}
