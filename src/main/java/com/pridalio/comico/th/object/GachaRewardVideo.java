/*
 * Plain holder for a reward video ad's token and type, with a no-argument constructor and a getter
 * and setter for each string.
 */
package com.pridalio.comico.th.object;

public class GachaRewardVideo {

    public String getAdsToken() {
        return adsToken;
    }

    public void setAdsToken(String adsToken) {
        this.adsToken = adsToken;
    }

    private String adsToken;

    public String getAdsType() {
        return adsType;
    }

    public void setAdsType(String adsType) {
        this.adsType = adsType;
    }

    private String adsType;

    public GachaRewardVideo() {
    }
}
