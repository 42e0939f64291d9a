/*
 * Turns a user-state JSON response into a map of values keyed by their JSON field names.
 * Event-coin and free-coin consumption, badge designations, product promotions and a promotion
 * banner are held separately as objects. parse() walks the "data" object and fills the map through
 * the base class's parseValue, and the typed getters read the map back with casts. Parsing also
 * writes the coin, event coin and point totals into Constant, and it posts a PromotionBannerEvent
 * when product promotions parse. Setters change only the map, so they affect later getter calls
 * but not Constant.
 */
package com.pridalio.comico.th.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.object.bus.PromotionBannerEvent;
import com.pridalio.comico.th.recommendation_solution.data.RecommendationSolutionBannerDetailData;
import com.pridalio.comico.th.utils.JsonUtils;
import com.pridalio.comico.th.utils.DebugLog;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserStateVO extends BaseVO implements Serializable {

    /**
     * Set only from the last element of the "lineBannerTopPurchase" array; it stays null when that
     * key is absent or Gson fails.
     */
    private RecommendationSolutionBannerDetailData promotionBanner;
    private EventCoinConsumeVO eventCoinConsume;
    private FreeCoinConsumeVO freeCoinConsume;
    public EventCoinConsumeVO getEventCoinConsume() {
        return eventCoinConsume;
    }

    public void setEventCoinConsume(EventCoinConsumeVO eventCoinConsume) {
        this.eventCoinConsume = eventCoinConsume;
    }

    public FreeCoinConsumeVO getFreeCoinComsume() {
        return freeCoinConsume;
    }

    public void setFreeCoinComsume(FreeCoinConsumeVO freeCoinConsume) {
        this.freeCoinConsume =  freeCoinConsume;
    }

    /**
     * Wraps one badge entry as a key-value map that can travel through a Parcel as a Bundle.
     */
    public static class UserDesignation implements Parcelable, Serializable {
        private Map<String, Object> mDesignation;

        UserDesignation() {
            mDesignation = new HashMap<String, Object>();
        }

        /**
         * Keeps the given map itself, so later changes to that map show through this object.
         */
        UserDesignation(Map<String, Object> map) {
            mDesignation = map;
        }

        /**
         * Does nothing when the map is null.
         */
        public void putValue(String k, String v) {
            if (mDesignation != null) {
                mDesignation.put(k, v);
            }
        }

        /**
         * Returns only String values; a value of any other type stored under the key yields null.
         */
        public String getValue(String k) {
            Object value = mDesignation.get(k);
            if (value instanceof String) {
                return (String) value;
            }

            return null;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            Bundle b = new Bundle();
            // Only String, Integer and Long values are written, so values of other types are
            // dropped and do not come back after unparceling.
            Iterator<String> iterKey = mDesignation.keySet().iterator();
            while (iterKey.hasNext()) {
                String key = iterKey.next();
                Object value = mDesignation.get(key);
                if (value instanceof String) {
                    b.putString(key, (String) value);
                } else if (value instanceof Integer) {
                    b.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    b.putLong(key, (Long) value);
                }
            }
            dest.writeBundle(b);
        }

        public static final Parcelable.Creator<UserDesignation> CREATOR = new Parcelable.Creator<UserDesignation>() {
            @Override
            public UserDesignation createFromParcel(Parcel source) {
                Map<String, Object> map = new HashMap<String, Object>();

                // A null Bundle gives a null UserDesignation rather than an empty one.
                Bundle b = source.readBundle();
                if (b != null) {
                    Iterator<String> iterKey = b.keySet().iterator();
                    while (iterKey.hasNext()) {
                        String key = iterKey.next();
                        Object value = b.get(key);
                        map.put(key, value);
                    }
                    return new UserDesignation(map);
                }
                return null;
            }

            @Override
            public UserDesignation[] newArray(int size) {
                return new UserDesignation[size];
            }
        };
    }

    private final static String USER_NO = "id";
    private final static String GENDER = "gender";
    private final static String NICKNAME = "nickName";
    private final static String EMAIL = "email";
    private final static String OLDNICKNAME = "oldNickName";

    private final static String BIRTHDAY = "birthday";
    private final static String GUEST_STATUS = "guestStatus";
    private final static String DESIG_NO_V2 = "badgeId";
    private final static String DESIG_NAME_V2 = "badgeName";
    private final static String USE_DESIG_NAME_V2 = "badgeName";
    private final static String BADGE_IMG_URL_V2 = "badgeImageUrl";

    private final static String QUEST_NO_V2 = "questId";
    private final static String DESIGNATION_LIST_V2 = "list";

    private final static String COIN = "coin";
    private final static String POINT = "point";
    private final static String SMALL_EMOTICON_URL_V2 = "filepath108";
    private final static String LARGE_EMOTICON_URL_V2 = "filepath204";
    private final static String EMOTICON_DES_V2 = "description";

    private final static String STATUS = "status";
    private final static String END_DATE = "endDate";

    public static final String PUSH_ALLOW_FLAG_V2 = "isPushOn";
    private final static String RESTRICTED_V2 = "isRestrictionUser";
    private final static String END_DATE_V2 = "restrictionFinishedAt";
    private final static String RESTRICT_COMMENT_V2 = "restrictionComment";
    private final static String REFERRAL_EVENT = "referralEvent";
    private final static String REFERRAL_NAME = "name";
    private final static String REFERRAL_DESCRIPTION = "description";
    private final static String PRODUCT_PROMOTION_V2 = "productPromotion";

    private final static String KEY_PROMOTION_BANNER = "lineBannerTopPurchase";

    /**
     * Central store for parsed and set values, keyed by the JSON field names above; each getter
     * casts whatever is stored under its key.
     */
    private Map<String, Object> mParseValue = new HashMap<String, Object>();
    private List<UserDesignation> mDesignationList;
    private List<CoinProduct> mProductPromotionList;


    public UserStateVO(final String json) {
        super();
        super.setJSON(json);
    }

    /**
     * Creates an instance with no JSON, so every map-backed getter sees an empty map.
     */
    public UserStateVO() {

    }

    @Override
    protected void parse() {
        try {
            JSONObject jsonRoot = jsonobject.getJSONObject("data");
            if (jsonRoot == null) {
                return;
            }
            // getJSONObject throws JSONException when "badge", "badgeList" or "emoticon" is
            // missing, which ends parse() at the catch with every later field left unset.
            JSONObject badge = jsonRoot.getJSONObject("badge");
            JSONObject badgeList = jsonRoot.getJSONObject("badgeList");
            JSONObject emoticon = jsonRoot.getJSONObject("emoticon");


            // optString gives the text "null" for a JSON null value. That case is skipped, so the
            // consumption object keeps its previous value.
            String eventCoin = jsonRoot.optString("eventCoinConsume");
            if (!"null".equals(eventCoin)) {
                Gson gson = new Gson();
                eventCoinConsume = gson.fromJson(eventCoin, EventCoinConsumeVO.class);
            }

            String freeCoinStatus =  jsonRoot.optString("freeCoinStatus");

            if(!"null".equals(freeCoinStatus))
            {
                Gson gson = new Gson();
                freeCoinConsume = gson.fromJson(freeCoinStatus, FreeCoinConsumeVO.class);
            }


            parseValue(mParseValue, jsonRoot, USER_NO, Long.class);
            parseValue(mParseValue, jsonRoot, NICKNAME, String.class);
            parseValue(mParseValue, jsonRoot, OLDNICKNAME, String.class);
            parseValue(mParseValue, jsonRoot, GENDER, String.class);
            parseValue(mParseValue, jsonRoot, BIRTHDAY, String.class);
            parseValue(mParseValue, jsonRoot, GUEST_STATUS, String.class);
            parseValue(mParseValue, jsonRoot, EMAIL, String.class);


            parseValue(mParseValue, badge, USE_DESIG_NAME_V2, String.class);


            parseValue(mParseValue, emoticon, SMALL_EMOTICON_URL_V2, String.class);
            parseValue(mParseValue, emoticon, LARGE_EMOTICON_URL_V2, String.class);
            parseValue(mParseValue, emoticon, EMOTICON_DES_V2, String.class);

            parseValue(mParseValue, jsonRoot, PUSH_ALLOW_FLAG_V2, Boolean.class);


            parseArrayValue(badgeList, DESIGNATION_LIST_V2);
            parseArrayProductPromotionValue(jsonRoot, PRODUCT_PROMOTION_V2);
            /* Coin and point come from the ANDROID entry of the balance list */
            mParseValue.put(COIN, (long) 0);
            mParseValue.put(POINT, (long) 0);
            // A missing "balanceList" throws here and ends parse(), skipping the restriction,
            // referral and Constant steps.
            JSONObject balanceList = jsonRoot.getJSONObject("balanceList");
            JSONArray listPlatform = balanceList.getJSONArray("list");
            for(int i=0; i<listPlatform.length(); i++) {
                JSONObject jsonPlatform = listPlatform.getJSONObject(i);
                String platFormTitle = jsonPlatform.getString("platform");
                if(platFormTitle.equals("ANDROID")) {
                    mParseValue.put(COIN, (long)jsonPlatform.getLong(COIN));
                    mParseValue.put(POINT, (long)jsonPlatform.getLong(POINT));
                    break;
                }
            }
            if (jsonRoot.has(RESTRICTED_V2)) {
                parseValue(mParseValue, jsonRoot, RESTRICTED_V2, Boolean.class);
                if(jsonRoot.has(END_DATE_V2)) {
                    // isReplyAllowed() reads the restriction flag stored just above, so this check
                    // must follow that call. When replies are allowed, the end time is stored as
                    // "0", which getRestrictEndTime() parses as 0.
                    if(!isReplyAllowed()) {
                        parseValue(mParseValue, jsonRoot, END_DATE_V2, SimpleDateFormat.class);

                    }else {
                        mParseValue.put(END_DATE_V2, Long.toString(0));
                    }
                }
            } else {
                // Without a restriction flag, only STATUS and END_DATE are set and END_DATE_V2
                // stays unset.
                mParseValue.put(STATUS, "Y");
                mParseValue.put(END_DATE, Long.toString(0));
            }
            if (jsonRoot.has(RESTRICT_COMMENT_V2)) {
                parseValue(mParseValue, jsonRoot, RESTRICT_COMMENT_V2, String.class);
            }
            if (jsonRoot.has(REFERRAL_EVENT)) {
                // The flag starts true and is set back to false when either the name or the
                // description came out empty or null, so isReferral() holds only for an event with
                // both texts.
                mParseValue.put(REFERRAL_EVENT, true);
                JSONObject referral = jsonRoot.getJSONObject(REFERRAL_EVENT);
                parseValue(mParseValue, referral, REFERRAL_NAME, String.class);
                parseValue(mParseValue, referral, REFERRAL_DESCRIPTION, String.class);
                String referralName = getReferralName();
                String referralDes = getReferralDescription();

                if (TextUtils.isEmpty(referralName) || TextUtils.isEmpty(referralDes)) {
                    mParseValue.put(REFERRAL_EVENT, false);
                }
            } else {
                mParseValue.put(REFERRAL_EVENT, false);
            }

            // Runs after the consumption objects and balance list are parsed, because getCoin()
            // adds the free-coin balance and getRewardCoin() reads the event-coin balance. For
            // example, an ANDROID coin of 100 with a free-coin balance of 20 makes currentCoin
            // 120.
            Constant.currentCoin = getCoin().intValue();
            Constant.currentEventCoin = getRewardCoin();
            Constant.currentPoint = getPoint().intValue();

            if (jsonRoot.has(KEY_PROMOTION_BANNER)) {
                JSONArray arrPromotionBanner = jsonRoot.getJSONArray(KEY_PROMOTION_BANNER);
                if (arrPromotionBanner != null && arrPromotionBanner.length() > 0) {
                    // Only the last banner in the array is used.
                    parsePromotionBanner((JSONObject) arrPromotionBanner.get(arrPromotionBanner.length() - 1));
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void parseArrayValue(JSONObject jo, String key) throws JSONException {
        // Each call replaces the list. Each badge becomes a fresh map with the quest ID, badge ID,
        // badge name and image URL requested as String values.
        mDesignationList = new ArrayList<UserDesignation>();
        JSONArray jArray = jo.getJSONArray(key);
        for (int i = 0; i < jArray.length(); i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            JSONObject jObj = jArray.getJSONObject(i);

            parseValue(map, jObj, QUEST_NO_V2, String.class);
            parseValue(map, jObj, DESIG_NO_V2, String.class);
            parseValue(map, jObj, DESIG_NAME_V2, String.class);
            parseValue(map, jObj, BADGE_IMG_URL_V2, String.class);

            UserDesignation desig = new UserDesignation(map);
            mDesignationList.add(desig);
        }
    }


    private void parseArrayProductPromotionValue(JSONObject jo, String key) throws JSONException {
        // Starts as an empty list, so the getter returns an empty list when the key is absent.
        // Otherwise it is replaced by the JsonUtils result, and the event is posted only when that
        // result is not null.
        mProductPromotionList = new ArrayList<CoinProduct>();
        if (jo.has(key)) {
            JSONArray listPrice = jo.getJSONArray(key);
            Type listType = new TypeToken<ArrayList<CoinProduct>>() {
            }.getType();

            mProductPromotionList = JsonUtils.parseJSONToArrayList(listPrice.toString(), listType);
            if (mProductPromotionList != null) {
                ComicoApplication.postBus(new PromotionBannerEvent(this.mProductPromotionList));
            }
        }
    }


    public Long getUserNo() {
        // The stored value is turned into text and parsed as a double so that a Long, a Double or
        // a numeric string all work. For example, 12345 becomes "12345", then 12345.0, then
        // 12345L. With no id stored the text is "null" and parseDouble throws
        // NumberFormatException.
        String userNo = String.valueOf(mParseValue.get(USER_NO));
        double dUserNo = Double.parseDouble(userNo);
        return Double.valueOf(dUserNo).longValue();
    }


    public void setUserNo(final Long userNo) {
        mParseValue.put(USER_NO, userNo);
    }


    public String getNickname() {
        return (String) mParseValue.get(NICKNAME);
    }


    public void setNickname(final String nickname) {
        mParseValue.put(NICKNAME, nickname);
    }


    public String getOLDNICKNAME() {
        return (String) mParseValue.get(OLDNICKNAME);
    }

    public void setOLDNICKNAME(final String oldnickname) {
        mParseValue.put(OLDNICKNAME, oldnickname);
    }

    public String getGender() {
        return (String) mParseValue.get(GENDER);
    }


    public void setGender(final String gender) {
        mParseValue.put(GENDER, gender);
    }

    public String getEmail() {
        return (String) mParseValue.get(EMAIL);
    }


    public void setEmail(final String email) {
        mParseValue.put(EMAIL, email);
    }

    public String getBirthday() {
        return (String) mParseValue.get(BIRTHDAY);
    }

    public String getGuestStatus() {
        return (String) mParseValue.get(GUEST_STATUS);
    }



    public void setBirthday(final String birthday) {
        mParseValue.put(BIRTHDAY, birthday);
    }

    public void setGuestStatus(final String guest_status) {
        mParseValue.put(GUEST_STATUS, guest_status);
    }



    public Long getCoin() {
        // DecimalFormat("#") prints the stored number with no fraction digits, so a Long 150 or a
        // Double 150.0 both become "150" before parsing. Fractions are rounded half-even, so 2.5
        // becomes "2".
        DecimalFormat format = new DecimalFormat("#");
        long coin = 0;
        if(mParseValue.get(COIN) != null) {
            coin = Long.parseLong(format.format(mParseValue.get(COIN)));
        }


        // When the free-coin consumption object is present and its text is not "null", its balance
        // is added, so the result totals paid and free coins.
        if(freeCoinConsume != null && !"null".equals(freeCoinConsume.toString()))
            return coin  + freeCoinConsume.getBalance();

        return coin ;
    }


    /**
     * Returns 0 when no usable event-coin consumption object was parsed.
     */
    public int getRewardCoin() {

        if(eventCoinConsume != null && !"null".equals(eventCoinConsume.toString()))
            return eventCoinConsume.getBalance();
        else
            return 0 ;
    }

    public Long getPoint() {
        // A direct cast to Long; parse() stores a long here once it reaches the balance step, and
        // setPoint() does too.
        return (Long) mParseValue.get(POINT);
    }


    public String getUserLargeEmoticonImgUrl() {
        return (String) mParseValue.get(LARGE_EMOTICON_URL_V2);
    }

    /**
     * Stores the text "Y" or "N" rather than a Boolean, and isPushAllowed() accepts only "Y".
     */
    public void setIsPushAllowed(final boolean isPushAllow) {
        String allow = "N";
        if (isPushAllow) {
            allow = "Y";
        }
        mParseValue.put(PUSH_ALLOW_FLAG_V2, allow);
    }


    public boolean isPushAllowed() {
        String allow = (String) mParseValue.get(PUSH_ALLOW_FLAG_V2);
        boolean result = false;
        if ("Y".equals(allow)) {
            result = true;
        }
        return result;
    }


    public List<UserDesignation> getDesignationList() {
        return this.mDesignationList;
    }

    public List<CoinProduct> getmProductPromotionList() {
        return this.mProductPromotionList;
    }

    /**
     * True only when the stored restriction flag is the text "N", case ignored; an absent value
     * gives false.
     */
    public boolean isReplyAllowed() {
        String allowed = (String) mParseValue.get(RESTRICTED_V2);
        if ("N".equalsIgnoreCase(allowed)) {
            return true;
        }
        return false;
    }

    /**
     * Expects numeric text under END_DATE_V2; a missing value makes Long.parseLong throw
     * NumberFormatException.
     */
    public long getRestrictEndTime() {
        String restrictEnd = (String) mParseValue.get(END_DATE_V2);
        long time = Long.parseLong(restrictEnd);
        return time;

    }

    public String getRestrictComment() {
        return (String) mParseValue.get(RESTRICT_COMMENT_V2);

    }

    /**
     * Returns false when the flag was never set.
     */
    public boolean isReferral() {
        boolean isReferral = false;
        if (mParseValue.get(REFERRAL_EVENT) != null)
            isReferral = (boolean) mParseValue.get(REFERRAL_EVENT);
        return isReferral;
    }

    public String getReferralName() {
        return (String) mParseValue.get(REFERRAL_NAME);

    }

    public String getReferralDescription() {
        return (String) mParseValue.get(REFERRAL_DESCRIPTION);
    }


    /**
     * Any parse failure is logged and leaves promotionBanner unchanged.
     */
    private void parsePromotionBanner(final JSONObject jsonPromotionBanner) {
        try {
            promotionBanner = new Gson().fromJson(jsonPromotionBanner.toString(), RecommendationSolutionBannerDetailData.class);
        } catch (Exception e) {
            DebugLog.e("[parsePromotionBanner] "+e.getMessage());
        }
    }

    public RecommendationSolutionBannerDetailData getPromotionBanner() {
        return promotionBanner;
    }

    public void setCoin(long coin) {
        mParseValue.put(COIN, coin);
    }
    public void setPoint(long point) {
        mParseValue.put(POINT, point);
    }

    /**
     * Returns the live map, so changes made by the caller affect every getter.
     */
    public Map<String, Object> getParseValue(){
        return  mParseValue;
    }

}
