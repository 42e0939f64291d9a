/*
 * Fixed values used alongside the keys in AFlatKeyConstants. These are the protocol version, the
 * action-type codes sent under key "t", yes/no/unknown markers and the HTTPS endpoints that
 * requests are posted to. Every endpoint uses the https scheme, so AFlatHttpsRequest.request()
 * opens an HttpsURLConnection with its hostname verifier for each of them.
 */
package com.pridalio.android.analytics.common.constants;

public class AFlatValueConstants {
    /**
     * Sent under key "pv".
     */
    public static final String PROTOCOL_VERSION = "1.0";    // Protocol Version

    // Action Type = "t"
    public static final String ACTION_TYPE_START = "s";
    /**
     * Action codes are matched as whole strings. So "i", "ia", "iar" and "ir" are four different
     * actions, as are "w" and "wc", even though the shorter codes are prefixes of the longer ones.
     */
    public static final String ACTION_TYPE_PURCHASE = "p";
    public static final String ACTION_TYPE_CLICK = "c";
    public static final String ACTION_TYPE_FRIEND_COUNT = "n";
    public static final String ACTION_TYPE_LEVEL = "l";
    public static final String ACTION_TYPE_INSTALL_ANONYMOUS = "ia";
    public static final String ACTION_TYPE_INSTALL_REFERRER_ANONYMOUS = "iar";
    public static final String ACTION_TYPE_EVENT = "e";
    public static final String ACTION_TYPE_ACTIVATE = "a";
    public static final String ACTION_TYPE_DEACTIVATE = "d";
    public static final String ACTION_TYPE_INSTALL_REFERRER = "ir";
    public static final String ACTION_TYPE_ACHIEVE = "h";
    public static final String ACTION_TYPE_GOODS = "g";
    public static final String ACTION_TYPE_SPEED = "v";
    public static final String ACTION_TYPE_INSTALL = "i";
    public static final String ACTION_TYPE_EXPOSE = "x";
    public static final String ACTION_TYPE_REWARD = "w";
    public static final String ACTION_TYPE_REWARD_CLICK = "wc";
    public static final String ACTION_TYPE_PUSH_USER_ID = "k";

    /**
     * Capital single-letter flags. "unknown" is a separate lower-case marker, not a third flag
     * letter.
     */
    public static final String VALUE_YES = "Y";
    public static final String VALUE_NO = "N";
    public static final String VALUE_UNKNOWN = "unknown";

    /**
     * Analytics log endpoint. The promotion endpoints below share one host and differ by path and
     * the v1/v2/v3 version segment.
     */
    public static final String ANALYTICS_HOST = "https://api-log-analytics.cloud.pridalio.com/am";
    public static final String PROMOTION_EXEC_HOST = "https://api-campaign-analytics.cloud.pridalio.com/promotion/v3/client/execute_promotion";
    public static final String PROMOTION_REFERRER_HOST = "https://api-campaign-analytics.cloud.pridalio.com/promotion/v1/referrer/notify_app_execution";
    public static final String PROMOTION_HOST = "https://api-campaign-analytics.cloud.pridalio.com/promotion/v2/client/get_promotion_list";
    public static final String PROMOTION_INFO_HOST = "https://api-campaign-analytics.cloud.pridalio.com/promotion/v1/client/get_basic_promo_list";
    /**
     * Uses the https scheme, like the other endpoints.
     */
    public static final String HEART_BEAT_REAL_SERVER = "https://api-webrp-analytics.cloud.pridalio.com/analytics/v1/presence/heartbeat";
}
