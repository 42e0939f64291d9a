/*
 * Provides a vertical scroll indicator: a RelativeLayout that inflates a layout holding one image
 * view and sizes and places it from the window height, content height and scroll offset. Callers
 * pass each scroll offset to setScrollPosY, which sizes the bar, moves it down by a top margin,
 * shows it and schedules a fade-out. Each call cancels the fade still pending, so the bar stays
 * visible while updates keep coming. The bar is never shorter than DEFAULT_SCROLLBAR_HEIGHT.
 */
package com.pridalio.comico.th.ui.detailview.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pridalio.comico.th.R;

public class DetailScrollBar extends RelativeLayout
{
	/**
	 * Minimum bar height, given straight to the layout params, which take pixels.
	 */
	private static final int DEFAULT_SCROLLBAR_HEIGHT = 50;
	/**
	 * Milliseconds, as postDelayed takes them, before the bar fades out.
	 */
	private static final int TOUCH_DELAYED = 200;
	
	private ImageView		mScrollBar;
	private ScrollHideRunnable mScrollHideRunnable = new ScrollHideRunnable();
	
	public DetailScrollBar(Context context)
	{
	    super(context);
	    init();

	}

	public DetailScrollBar(Context context, AttributeSet attr)
	{
	    super(context, attr);
	    init();
	}

	private void init()
	{
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.detail_scroll_bar_layout, this);
		// The view is inflated into this RelativeLayout, so the later casts of its layout params
		// to RelativeLayout.LayoutParams depend on that parent.
		mScrollBar = v.findViewById(R.id.scroll_bar_view);
	}

	public void initScrollBar()
	{
		RelativeLayout.LayoutParams layoutParams = (LayoutParams) mScrollBar.getLayoutParams();
		// Zeroing the top margin puts the bar back at the top.
		layoutParams.setMargins(0, 0, 0, 0);
		mScrollBar.setLayoutParams(layoutParams);
	}
	
	public void updateScrollBar(int windowHeight, int contentHeight)
	{
		// Height is the visible fraction of the window; 1000 * 1000 / 5000 gives 200, which is
		// above 50, so the height becomes 200.
		int scrollBarHeight = (int) ((float) windowHeight * windowHeight / contentHeight);
		if(scrollBarHeight <= DEFAULT_SCROLLBAR_HEIGHT)
		{
			mScrollBar.getLayoutParams().height = DEFAULT_SCROLLBAR_HEIGHT;
		}
		else
		{
			mScrollBar.getLayoutParams().height = scrollBarHeight;
		}
		
		mScrollBar.requestLayout();
	}
	
	public void setScrollPosY(int windowHeight, int contentHeight, int scrollT)
	{
		RelativeLayout.LayoutParams layoutParams = (LayoutParams) mScrollBar.getLayoutParams();
		float heightRatio = ((float)windowHeight / (float)contentHeight);
		// The scroll offset shrinks by the same ratio as the height: window 1000, content 5000 and
		// scrollT 2000 give 0.2, so the top margin is 400.
		int scrollImageViewTop = (int) (scrollT * heightRatio);
		
		int scrollBarHeight = (int) (windowHeight * heightRatio);
		if(scrollBarHeight <= DEFAULT_SCROLLBAR_HEIGHT)
		{
			layoutParams.height = DEFAULT_SCROLLBAR_HEIGHT;
		}
		else
		{
			layoutParams.height = scrollBarHeight;
		}
		
		layoutParams.setMargins(0, scrollImageViewTop, 0, 0);
		mScrollBar.setLayoutParams(layoutParams);
		mScrollBar.setVisibility(View.VISIBLE);
		
		// Hide the bar again shortly after the last scroll update
		mScrollBar.removeCallbacks(mScrollHideRunnable);
		mScrollBar.postDelayed(mScrollHideRunnable, TOUCH_DELAYED);
	}
	
	private class ScrollHideRunnable implements Runnable
	{
	    private static final int ANIMATION_DURATION = 500;
	
	    @Override
	    public void run()
	    {
	        float fromAlpha = 1.f;
	        float toAlpha = 0.f;
	        
	        AnimationSet animationSet = new AnimationSet(true); 
	        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
	        alphaAnimation.setDuration(ANIMATION_DURATION);
	        animationSet.addAnimation(alphaAnimation);
	        mScrollBar.setAnimation(alphaAnimation);
	        // The view ends up invisible; the next setScrollPosY makes it visible again.
	        mScrollBar.setVisibility(View.INVISIBLE);
	    }
	}
}
