/*
 * Payment channels, each holding the wire code Gson uses (always equal to its SerializedName), a
 * short label, an optional suffix shown beside it, a sort position and a display name.
 */
package com.pridalio.comico.th.enums;

import com.google.gson.annotations.SerializedName;

public enum EnumChannelGroup {
    @SerializedName("truemoney")
    TRUEMONEY("truemoney", "TrueMoney","(Powered by Razer)",3,"TrueMoney"),
    @SerializedName("12call")
    ONE_TWO_CALL("12call", "One-2-call","(Powered by Razer)",4,"One-2-call"),
    @SerializedName("dtachappy")
    DTAC("dtachappy", "Dtac Happy Cash Card","",8,"Dtac Happy Cash Card"),
    @SerializedName("molpoint")
    MOL("molpoint", "Razer Pin","(Direct Top-up)",5,"Razer Gold Pin"),
    @SerializedName("solvilix_credit_card")
    CREDIT("solvilix_credit_card", "Credit card","",1,"Credit card"),
    @SerializedName("truewallet")
    TRUE_WALLET("truewallet", "True Wallet","",2,"TrueMoney Wallet"),
    @SerializedName("solvilix_internet_banking")
    INTERNET_BANKING("solvilix_internet_banking", "Internet Banking","",6,"Internet Banking"),
    @SerializedName("line_pay")
    LINE_PAY("line_pay", "Rabbit LINE Pay", "",0, "Rabbit LINE Pay"),
    @SerializedName("AOS")
    IAP("AOS", "Google Play", "",7, "Google Play"),
    @SerializedName("UNKNOWN")
    UNKNOWN("UNKNOWN", "Unknown", "",9, "Unknown"),
    @SerializedName("huawei")
    HUAWEI("huawei", "HUAWEIPAY", "",10, "HUAWEI PAY");


    /**
     * The first parameter is stored in the field name, which getName returns; it is separate from
     * the final Enum.name(), which returns the constant identifier such as IAP.
     */
    EnumChannelGroup(String name, String value, String description, int order, String displayName){
        this.name = name;
        this.value = value;
        this.description = description;
        this.order = order;
        this.displayName = displayName;
    }

    String name;
    String value;
    String description;
    /**
     * Positions run 0 to 10 with no repeats and follow a different sequence than declaration
     * order, so sort on getOrder() rather than on ordinal() or values() order.
     */
    int order;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getOrder() {
        return order;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    private String displayName;
    }
