/*
 * Animation item that requests its media file once when readied, and holds off starting until it
 * is both ready and allowed to animate.
 */
package com.pridalio.comico.th.ui.detailview.provider;

import android.content.Context;

import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.data.AnimationContentVO;
import com.pridalio.comico.th.ui.detailview.ui.BaseDetailEffectItemLayout;

public class DetailMediaView extends BaseDetailEffectItemLayout implements IDetailImageView{
	
	public DetailMediaView(Context context, AnimationContentVO animationContentVo) {
		super(context, animationContentVo);
		
	}
	
	@Override
	public void ready(DetailToonProvider toonProvider){
		// The inherited isReading flag keeps the base setup and the media request from repeating.
		if (isReading == false)
		{
			super.ready(toonProvider);
			requestMediaFile(toonProvider);
		}
	}
	
	/**
	 * 　画面に表示されている状態 * Is displayed on the screen.
	 */
	@Override
	public void setVisible(boolean visible)
	{
		if (visible != isVisibleView)
		{
			isVisibleView = visible;
			if (isVisibleView == true)
			{
				if (enableAnimation == false)
				{
					
				}
				else
				{
					
				}
			}
			else
			{
				if (enableAnimation == false)
				{
					
				}
				else
				{
					
				}
			}
		}
	}
	
	@Override
	public void start()
	{
		// If the item is not ready yet, isRunning marks the start as pending. Once it runs,
		// playSound follows the base start and the global animation flag is cleared.
		if (isReady == true && enableAnimation == true)
		{
			super.start();
			playSound();
			isRunning = false;
			Constant.isAnimationNow = false;
		}
		else
			isRunning = true;
	}
	
	@Override
	public void destroy()
	{
		
	}

}
