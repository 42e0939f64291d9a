/*
 * Describes a title's free-pass state: remaining time, total tickets, issue cycle in days,
 * unreceived passes, push setting, info type and the batch that expires first. Several getters and
 * setters use names that differ from the fields they touch. The nested ExpiredGift reformats its
 * expiry date when it is read.
 */
package com.pridalio.comico.th.data;

import android.text.TextUtils;

import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.enums.EnumGiftTitleInfoType;
import com.pridalio.comico.th.utils.Utils;

public class GiftTitleInfoVO extends BaseVO{

    /**
     * 남은시간
     */
    private long remainingTime;
    /**
     * 토탈 티켓 수
     */
    private int total;
    /**
     * 기본 지급 주기 day
     */
    private int cycle;
    /**
     * 수령안한 이용권
     */
    private int unreceivedGift;
    /**
     * 알림 수신 true or false
     */
    private boolean push;
    /**
     * 무료이용권 정보 타입 type
     */
    private EnumGiftTitleInfoType type = EnumGiftTitleInfoType.FREE_CHARGE;
    /**
     * 제일 처음 유효기간 만료되는
     */
    private ExpiredGift expiredGift;


    public GiftTitleInfoVO(){
        super();
    }


    /**
     * Reads and writes remainingTime through differently named accessors, as do the total, cycle
     * and unreceivedGift pairs below.
     */
    public long getRemainTime() {
        return remainingTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainingTime = remainTime;
    }

    public int getTotalTicket() {
        return total;
    }

    public void setTotalTicket(int totalTicket) {
        this.total = totalTicket;
    }

    public int getCycleDay() {
        return cycle;
    }

    public void setCycleDay(int cycleDay) {
        this.cycle = cycleDay;
    }

    public int getUnReceivedGift() {
        return unreceivedGift;
    }

    public void setUnReceivedGift(int unReceivedGift) {
        this.unreceivedGift = unReceivedGift;
    }

    public boolean isPush() {
        return push;
    }

    public void setPush(boolean isPush) {
        this.push = isPush;
    }

    public EnumGiftTitleInfoType getType() {
        return type;
    }

    public void setType(EnumGiftTitleInfoType type) {
        this.type = type;
    }

    public ExpiredGift getExpiredGift() {
        return expiredGift;
    }

    public void setExpiredGift(ExpiredGift expiredGift) {
        this.expiredGift = expiredGift;
    }

    /**
     * Quantity and expiry of the passes that expire first. It is a non-static inner class, so each
     * instance belongs to a GiftTitleInfoVO.
     */
    public class ExpiredGift {

        /**
         * 유효기간 만료되는 무료이용권 갯수
         */
        private int quantity;
        /**
         * 유효기간 만료되는 무료이용권
         */
        private String expireddt;

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getExpireddt() {
            // Converts from the year-first pattern with time and zone offset to day/month/year. An
            // empty or null value is returned unchanged.
            if(!TextUtils.isEmpty(this.expireddt)){
                // The converted text replaces the stored value, so later calls pass the converted
                // text, not the raw value, into Utils.getDateString.
                this.expireddt = Utils.getDateString(this.expireddt, "yyyy-MM-dd'T'HH:mm:ssZ", "dd/MM/yyyy");
            }
            return expireddt;
        }

        /**
         * Takes the value in the source pattern, since getExpireddt converts whatever is stored.
         */
        public void setExpireddt(String expireddt) {
            this.expireddt = expireddt;
        }
    }
}
