/*
 * Keys for the fields of analytics and promotion requests. Most are short wire names such as "pb",
 * "aid" or "ts", paired with the value codes in AFlatValueConstants. The all-caps names further
 * down are the only ones whose string equals the constant's own name. All of them are compile-time
 * string constants, so any change to a value is a change in what callers read or send, while a
 * rename only affects source.
 */
package com.pridalio.android.analytics.common.constants;

public class AFlatKeyConstants {

    /**
     * These three keys use hyphenated lower-case names rather than the short abbreviated form used
     * by the request field keys below.
     */
    public static final String TRACK_ENABLE = "track-enable";   // 트래킹 가능 유무를 확인하기 위한 옵션
    public static final String TRACK_ID = "track-id";           // TrackID
    public static final String APP_UID = "app-uid";             // 유니크 유저 ID
    public static final String APP_PACKAGE = "pb";              // Package
    public static final String APP_ID = "aid";                  // AppID
    public static final String CLIENT_IP = "ip";                // Client IP
    public static final String USER_AGENT = "ua";               // User Agent
    public static final String INSTALL_PATH = "inpath";         // Install Path

    /**
     * Item, purchase and screen keys. The value strings are all distinct, so each maps to its own
     * field even where the comments describe similar things.
     */
    public static final String PUSH_USER_ID = "tk";             // Push User ID
    public static final String GOODS_ID = "ucd";                // 아이템 코드
    public static final String GOODS_AMOUNT = "am";             // 아이템 금액
    public static final String GOODS_DO = "do";
    public static final String GOODS_TYPE = "ty";               // 아이템 타입
    public static final String EXTENDS = "ex";                  // 확장 필드
    public static final String SCREEN_CODE = "ivn";             // 화면 코드
    public static final String ITEM_CODE = "icd";               // 아이템 코드
    public static final String ITEM_PAYMENT = "pay";            // 결제 방법
    public static final String ITEM_UNIT_COST = "cost";         // 결제 금액
    public static final String ITEM_CURRENCY = "curr";          // 통화 코드
    public static final String LOGGING_USER_ID = "uid";         // Logging UserID

    /**
     * Identifier keys for the install UUID and the enterprise ID.
     */
    public static final String UUID = "uuid";                   // UUID
    public static final String ENTERPRISE_ID = "cid";           // 기업 ID

    /**
     * Envelope keys. The value sent under "pv" is AFlatValueConstants.PROTOCOL_VERSION, and the
     * value under "t" is one of the ACTION_TYPE_* codes there.
     */
    public static final String PROTOCOL_VERSION = "pv";         // Protocol Version
    public static final String NETWORK_TYPE = "nw";             // Network Type
    public static final String ACTION_TYPE = "t";               // Action Type *
    public static final String CLIENT_TIME_STAMP = "ts";        // Client Time Stamp

    public static final String SDK_VERSION = "kv";              // SDK Version
    public static final String OS_TYPE = "os";                  // OS Type
    public static final String OS_VERSION = "osv";              // OS Version
    public static final String APP_VERSION = "av";              // App Version
    public static final String COUNTRY_CODE = "cc";             // Country Code
    public static final String LOCALE = "lc";                   // Locale (+ language)
    /**
     * Uses the short wire key "did". DEVICE_UUID below carries the same description but the
     * distinct string "DEVICE_UUID", so the two never name the same entry.
     */
    public static final String DEVICE_ID = "did";               // Device UUID *
    public static final String DEVICE_NAME = "dnm";             // Device Name
    public static final String DEVICE_UUID = "DEVICE_UUID";     // Device UUID
    public static final String CARRIER = "cr";                  // Carrier
    public static final String FRIENDS = "friends";             // Friend Count
    public static final String TIME_ZONE = "tz";                // Time Zone
    public static final String RESOLUTION_SCREEN = "rs";        // Resolution Screen
    public static final String EVENT_TYPE = "evt";              // Event Type
    public static final String EVENT_CODE = "ev";               // Event Code *
    public static final String EVENT_PARAM1 = "prm1";           // Event Param1
    public static final String EVENT_PARAM2 = "prm2";           // Event Param2

    public static final String EVENT_VALUE = "val";             // Event Value *
    public static final String LEVEL = "lv";                    // Level
    public static final String GOODS1 = "goods1";               // Goods1
    public static final String GOODS2 = "goods2";               // Goods2
    public static final String DURATION = "du";                 // Duration

    public static final String PUSH_SEQUENCE = "seq";           // Push Sequence (푸시용)
    public static final String LOADING_TIME = "ldt";            // Loading Time (로딩 시간)

    /**
     * The value "promoId" differs only in letter case from PROMOTION_PROMOID's "promoID". String
     * keys compare case-sensitively, so the two are separate keys.
     */
    public static final String CAMPAIGN_EXEC_ID = "promoId";    // Promotion ID
    public static final String INSTALL_STORE = "store";         // App 다운로드 스토어명

    /**
     * Six keys whose values repeat their own constant names in capitals, unlike the abbreviated
     * field keys above.
     */
    public static final String EXEC_REFERRER_SENT = "EXEC_REFERRER_SENT";
    public static final String EXEC_REFERRER_URL = "EXEC_REFERRER_URL";
    public static final String INSTALL_REFERRER_SENT = "INSTALL_REFERRER_SENT";
    public static final String INSTALL_REFERRER_URL = "INSTALL_REFERRER_URL";
    public static final String INSTALL_REFERRER_ANONYMOUS_SENT = "INSTALL_REFERRER_ANONYMOUS_SENT";
    public static final String FACEBOOK_DEEPLINK_INFO = "FACEBOOK_DEEPLINK_INFO";

    /**
     * Keys in camelCase form for promotion fields.
     */
    public static final String PROMOTION_PROMOID = "promoID";
    public static final String PROMOTION_ID = "cpid";
    public static final String PROMOTION_CAMAPIGN_ID = "campaignId";
    public static final String PROMOTION_HEADER = "header";
    public static final String PROMOTION_SENDER = "sender";
    public static final String PROMOTION_TRANSACTION_ID = "transactionId";
    public static final String PROMOTION_APPLICATION_ID = "appId";
    public static final String PROMOTION_APPLICATION_VERSION = "appVersion";
    public static final String PROMOTION_COUNTRY_CODE = "countryCode";
    public static final String PROMOTION_ADSPACE_NAME = "adspaceName";
    public static final String PROMOTION_LANGUAGE_CODE = "languageCode";
    public static final String PROMOTION_USER_ID = "userId";
    public static final String PROMOTION_LOGGING_USER_ID = "loggingUserId";
    public static final String PROMOTION_LAST_MODIFIED_TIME = "lastModifiedTime";
    public static final String PROMOTION_EXEC_LOG = "executionLog";
    /**
     * Same string as OS_TYPE ("os"). Wherever keys are compared by value, the two constants are
     * interchangeable.
     */
    public static final String PROMOTION_OS = "os";
    public static final String PROMOTION_DEVICE_ID = "deviceId";
    public static final String PROMOTION_OPERATION_SYSTEM = "operatingSystem";
}
