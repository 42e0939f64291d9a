/*
 * Holds process-wide configuration as a string map plus a few cached fields. initialize fills it
 * once from built-in defaults, the application manifest and the default SharedPreferences. The
 * send-once flags for referrer and install events follow one pattern: a should method returns true
 * while the flag reads N, and the matching update method writes Y to both preferences and the map,
 * so the event is not sent again after a restart. Methods that take no context use mContext, so
 * initialize must run before them. The advertising id and the promotion flag are cached in fields
 * and loaded lazily from preferences.
 */
package com.pridalio.android.analytics.common.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.pridalio.android.analytics.common.utils.ManifestUtil;
import com.pridalio.android.analytics.common.utils.StringUtil;
import com.pridalio.android.analytics.common.utils.Tracer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public class Settings {
    private static final String TAG = "Settings";
    public static final String KEY_PUSH_CID = "cid";
    public static final String KEY_PUSH_SEQ = "psq";
    public static final String KEY_PUSH_EXE = "pexe";
    public static final String KEY_PUSH_CID_FOR_NOTI = "cid_for_notify";

    public static final String KEY_CAN_DISKCACHE = "canDiskCache";

    public static final String USER_AGENT = "userAgent";
    public static final String KEY_PACKAGE = "packageName";
    public static final String KEY_APP_STORE = "appstore";

    public static final String KEY_APP_VERSION = "appVersion";
    public static final String KEY_RESOLUTION_SCREEN = "resolutionScreen";

    public static final String KEY_PROTOCOL_VERSION = "protocolVersion";
    public static final String KEY_TIME_OUT = "httpTimeout";
    public static final String KEY_PROMOTION_SERVER_HOST = "promotionHost";
    public static final String KEY_PROMOTION_SERVER_EXEC_HOST = "promotionExecHost";
    public static final String KEY_PROMOTION_SERVER_INFO_HOST = "toastPromotionInfoHost";
    public static final String KEY_PROMITION_SERVER_REFERRER_HOST = "promotionReferrerHost";
    public static final String KEY_ANALYTICS_SERVER_HOST = "serverHost";

    public static final String KEY_APP_ID = "appId";
    public static final String KEY_ENTERPRISE_ID = "enterpriseId";
    public static final String KEY_CAMPAIGN_USER_ID = "campaign_userId";
    public static final String KEY_LOGGING_USER_ID = "logging_userId";
    public static final String KEY_USE_LOGGING_USER_ID = "useLoggingUserId";

    public static final String KEY_INSTALL_REFERRER_URL     = "installReferrerurl";
    public static final String KEY_INSTALL_REFERRER_SENT    = "installReferrersent";
    public static final String KEY_LOCAL_INSTALL_REFERRER_SENT    = "localInstallReferrersent";
    public static final String KEY_INSTALL_ANONYMOUS_SENT    = "installAnonymousSent";
    public static final String KEY_INSTALL_REFERRER_ANONYMOUS_SENT    = "installReferrerAnonymoussent";

    public static final String KEY_FACEBOOK_DEEPLINK_INFO_SENT    = "facebookDeeplinkInfoSent";
    public static final String KEY_FACEBOOK_DEEPLINK_INFO_ANONYMOUS_SENT    = "facebookDeeplinkInfoAnonymoussent";

    public static final String KEY_ADVERTISING_ID = "KEY_ADVERTISING_ID";
    public static final String KEY_PROMOTION_ENABLE = "KEY_PROMOTION_LIMITED";

    static Settings sInstance = new Settings();

    Context mContext;

    /**
     * Holds the display rotation read during initialize. It stays 0 until then.
     */
    int mDeviceOrientation = 0;

    /**
     * Caches the advertising id and the promotion flag. While the id is empty, getDeviceId reloads
     * both from preferences.
     */
    String mDeviceId = "";
    boolean mCanPromotion = true;

    /**
     * Backing map for all string settings. It is a plain HashMap with no locking.
     */
    HashMap<String, String> mSettingInformation = new HashMap<String, String>();

    private Settings() {
    }

    public static Settings getInstance() {
        return sInstance;
    }

    public  String getObjectForKey(String key){
        return mSettingInformation.get(key);
    }

    public void removeObjectForKey(String key){
        mSettingInformation.remove(key);
    }

    public void setValueForKey(String key, String value){
        mSettingInformation.put(key,value);
    }

    /**
     * Order matters here. mContext is set first because later methods read it. The defaults are
     * written before readManifest so that manifest hosts can replace them. The return value is the
     * error code from readManifest, which is 0 on success.
     */
    public int initialize(Context applicationContext) {
        mContext = applicationContext;
        verifyInstallReferrer(applicationContext);
        readDeviceOrientation(applicationContext);

        setValueForKey(KEY_PROTOCOL_VERSION, "1.0");
        setValueForKey(KEY_PROMOTION_SERVER_HOST, "https://api-campaign-analytics.cloud.pridalio.com/promotion/v2/client/get_promotion_list");
        setValueForKey(KEY_PROMOTION_SERVER_EXEC_HOST, "https://api-campaign-analytics.cloud.pridalio.com/promotion/v3/client/execute_promotion");
        setValueForKey(KEY_PROMOTION_SERVER_INFO_HOST, "https://api-campaign-analytics.cloud.pridalio.com/promotion/v1/client/get_basic_promo_list");
        setValueForKey(KEY_ANALYTICS_SERVER_HOST, "https://api-log-analytics.cloud.pridalio.com/am");
        setValueForKey(KEY_PROMITION_SERVER_REFERRER_HOST, "https://api-campaign-analytics.cloud.pridalio.com/promotion/v1/referrer/notify_app_execution");
        setValueForKey(KEY_TIME_OUT, "10");
        readPackageName(applicationContext);
        readResolution(applicationContext);
        int retValue = readManifest(applicationContext);

        return retValue;
    }

    /**
     * Stores an empty string instead of null, so readers of the map get a value for the package
     * key after initialize.
     */
    private void readPackageName(Context applicationContext) {
        String value = applicationContext.getPackageName();
        if(value == null) {
            mSettingInformation.put(Settings.KEY_PACKAGE,"");
        } else {
            mSettingInformation.put(Settings.KEY_PACKAGE,value);
        }
    }

    /**
     * Formats the size as width by height in pixels. For example, 1080 and 1920 give 1080x1920.
     */
    private void readResolution(Context applicationContext) {
        DisplayMetrics dm = applicationContext.getResources().getDisplayMetrics();
        if(dm == null) {
            mSettingInformation.put(KEY_RESOLUTION_SCREEN, "");
        } else {
            mSettingInformation.put(KEY_RESOLUTION_SCREEN, dm.widthPixels + "x" + dm.heightPixels);
        }
    }

    private int readManifest(Context applicationContext){
        int error = 0;
        // The app store entry is required. When it is absent, the error is logged, the nonzero
        // code is returned and the host override below is skipped.
        String APP_STORE = ManifestUtil.getMetaValue(applicationContext, "com.pridalio.android.analytics.appstore");
        if(APP_STORE == null) {
            String err = "<meta-data android:name=\"com.pridalio.android.analytics.appstore\" android:value=\"#store#\"/>";
            Tracer.error(TAG, err + " is missing in AndroidManifest.xml");
            error = 0x8000C;
        } else {
            mSettingInformation.put(KEY_APP_STORE,APP_STORE);

            // Alternative server hosts are used only when all four are present in the manifest
            try {
                // If the metadata bundle is missing, the getString calls throw. The empty catch
                // below handles that, and the default hosts are kept.
                ApplicationInfo ai = applicationContext.getPackageManager().getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
                String analyticHost = ai.metaData.getString("com.pridalio.android.analytics.analyticsServer");
                String campaignHost = ai.metaData.getString("com.pridalio.android.analytics.campaignServer");
                String campaignExeHost = ai.metaData.getString("com.pridalio.android.analytics.campaignExecServer");
                String campaignInfoHost = ai.metaData.getString("com.pridalio.android.analytics.campaignInfocServer");

                // If any one of the four hosts is empty, the thrown exception jumps to the catch
                // and none of the four replace the defaults. For example, three hosts set and one
                // missing leaves all four at their built-in values.
                boolean isEmpty =  (StringUtil.isEmpty(campaignHost) || StringUtil.isEmpty(campaignExeHost) || StringUtil.isEmpty(campaignInfoHost) || StringUtil.isEmpty(analyticHost));
                if(isEmpty){
                    throw new Exception();
                }
                Tracer.info(TAG, "- Using Alpha Server Setting!!!!");
                mSettingInformation.put(KEY_ANALYTICS_SERVER_HOST,analyticHost);
                mSettingInformation.put(KEY_PROMOTION_SERVER_HOST,campaignHost);
                mSettingInformation.put(KEY_PROMOTION_SERVER_EXEC_HOST,campaignExeHost);
                mSettingInformation.put(KEY_PROMOTION_SERVER_INFO_HOST,campaignInfoHost);
            } catch (Exception e) {
            }
        }
        return error;
    }

    /**
     * Reads the exec-referrer flag directly from preferences with a default of N, so this returns
     * true until updateExecReferrer writes Y.
     */
    public boolean shouldSendExecReferrer() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        String exeWasSent = prefs.getString("EXEC_REFERRER_SENT", "N");
        return "N".equalsIgnoreCase(exeWasSent);
    }
    public void updateExecReferrer() {
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("EXEC_REFERRER_SENT", "Y").apply();
    }

    /**
     * Marks the install referrer as pending by storing N in the map only. Nothing is persisted
     * here.
     */
    public void setIntallRefererRecieved() {
        mSettingInformation.put(KEY_INSTALL_REFERRER_SENT, "N");
    }

    /**
     * Stores the given string as the flag itself, so shouldSendInstallReferrerAnonymous is true
     * only when that string equals N, ignoring case.
     */
    public void setInstallReferrerAnonymous(String referrer) {
        mSettingInformation.put(KEY_INSTALL_REFERRER_ANONYMOUS_SENT, referrer);
    }

    /**
     * The flag is in the map only if verifyInstallReferrer found a stored URL that was not yet
     * sent, or if setIntallRefererRecieved ran. When the flag is absent, the lookup returns null
     * and the method returns false.
     */
    public boolean shouldSendInstallReferrer() {
        return "N".equalsIgnoreCase(mSettingInformation.get(KEY_INSTALL_REFERRER_SENT));
    }

    public boolean shouldSendLocalInstallReferrer() {
        return "N".equalsIgnoreCase(mSettingInformation.get(KEY_LOCAL_INSTALL_REFERRER_SENT));
    }

    /**
     * The preference key text equals the value of the map constant, which is what
     * verifyInstallReferrer reads back on the next start. The other anonymous and deep-link update
     * methods use the same pairing.
     */
    public void updateLocalInstallReferrer(Context applicationContext) {
        PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().putString("localInstallReferrersent", "Y").apply();
        mSettingInformation.put(KEY_LOCAL_INSTALL_REFERRER_SENT, "Y");
    }

    public boolean shouldSendInstallReferrerAnonymous() {
        return "N".equalsIgnoreCase(mSettingInformation.get(KEY_INSTALL_REFERRER_ANONYMOUS_SENT));
    }

    /**
     * Returns the literal unknown when no referrer URL has been stored.
     */
    public String getInstallReferrer() {
        SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(mContext);
        return prefs.getString("INSTALL_REFERRER_URL", "unknown");
    }

    public void updateInstallReferrerAnonymous(Context applicationContext) {
        PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().putString("installReferrerAnonymoussent", "Y").apply();
        mSettingInformation.put(KEY_INSTALL_REFERRER_ANONYMOUS_SENT, "Y");
    }

    public boolean shouldSendInstallReferrerFacebookAnonymous() {
        return "N".equalsIgnoreCase(mSettingInformation.get(KEY_FACEBOOK_DEEPLINK_INFO_ANONYMOUS_SENT));
    }

    public String getInstallReferrerFacebook() {
        SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(mContext);
        return prefs.getString("FACEBOOK_DEEPLINK_INFO", "unknown");
    }

    public void updateInstallReferrerFacebookAnonymous(Context applicationContext) {
        PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().putString("facebookDeeplinkInfoAnonymoussent", "Y").apply();
        mSettingInformation.put(KEY_FACEBOOK_DEEPLINK_INFO_ANONYMOUS_SENT, "Y");
    }

    /**
     * Writes the upper-case preference key that verifyInstallReferrer reads, rather than the text
     * of the map constant.
     */
    public void updateInstallReferrer(Context applicationContext) {
        PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().putString("INSTALL_REFERRER_SENT", "Y").apply();
        mSettingInformation.put(KEY_INSTALL_REFERRER_SENT, "Y");
    }

    public void updateFacebookDeeplinkInfoSent(Context applicationContext) {
        PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().putString("facebookDeeplinkInfoSent", "Y").apply();
        mSettingInformation.put(KEY_FACEBOOK_DEEPLINK_INFO_SENT, "Y");
    }

    public boolean shouldSendFacebookDeeplinkInfo() {
        return "N".equalsIgnoreCase(mSettingInformation.get(KEY_FACEBOOK_DEEPLINK_INFO_SENT));
    }

    public boolean shouldSendInstallAnonymous() {
        return "N".equalsIgnoreCase(mSettingInformation.get(KEY_INSTALL_ANONYMOUS_SENT));
    }

    public void updateInstallAnonymous(Context applicationContext) {
        PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().putString("installAnonymousSent", "Y").apply();
        mSettingInformation.put(KEY_INSTALL_ANONYMOUS_SENT, "Y");
    }

    /**
     * Persists both values with apply, which writes asynchronously. It also updates the cached
     * fields at once, so getDeviceId and isPromotionEnabled see the new values immediately.
     */
    public void updateUserAdvertisingId(Context applicationContext, String adid, boolean ons) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_ADVERTISING_ID, adid);
        editor.putBoolean(KEY_PROMOTION_ENABLE, ons);
        editor.apply();
        mDeviceId = adid;
        mCanPromotion = ons;
        Tracer.debug(TAG, "deviceId: " + mDeviceId + ", promotion: " + mCanPromotion);
    }

    /**
     * Fills the cache lazily: while the id is empty, it rereads both the id and the promotion
     * flag, and the flag defaults to true. An id that was never stored stays empty, so this lookup
     * repeats on every call.
     */
    public String getDeviceId() {

        if(StringUtil.isEmpty(mDeviceId)) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            mDeviceId = prefs.getString(KEY_ADVERTISING_ID, "");
            mCanPromotion = prefs.getBoolean(KEY_PROMOTION_ENABLE, true);
        }
        return mDeviceId;
    }

    /**
     * Returns only the cached field and does not load preferences, so it reports true until
     * getDeviceId or updateUserAdvertisingId has run.
     */
    public boolean isPromotionEnabled() {
        return mCanPromotion;
    }

    /**
     * Copies the referrer URL and its sent flag into the map only when a URL was stored and not
     * yet sent. For example, a URL of unknown or a sent flag of Y leaves both keys absent. The
     * other four flags are always copied and default to N, so a fresh install treats each of those
     * events as not yet sent.
     */
    private void verifyInstallReferrer(Context applicationContext) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        String val = prefs.getString("INSTALL_REFERRER_URL", "unknown");
        String sent = prefs.getString("INSTALL_REFERRER_SENT", "N");
        Tracer.debug(TAG, "referrer url: " + val + ", sent:" + sent);
        if(!val.equalsIgnoreCase("unknown") && "N".equalsIgnoreCase(sent)){
            mSettingInformation.put(KEY_INSTALL_REFERRER_URL, val);
            mSettingInformation.put(KEY_INSTALL_REFERRER_SENT, sent);
        }
        val = prefs.getString("localInstallReferrersent", "N");
        mSettingInformation.put(KEY_LOCAL_INSTALL_REFERRER_SENT, val);

        val = prefs.getString("installAnonymousSent", "N");
        mSettingInformation.put(KEY_INSTALL_ANONYMOUS_SENT, val);

        val = prefs.getString("facebookDeeplinkInfoSent", "N");
        mSettingInformation.put(KEY_FACEBOOK_DEEPLINK_INFO_SENT, val);

        val = prefs.getString("facebookDeeplinkInfoAnonymoussent", "N");
        mSettingInformation.put(KEY_FACEBOOK_DEEPLINK_INFO_ANONYMOUS_SENT, val);
    }

    private void verifyApplicationPermission(Context applicationContext) {
        if(mContext != applicationContext) {
            mContext = null;
        }
        mContext = applicationContext;

        HashMap<String, Integer> manifestPermisstionMap = new HashMap<String, Integer>();

        manifestPermisstionMap.put("android.permission.ACCESS_NETWORK_STATE", applicationContext.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE"));
        manifestPermisstionMap.put("android.permission.INTERNET", applicationContext.checkCallingOrSelfPermission("android.permission.INTERNET"));
        manifestPermisstionMap.put("android.permission.READ_PHONE_STATE", applicationContext.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE"));
        manifestPermisstionMap.put("android.permission.ACCESS_WIFI_STATE", applicationContext.checkCallingOrSelfPermission("android.permission.ACCESS_WIFI_STATE"));

        Iterator<Map.Entry<String, Integer>> iter = manifestPermisstionMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Integer> entry = iter.next();
            if(PackageManager.PERMISSION_GRANTED == entry.getValue()) {
                mSettingInformation.put(Settings.KEY_CAN_DISKCACHE, "Y");
                if (entry.getKey().equalsIgnoreCase("android.permission.READ_PHONE_STATE")) {
                }
            }
        }
    }

    /**
     * Returns the rotation constant from Display.getRotation for the default display, not a
     * portrait or landscape value.
     */
    public int getDeviceOrientation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int orientation = display.getRotation();
        return orientation;
    }

    /**
     * Maps both a missing value and the literal unknown to an empty string.
     */
    public String getExecReferrer() {
        SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(mContext);
        String val = prefs.getString("EXEC_REFERRER_URL", "unknown");
        if(val == null || val.equalsIgnoreCase("unknown")) {
            val = "";
        }
        return val;
    }

    private void readDeviceOrientation(Context applicationContext) {
        mDeviceOrientation = getDeviceOrientation(applicationContext);
    }

    /**
     * Generates a random UUID on first use and persists it, so later calls return the same value.
     * apply writes in the background, but the in-memory preferences already hold the new value.
     */
    public String getDeviceUUID() {
        SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(mContext);
        String val = prefs.getString("DEVICE_UUID", null);
        if(val == null) {
            Tracer.debug(TAG, "Device UUID is empty. Generate new UUID");
            val = UUID.randomUUID().toString();
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("DEVICE_UUID", val).apply();
        }
        Tracer.debug(TAG, "Device UUID : " + val);
        return val;
    }
}
