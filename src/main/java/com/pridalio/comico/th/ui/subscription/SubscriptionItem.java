/*
 * Mutable model of one subscription product row, holding its IDs, price, currency, title,
 * description, expiry time and two flags. isSubscribed marks a product that is already active and
 * isChecked holds the user's tick. isSelected combines the two so that a subscribed product never
 * counts as selected, whatever its check state. getPriceFormated turns the double price into a
 * grouped whole-number string for display.
 */
package com.pridalio.comico.th.ui.subscription;

import java.text.DecimalFormat;

public class SubscriptionItem {

    private String subscriptionID;
    private String marketProductID;
    private String storeProductID;
    private double price;
    private String currency;
    private String title;
    private String description;
    private long expiryTimeMillis;
    private boolean isSubscribed;
    private boolean isChecked;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStoreProductID() {
        return storeProductID;
    }

    public void setStoreProductID(String storeProductID) {
        this.storeProductID = storeProductID;
    }

    public SubscriptionItem(String subscriptionID, String marketProductID, String storeProductID, double price, String currency, String title, String description, long expiryTimeMillis, boolean isSubscribed, boolean isChecked){
        this.subscriptionID = subscriptionID;
        this.marketProductID = marketProductID;
        this.storeProductID = storeProductID;
        this.price = price;
        this.currency = currency;
        this.title = title;
        this.description = description;
        this.expiryTimeMillis = expiryTimeMillis;
        this.isSubscribed = isSubscribed;
        this.isChecked = isChecked;
    }

    public String getMarketProductID() {
        return marketProductID;
    }

    public void setMarketProductID(String marketProductID) {
        this.marketProductID = marketProductID;
    }

    public String getSubscriptionID() {
        return subscriptionID;
    }

    public void setSubscriptionID(String subscriptionID) {
        this.subscriptionID = subscriptionID;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * The pattern has no fraction digits, so the price is rounded to a whole number (half-even by
     * default), e.g. 1234567.6 becomes "1,234,568". The grouping separator follows the default
     * locale, and the replace turns a dot separator ("1.234.568") into commas.
     */
    public String getPriceFormated() {
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        String formated = formatter.format(price);
        return formated.replace(".",",");
    }

    /**
     * The primitive field is boxed on return, so callers get a Double object.
     */
    public Double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getExpiryTimeMillis() {
        return expiryTimeMillis;
    }

    public void setExpiryTimeMillis(long expiryTimeMillis) {
        this.expiryTimeMillis = expiryTimeMillis;
    }

    public boolean isSubscribed() {
        return isSubscribed;
    }

    /**
     * Subscribed and checked gives false; not subscribed and checked gives true; unchecked is
     * always false.
     */
    public boolean isSelected() {
        return !isSubscribed() && isChecked();
    }

    public void setSubscribed(boolean subscribed) {
        isSubscribed = subscribed;
    }

}
