/*
 * Performs one campaign show or hide call on whatever thread runs it, stores the returned code,
 * then wakes a thread waiting on this object's monitor, as UnityActivity's execCampaignRunnable
 * does before reading getResult.
 */
package com.pridalio.android.analytics.unity;

import com.pridalio.android.analytics.GameAnalytics;
import com.unity3d.player.UnityPlayer;

/**
 * 캠페인 표시/숨김을 수행하고 완료를 통지하는 Runnable 클래스.
 */
public class CampaignRunnable implements Runnable {
	/**
	 * 수행하는 타입
	 */
	public enum TYPE {
		SHOW_CAMPAIGN,
		HIDE_CAMPAIGN,
	}
	
	private String mAdspaceName;
	int mResult = 0;
	private TYPE mType;
	
	/**
	 * A negative value means no animation was set, so run picks the overloads without animation
	 * arguments.
	 */
	private int mAnimation = -1;
	private int mLifeTime = -1;
	
	public CampaignRunnable(TYPE type) {
		mType = type;
	}

	public void setAdspaceName(String adspaceName) {
		mAdspaceName = adspaceName;
	}

	public void setAnimation(int animation, int lifeTime) {
		mAnimation = animation;
		mLifeTime = lifeTime;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		switch(mType) {
		case HIDE_CAMPAIGN:
			if (mAnimation < 0) {
				mResult = GameAnalytics.hideCampaign(mAdspaceName);				
			}  else {
				mResult = GameAnalytics.hideCampaign(mAdspaceName, mAnimation);
			}
			break;
		case SHOW_CAMPAIGN:
			if (mAnimation < 0) {
				mResult = GameAnalytics.showCampaign(mAdspaceName,
						UnityPlayer.currentActivity);
			} else {
				mResult = GameAnalytics.showCampaign(mAdspaceName,
						UnityPlayer.currentActivity, mAnimation, mLifeTime);
			}
			break;
		default:
			break;
		}
		
		// The notify comes only after mResult is written, so a woken waiter reads the finished
		// code.
		synchronized (this) {
			notify();
		}
	}
	
	public int getResult() {
		return mResult;
	}
}
