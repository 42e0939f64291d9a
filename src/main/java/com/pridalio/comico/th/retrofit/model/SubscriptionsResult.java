/*
 * Gson model of a product list response: a header plus data whose "list" holds SubscriptionItem
 * entries. Each entry carries prices, coin and point amounts, promotion and top-up event fields,
 * and market and channel codes. getData and Data.getSubscriptionItems return a new empty object or
 * list instead of null, so getData().getSubscriptionItems() always yields a list. The substitutes
 * are not stored, so adding to them has no effect on this result.
 */
package com.pridalio.comico.th.retrofit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionsResult {
    @SerializedName("header")
    private final Header header;

    @SerializedName("data")
    private final Data data;

    public SubscriptionsResult(Header header, Data data) {
        this.header = header;
        this.data = data;
    }

    public Header getHeader() {
        return header;
    }

    /**
     * When "data" is absent, each call builds a separate empty Data, so two calls do not return
     * the same instance.
     */
    public Data getData() {
        return data != null ? data : new Data(new ArrayList<SubscriptionItem>());
    }

    /**
     * Maps "isSuccessful", "resultCode" and "resultMessage"; the values are final and have getters
     * only.
     */
    public static class Header {
        @SerializedName("isSuccessful")
        private final boolean isSuccessful;
        @SerializedName("resultCode")
        private final int resultCode;
        @SerializedName("resultMessage")
        private final String resultMessage;

        public Header(boolean isSuccessful, int resultCode, String resultMessage) {
            this.isSuccessful = isSuccessful;
            this.resultCode = resultCode;
            this.resultMessage = resultMessage;
        }

        public boolean isSuccessful() {
            return isSuccessful;
        }

        public int getResultCode() {
            return resultCode;
        }

        public String getResultMessage() {
            return resultMessage;
        }
    }

    /**
     * The JSON key "list" maps to subscriptionItems. The list is stored as given and not copied,
     * so changes to the source list show through.
     */
    public static class Data {
        @SerializedName("list")
        private final List<SubscriptionItem> subscriptionItems;

        public Data(List<SubscriptionItem> list) {
            this.subscriptionItems = list;
        }

        public List<SubscriptionItem> getSubscriptionItems() {
            return subscriptionItems != null ? subscriptionItems : new ArrayList<SubscriptionItem>();
        }
    }

    public static class SubscriptionItem {
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("marketProductId")
        @Expose
        private String marketProductId;
        /**
         * Holds only the number; the unit comes separately from "priceUnit".
         */
        @SerializedName("price")
        @Expose
        private Double price;
        @SerializedName("priceUnit")
        @Expose
        private String priceUnit;
        @SerializedName("coin")
        @Expose
        private Integer coin;
        @SerializedName("point")
        @Expose
        private Integer point;
        @SerializedName("subject")
        @Expose
        private String subject;
        @SerializedName("description")
        @Expose
        private String description;
        /**
         * Unlike coin and point, which are Integer, thdcoin is a Double and can hold fractional
         * values.
         */
        @SerializedName("thdcoin")
        @Expose
        private Double thdcoin;
        @SerializedName("pgcode")
        @Expose
        private String pgcode;
        @SerializedName("promotionType")
        @Expose
        private String promotionType;
        @SerializedName("topupEventId")
        @Expose
        private Integer topupEventId;
        @SerializedName("topupEventTitle")
        @Expose
        private String topupEventTitle;
        /**
         * Elements are typed as Object, so default Gson builds maps for JSON objects, lists for
         * arrays, Double for numbers and strings or booleans otherwise, and callers must cast. The
         * field stays null when the key is absent.
         */
        @SerializedName("productIssueList")
        @Expose
        private List<Object> productIssueList = null;
        /**
         * Stored apart from price; nothing in this class derives one from the other.
         */
        @SerializedName("originalPrice")
        @Expose
        private Double originalPrice;
        @SerializedName("recommended")
        @Expose
        private Boolean recommended;
        @SerializedName("chanelCode")
        @Expose
        private String chanelCode;

        /**
         * The explicit no-arg constructor lets Gson create instances through it, leaving each
         * field at its default until the JSON sets it.
         */
        public SubscriptionItem() {
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getMarketProductId() {
            return marketProductId;
        }

        public void setMarketProductId(String marketProductId) {
            this.marketProductId = marketProductId;
        }

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public Integer getCoin() {
            return coin;
        }

        public void setCoin(Integer coin) {
            this.coin = coin;
        }

        public Integer getPoint() {
            return point;
        }

        public void setPoint(Integer point) {
            this.point = point;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Double getThdcoin() {
            return thdcoin;
        }

        public void setThdcoin(Double thdcoin) {
            this.thdcoin = thdcoin;
        }

        /**
         * Returns Object though the field and setter use String, so callers must cast or call
         * toString to use it as text.
         */
        public Object getPgcode() {
            return pgcode;
        }

        public void setPgcode(String pgcode) {
            this.pgcode = pgcode;
        }

        public String getPromotionType() {
            return promotionType;
        }

        public void setPromotionType(String promotionType) {
            this.promotionType = promotionType;
        }

        public Integer getTopupEventId() {
            return topupEventId;
        }

        public void setTopupEventId(Integer topupEventId) {
            this.topupEventId = topupEventId;
        }

        public String getTopupEventTitle() {
            return topupEventTitle;
        }

        public void setTopupEventTitle(String topupEventTitle) {
            this.topupEventTitle = topupEventTitle;
        }

        /**
         * Returns the stored list itself, which may be null, with no empty fallback unlike
         * getSubscriptionItems.
         */
        public List<Object> getProductIssueList() {
            return productIssueList;
        }

        public void setProductIssueList(List<Object> productIssueList) {
            this.productIssueList = productIssueList;
        }

        public Double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(Double originalPrice) {
            this.originalPrice = originalPrice;
        }

        /**
         * Returns null when "recommended" is missing, and unboxing that in a condition throws
         * NullPointerException.
         */
        public Boolean getRecommended() {
            return recommended;
        }

        public void setRecommended(Boolean recommended) {
            this.recommended = recommended;
        }

        public String getChanelCode() {
            return chanelCode;
        }

        public void setChanelCode(String chanelCode) {
            this.chanelCode = chanelCode;
        }
    }


}
