/*
 * Holds an ad reward's settings through plain getters and setters: a per-day figure, the coin
 * reward and a remaining count for the day, which starts at zero until set.
 */
package com.pridalio.comico.th.data;

public class AdsRewardVO
{
    private int timePerDay;
    private int rewardCoin;
    private int timeRemainForDay = 0;


    public int getTimePerDay()
    {
        return timePerDay;
    }

    public void setTimePerDay(int timePerDay)
    {
        this.timePerDay = timePerDay;
    }

    public int getRewardCoin()
    {
        return rewardCoin;
    }

    public void setRewardCoin(int rewardCoin)
    {
        this.rewardCoin = rewardCoin;
    }

    public int getTimeRemainForDay() {
        return timeRemainForDay;
    }

    public void setTimeRemainForDay(int timeRemainForDay) {
        this.timeRemainForDay = timeRemainForDay;
    }
}
