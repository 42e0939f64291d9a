/*
 * Holds ad settings: an ad type string, two integer platform values and a reward object. All of
 * them are set and read through plain accessors.
 */
package com.pridalio.comico.th.data;

import com.pridalio.comico.th.core.BaseVO;

public class InmobiVO extends BaseVO {

	private String adsType;

	private int iosPlatform;
	private int aosPlatform;

	private AdsRewardVO adsReward;

	/**
	 * The banner-ad accessors read and write the adsType field.
	 */
	public String getBannerAds() {
		return adsType;
	}

	public void setBannerAds(String bannerAds) {
		this.adsType = bannerAds;
	}

	public int getIosPlatform() {
		return iosPlatform;
	}

	public void setIosPlatform(int platform) {
		this.iosPlatform = platform;
	}

	public int getAosPlatform() {
		return aosPlatform;
	}

	public void setAosPlatform(int platform) {
		this.aosPlatform = platform;
	}

	public AdsRewardVO getAdsReward() {
		return adsReward;
	}

	public void setAdsReward(AdsRewardVO adsReward) {
		this.adsReward = adsReward;
	}
}
