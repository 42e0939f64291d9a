/*
 * Holds the app's fixed values (preference file names and keys, server and login error codes,
 * type, ranking and viewer codes, feature switches) and the mutable global state that screens
 * share: app context, login flags, server status, coin balances and saved view indexes.
 * setApplicationInit must run first with an application context: it stores the context, reads the
 * version, starts PreferenceManager and NetworkManager, then loads saved settings.
 * checkApplicationBroughtToBackground reads the stored context, and setEnableJoystick writes
 * through PreferenceManager. FACEBOOK_APP_ID is read through ComicoApplication.getInstance() when
 * this class is first loaded.
 */
package com.pridalio.comico.th.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.manager.NetworkManager;
import com.pridalio.comico.th.manager.PreferenceManager;
import com.pridalio.comico.th.object.ServerStatusResponse;
import com.pridalio.comico.th.utils.SystemUtil;
import com.pridalio.comico.th.utils.Utils;

import java.util.List;

/**
 * 어플리케이션의 상수값을 가진다.
 */
public class Constant {

	public static final String EPUB_CONTENT_NAME = "comico.epub";

	public static final String PREFERENCE_KEY_GOOGLE_ADS_TRACKING = "googleadstracking";
	/**
	 * Used as a preference file name, not a key: checkReferral opens it with pref() and reads
	 * KEY_SEND_LATER and KEY_REFERRER from it.
	 */
	public static final String PREFERENCE_KEY_SEND_REFERRER = "sendReferrer";
	public static final boolean USE_GOOGLE_ADS_TRACKING = false;
	public static final boolean USE_GOOGLE_ADS_REMARKETING = false;


	/**
	 * Server error codes are negative here, while the NEOID codes below are positive; every error
	 * value in this class is distinct, so one switch can test them side by side.
	 */
	public static final int ERROR_SERVER_NOT_WORKING = -1;
	public static final int ERROR_SERVER_NOT_AVAILABLE = -100;
	public static final int ERROR_SERVER_NETWORK = -200;

	public static final String ARTICLE_NAME = ".article";
	public static final String TITLE_NAME = ".title";

	public static final int LIST_DEFAULT_ANIMATION_DURATION = 400;
	public static final int COMMENT_PER_PAGE = 15;
	public static final int ARTICLE_PER_PAGE = 1000;
	public static final int LIST_ITEM_CHUNK_SIZE = 20;

	public static final String APP_ID = "YOUR_APP_ID";

	public static final int ERROR_NEOID_INTERNAL = 930;
	public static final int ERROR_NEOID_PARAM = 910;
	public static final int ERROR_NEOID_NO_AUTHORITY = 920;
	public static final int ERROR_NEOID_INVALID_SERVICE = 210;
	public static final int ERROR_NEOID_EXIST_USER = 120;
	public static final int ERROR_NEOID_NO_MORE_DELETE = 110;
	public static final int ERROR_NEOID_GET_USER_INFO = 430;

	/**
	 * These negative codes share one space with the token, device and purchase errors below (for
	 * example -4006 and -4028), so each must stay unique.
	 */
	public static final int ERROR_COMMENT_WRITE_TOO_OFTEN = -4006;
	public static final int ERROR_COMMENT_GOOD_ALREADY_DONE = -4001;
	
	public static final int ERROR_CONTENT_TIME_EXPIRED = -6036;
	public static final int ERROR_NOT_PURCHASED = -6004;

	public static final int ERROR_INVALID_TOKEN = -1004;
    public static final int ERROR_DEVICE_COUNT_LIMIT = -4013;

	//세션은 유효하지만 유효하지 않은 단말인 경우의 에러코드.
	public static final int ERROR_INVALID_DEVICE = -4028;
    public static final int ERROR_NO_DATA = -4025;

	/**
	 * Alpha levels step down from fully opaque 1.0 through 0.8 to 0.5.
	 */
	public static final float FLOATING_BUTTON_ALPHA_1 = 1.0f;
	public static final float FLOATING_BUTTON_ALPHA_2 = 0.8f;
	public static final float FLOATING_BUTTON_ALPHA_3 = 0.5f;

	public static final String HEADER_PARAM_TOKEN = "token";

	/**
	 * The keys that follow are read from and written to this file; setEnableJoystick writes
	 * PREFERENCE_KEY_SETTING_DETAIL_JOYSTICK here, and setApplicationInit reads it back.
	 */
	public static final String PREFERENCE_NAME_SETTING = "setting.dat";
	public static final String PREFERENCE_KEY_SETTING_BCOOKIE = "bcookie";
	public static final String PREFERENCE_KEY_SETTING_CURRENT_RANKING = "ranking";
	public static final String PREFERENCE_KEY_SETTING_DEVICE_TOKEN = "device_token";
	public static final String PREFERENCE_KEY_IS_FIRST_LOGIN = "PREFERENCE_KEY_IS_FIRST_LOGIN";
	public static final String PREFERENCE_KEY_VERSION_APP = "PREFERENCE_KEY_VERSION_APP";

	public static final String PREFERENCE_KEY_APPLY_API_V2 = "v2Applied";

	public static final String PREFERENCE_KEY_IS_KICKED = "PREFERENCE_KEY_IS_KICKED";
	
	/**
	 * Mutable static flags such as this are shared process-wide, and any class may change them at
	 * any time.
	 */
	public static boolean isShowNewEventIcon = false;
	
	public static final String PREFERENCE_KEY_IS_GUEST = "PREFERENCE_KEY_IS_GUEST";

	public static int detailSNSDialogShowCount = 0;
	
	/**
	 * 다운로드 배지 아이콘 표시
	 */
	public static boolean isShowBadgeIcon = false;
	
	public static boolean isClearData = false;
	
	/**
	 * Computed once, when the class is first loaded, from the external storage directory.
	 */
	public static final String PATH_PICTURE_COMICO_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/comico";
	/**
	 * Stays null until setApplicationInit sets it to the external cache dir plus
	 * "/comico/animation".
	 */
	public static String PATH_TMP_DOWNLOAD_ROOT;
	public static boolean isReadDownload = false;

	/**
	 * Ranking periods run from 0 (real time) up to 2 (monthly).
	 */
	public static final int RANKING_MONTHLY = 2;
	public static final int RANKING_WEEKLY = 1;
	public static final int RANKING_REAL_TIME = 0;
	public static final int RECOMMEND_OVERLAY_ITEM_COUNT = 3;
	/**
	 * Three items times five gives a maximum of 15.
	 */
	public static final int RECOMMEND_OVERLAY_ITEM_COUNT_MAX = RECOMMEND_OVERLAY_ITEM_COUNT * 5;
	public static final int RANKING_OVERLAY_ITEM_COUNT_MAX = 50;

	public static final int TYPE_CONTENT = 2;
	/**
	 * Works out to 2 - 1 = 1; it is kept distinct from TYPE_WEBVIEW (3), TYPE_BROWSER (4),
	 * TYPE_DATE (100) and TYPE_RANKING (200).
	 */
	public static final int TYPE_ARTICLE = TYPE_CONTENT-1;

	public static final int TYPE_RANKING = 200;
	public static final int TYPE_DATE = 100;
	public static final int TYPE_WEBVIEW = 3;
	public static final int TYPE_BROWSER = 4;

	public static final int TYPE_PICTURE_COMICO_ROOT_VALUE = 0;
	
	public static final int TYPE_ANIMATION_DOWNLOAD_ROOT_VALUE = 1;
	/**
	 * One week in milliseconds: 7 * 24 * 60 * 60 * 1000 = 604800000.
	 */
	public static final long A_WEEK = 604800000;

	/**
	 * String tags for download outcomes; DOWNLOAD_RETRY's text is upper case while the others are
	 * lower case, so any comparison must use the exact text.
	 */
	public static final String DOWNLOAD_CANCELED = "download_canceled";
	public static final String DOWNLOAD_CANCEL_CONFIRM = "download_canceling";
	public static final String DOWNLOAD_COMPLETE = "download_complete";
	public static final String DOWNLOAD_DELETE_COMPLETE = "download_delete_complete";
	public static final String DOWNLOAD_DELETE_NOT_SELECT = "download_delete_not_select";
	public static final String DOWNLOAD_ERROR = "download_error";
	public static final String DOWNLOAD_NOT_ENOUGH_SPACE = "download_not_enough_space";
	public static final String DOWNLOAD_NOT_SELECT_CHAPTER = "download_not_select_chapter";
	public static final String DOWNLOAD_PURCHASE_RENT = "download_purchase_rent";
	public static final String DOWNLOAD_RETRY = "DOWNLOAD_RETRY";
	public static final String DOWNLOAD_SUCCESS = "download_success";
	public static final String DOWNLOAD_WHILE_DATACOMUNICATION = "download_white_datacomunication";

	public static final String DIRECT_FIRST = "directFirst";
	public static final String DIRECT_NEW = "directNew";

	public static final int CONTENT_TOTAL_SIZE_MULTIPLIER = 2;

	public static final int RANK_ALL = 0;
	public static final int RANK_MALE = 1;
	public static final int RANK_FEMALE = 2;
	
	/**
	 * 타이틀 타입 - 웹툰
	 */
	public static final int TITLE_TYPE_WEBTOON = 0;
	/**
	 * 타이틀 타입 - 권별판매
	 */
	public static final int TITLE_TYPE_VOLUME = TITLE_TYPE_WEBTOON+1;
	/**
	 * 타이틀 타입 - 소설 
	 */
	public static final int TITLE_TYPE_NOVEL = TITLE_TYPE_WEBTOON+2;
	/**
	 * 타이틀 타입 - 다운로드
	 */
	public static final int TITLE_TYPE_DOWNLOADED = TITLE_TYPE_WEBTOON+3;
	/**
	 * 타이틀 타입 - 카운트
	 */
	public static final int TITLE_TYPE_COUNT = 2;

	/**
	 * Set at 1000, well above the title types 0 to 3, so it can't clash with them.
	 */
	public static final int TITLE_TYPE_ADBRIX_NATIVE_DA = 1000;
	
	/**
	 * Days map to 0 (Monday) through 6 (Sunday), and WEEK_FINISH follows as 7, giving eight
	 * consecutive values.
	 */
	public static final int WEEK_MON = 0;
	public static final int WEEK_TUE = WEEK_MON+1;
	public static final int WEEK_WED = WEEK_MON+2;
	public static final int WEEK_THU = WEEK_MON+3;
	public static final int WEEK_FRI = WEEK_MON+4;
	public static final int WEEK_SAT = WEEK_MON+5;
	public static final int WEEK_SUN = WEEK_MON+6;
	public static final int WEEK_FINISH = WEEK_MON+7;

	/**
	 * 정렬 옵션 - 위쪽 정렬 
	 */
	public static final int ALIGN_TOP = 0;
	/**
	 * 정렬 옵션 - 가운데 정렬  
	 */
	public static final int ALIGN_CENTER = ALIGN_TOP+1;
	/**
	 * 정렬 옵션 - 아래쪽 정렬 
	 */
	public static final int ALIGN_BOTTOM = ALIGN_TOP+2;
	
	/**
	 * Each value is the text of a status field name, not a boolean.
	 */
	public static final String TITLE_STATUS_NEW = "isNew";
	public static final String TITLE_STATUS_UPDATED = "isUpdated";
	public static final String TITLE_STATUS_COMPLETED = "isFinished";
	public static final String TITLE_STATUS_RESTED = "isRested";
	
	public static final String TRACE_PARAM_EVENT = "CLK_AOS_MENU";
	
	/**
	 * Set by setApplicationInit and null before it runs; checkApplicationBroughtToBackground reads
	 * it.
	 */
	public static Context context = null;
	public static Activity topActivity = null;
	/** LINE's package, to share to it and to open it. */
	public static final String pakageLineApp = "jp.naver.line.android";
	/** The lowest LINE app version code that LINE Pay accepts. */
	public static final int linePaySupported = 230;
	
	/**
	 * Looked up from resources during class initialization, so the first use of any Constant
	 * member triggers this lookup.
	 */
	public static final String FACEBOOK_APP_ID = ComicoApplication.getInstance().getString(R.string.facebook_app_id);

    /**
     * sdk 버전 담을 변수
     */
    public static int sdkVersion = 8;

	//뷰어 설정값들 선언
	public static final String PREFERENCE_NAME_VIEWER_SETTING = "viewersetting.dat";
	/**
	 * Keys inside PREFERENCE_NAME_VIEWER_SETTING for the viewer's theme, mode, text size, line
	 * spacing and colors.
	 */
	public static final String PREFERENCE_NAME_VIEWER_SETTING_THEME = "theme";
	public static final String PREFERENCE_NAME_VIEWER_SETTING_MODE = "mode";
	public static final String PREFERENCE_NAME_VIEWER_SETTING_TEXTSIZE = "textsize";
	public static final String PREFERENCE_NAME_VIEWER_SETTING_LINESPACE = "linespace";
	public static final String PREFERENCE_NAME_VIEWER_SETTING_TEXTCOLOR = "textcolor";
	public static final String PREFERENCE_NAME_VIEWER_SETTING_BGCOLOR = "bgcolor";

	//최근 본 뷰 인덱스를 저장
	public static final String PREFERENCE_NAME_VIEW_INDEX = "viewindex.dat";
	/**
	 * Both keys live in viewindex.dat, and setApplicationInit loads them into indexMainPageGroup
	 * and indexInitViewSub.
	 */
	public static final String PREFERENCE_KEY_VIEW_INDEX_MAIN = "viewindexMain";
	public static final String PREFERENCE_KEY_VIEW_INDEX_SUB = "viewindexSub";

	public static final String PREFERENCE_NAME_LOGIN = "login.dat";
	/** Boolean key of PREFERENCE_NAME_LOGIN: set once the user has signed up or chosen an account. */
	public static final String PREFERENCE_NEW_USER = "PREFERENCE_NEW_USER";
	/** Preferences of an in-app purchase in progress, cleared when its bill completes. */
	public static final String PREFERENCE_NAME_IAP = "iap.dat";

	//디바이스 정보를 저장
	public static final String PREFERENCE_NAME_DEVICE = "device.dat";

	/**
	 * Device-class values, sorted by size from phone to 10-inch tablet.
	 */
	public static final String PREFERENCE_VALUE_DEVICE_PHONE = "phone";
	public static final String PREFERENCE_VALUE_DEVICE_TABLET_7 = "tablet7";
	public static final String PREFERENCE_VALUE_DEVICE_TABLET_10 = "tablet10";

	public static final String PREFERENCE_NAME_BANNER = "banner.dat";
	public static final String PREFERENCE_NAME_BANNER_BLACKLIST = "blacklist";
	public static final String PREFERENCE_NAME_BANNER_DATE = "dateBanner";
	public static final String NELO_COUPON_BANNER_LIST = "banner.coupon.get";

	/**
	 * 200 * 1024 * 1024 = 209715200 bytes, so the default disk cache is 200 MiB.
	 */
	public static final long DISK_CACHE_DEFAULT = 209715200L;

    /**
     * 커스텀 예외처리 상수
     */
    public static final String NELO_CUSTOM_TEMPORARY_EXCEPTION_TAG = "unidentified_list_nullexception";
    
	public static final int VALUE_REVIEW_VIEW = 30;

	
	/**
	 * Scroll directions for the viewer: 0 is vertical, and 1 and 2 are horizontal to the left and
	 * to the right.
	 */
	public static final int VIEWTYPE_VERTICAL_SCROLL = 0;
	public static final int VIEWTYPE_HORIZONTAL_LEFT = 1;
	public static final int VIEWTYPE_HORIZONTAL_RIGHT = 2;

	public static final int VIEWER_MODE_SCROLL = 0;
	public static final int VIEWER_MODE_PAGE = 1;

	public static final int USE_INTERNAL_CACHE = 0;
	public static final int USE_EXTERNAL_CACHE = 1;


	public static final int POINT_DAILY_RESTORE = 20;

    public static final int CONTENT_TYPE_NORMAL = 0;
	public static final int CONTENT_TYPE_SIMPLE_ANIMATION = 1;
	
	/**
	 * Server-side title type tags run TLEV01 to TLEV05; they are strings and are kept apart from
	 * the int TITLE_TYPE_* codes above.
	 */
	public static final String TITLE_TYPE_WEBTOON_TAG = "TLEV01";
	public static final String TITLE_TYPE_CHALLENGE_TAG = "TLEV02";
	public static final String TITLE_TYPE_BEST_CHALLENGE_TAG = "TLEV03";
	public static final String TITLE_TYPE_VOLUME_TAG = "TLEV04";
	public static final String TITLE_TYPE_NOVEL_TAG = "TLEV05";
	
	public static final String PUSH_TRACKING_TYPE_UPDATE = "UPDATE";
	public static final String PUSH_TRACKING_TYPE_AD = "AD";
	public static final String PUSH_TRACKING_UPDATE_RECEIVE = "UPDATE_Receive";
	public static final String PUSH_TRACKING_UPDATE_ACTIVATE = "UPDATE_Activate";
	public static final String PUSH_TRACKING_AD_RECEIVE = "AD_Receive";
	public static final String PUSH_TRACKING_AD_ACTIVATE = "AD_Activate";
	
	public static final String WEBVIEW_FRAGMENT_URL = "web_fragment.loading_url";
	
	
	/** Sort and filter codes of the weekly filter (0 = default), and the quick action's row modes. */
	public static final int CONSTANT_0 = 0;
	/**
	 * Plain numbers with no meaning of their own; any meaning comes from the feature that uses
	 * them.
	 */
	public static final int CONSTANT_1 = 1;
	public static final int CONSTANT_2 = 2;
	public static final int CONSTANT_3 = 3;

	/** How long (ms) a tooltip stays before it fades out. */
	public static final long timeShowToolTip = 4000;

	/** Whether the gift pop-ups show a gacha spin's result (nothing sets it yet). */
	public static boolean isSpingacha = false;

	/** The server's displayLogin setting (v2/application); 0 offers the previous account's login. */
	public static int displayLogin = 0;

	/** Bank codes that the internet banking payment page takes. */
	public static final String internet_banking_scb = "internet_banking_scb";
	public static final String internet_banking_ktb = "internet_banking_ktb";
	public static final String internet_banking_bay = "internet_banking_bay";
	public static final String internet_banking_bbl = "internet_banking_bbl";

	/**
	 * Yes/no flags are sent as the one-letter strings "Y" and "N".
	 */
	public static final String FLAG_Y = "Y";
	public static final String FLAG_N = "N";

    public static final String FINISH_ALL_ACTIVITIES = "comico.finish_all_activities";
	public static final String CHANGE_ACCOUNT = "change_account";

	/**
	 * Notice list filters run from 0 (all) to 5.
	 */
	public static final int NOTICE_LIST_ALL = 0;
	public static final int NOTICE_LIST_IMPORTANCE = 1;
	public static final int NOTICE_LIST_NOTICE = 2;
	public static final int NOTICE_LIST_MAINTENANCE = 3;
	public static final int NOTICE_LIST_EVENTS = 4;
	public static final int NOTICE_LIST_CARTOON_INTRODUCTION = 5;

	public static final String GOOGLE_CONVERSION_TRACKING_ID = "YOUR_GOOGLE_CONVERSION_ID";


	public static final String GOOGLE_CONVERSION_TRACKING_FIRST_LAUNCH = "YOUR_FIRST_LAUNCH_LABEL";
	public static final String GOOGLE_CONVERSION_TRACKING_PAYMENT = "YOUR_PAYMENT_LABEL";

	public static final String GOOGLE_CONVERSION_TRACKING_REGISTER = "YOUR_REGISTER_LABEL";
	public static final String PREFERENCE_KEY_BIRTHDAY = "birthday";
	public static final String PREFERENCE_KEY_SEX = "sex";

	public static final String PREFERENCE_KEY_SETTING_IS_VIEW_TUTORIAL = "viewTotorial";
	public static final String PREFERENCE_KEY_SETTING_DETAIL_JOYSTICK = "modeJoystick";


	public static final String PREFERENCE_KEY_TEMPORARY_TOKEN = "temp_token";
	/**
	 * Holds the same text, "token", as HEADER_PARAM_TOKEN, but serves as a preference key rather
	 * than a header name.
	 */
	public static final String PREFERENCE_KEY_TOKEN = "token";
	public static final String PREFERENCE_KEY_USERNO = "userno";
	public static final String PREFERENCE_KEY_USERID = "userid";
	public static final String PREFERENCE_KEY_NICKNAME = "nickname";
	public static final String PREFERENCE_KEY_IS_LOGIN = "islogin";

	public static final String PREFERENCE_KEY_REGISTER_TYPE = "registerType";
	public static final String PREFERENCE_KEY_CASH_SLIDE = "cashslide";
	public static final String PREFERENCE_KEY_USE_OFFERWALL = "offerwall";
	public static final String PREFERENCE_KEY_DEVICE_ISTABLET = "tablet";
	public static final String PREFERENCE_KEY_PAYCOID = "paycoid";

	public static final String PREFERENCE_NAME_REVIEW = "review.dat";
	public static final String PREFERENCE_KEY_REVIEW_IS_INIT = "initReview";
	public static final String PREFERENCE_KEY_REVIEW_COUNT_VIEW = "countView";
	public static final String PREFERENCE_KEY_REVIEW_IS_COMPLETE = "initComplete";


	/**
	 * Static final primitive switches are compile-time constants that Java inlines into callers,
	 * so changing one requires those callers to be recompiled.
	 */
	public static final boolean ENABLE_TUNE_SDK = true;
	public static final String TUNE_CONVERSATION_KEY = "YOUR_TUNE_CONVERSION_KEY";
	public static final String TUNE_ADVERTISER_ID = "YOUR_TUNE_ADVERTISER_ID";

	public static final String TOAST_ANALYTICS_APP_CODE_ALPHA = "YOUR_ALPHA_APP_CODE";
	public static final String TOAST_ANALYTICS_APP_KEY_ALPHA = "YOUR_ALPHA_APP_KEY";
	public static final String TOAST_ANALYTICS_APP_CODE_REAL = "YOUR_REAL_APP_CODE";
	public static final String TOAST_ANALYTICS_APP_KEY_REAL = "YOUR_REAL_APP_KEY";
	public static final String TOAST_ANALYTICS_COMPANY_ID = "YOUR_COMPANY_ID";


	//for App Guard
	public static final boolean ENABLE_APP_GUARD = true;
	public static final String APPGUARD_APPKEY = "YOUR_APPGUARD_APP_KEY";

	//for adbrix DA
	public static final boolean USE_ADBRIX_DA = false;

	public static final String CASHSLIDE_APP_ID = "YOUR_CASHSLIDE_APP_ID";

	public static final String SOUNDLLY_API_KEY = "YOUR_SOUNDLLY_API_KEY";
	public static final boolean USE_RECOMMENT_TITLE = true;
	public static final boolean USE_GUEST_LOGIN = false;
	public static final boolean ENABLE_SERVER_STATUS_CHECK  = true;
	public static final boolean USE_SOUNDLLY = false;

	public static boolean isAnimationNow = false;
	public static final boolean ENABLE_FINISH_CONTENT_TAB = true;
	public static final boolean ENABLE_PAYCO_SIMPLE_LOGIN = false;
	public static final boolean USE_ADPOPCORN_OFFERWALL = false;


	public static final int HISTORY_ITEM_COUNT_MAX = 20;
	/**
	 * Two-letter login type codes; go by the value: LOGIN_TYPE_PA holds "NE".
	 */
	public static final String LOGIN_TYPE_FB = "FB";
	public static final String LOGIN_TYPE_GU = "GU";
	public static final String LOGIN_TYPE_TW = "TW";
	public static final String LOGIN_TYPE_GG = "GG";
	public static final String LOGIN_TYPE_PA = "NE";
	public static final String NOVEL = "novel";
	public static final String WEBTOON = "webtoon";


	public static final int LIMIT_DATE = 48;
	public static final String VOLUME = "volume";

	/**
	 * Not final, so it can be reassigned at runtime, unlike the final keys above.
	 */
	public static String CDN_TOKEN = "YOUR_CDN_TOKEN";
	public static String LOG_CRASH_DOWNLOAD_ERROR = "DownloadImage_ERROR";
	public static String LOG_CRASH_DOWNLOAD_TIME = "DownloadImage_TIME";

	/**
	 * Separate flags, one per login source; nothing in this class keeps them mutually exclusive.
	 */
	public static boolean isLoginFromComico = false;
	public static boolean isLoginFromFacebook = false;
	public static boolean isLoginFromTwitter = false;

	/**
	 * These display codes are not final, so code anywhere may overwrite them.
	 */
	public static String DISPLAY_ALL = "ALL";
	public static String DISPLAY_HOME = "HOME";
	public static String DISPLAY_WEEK = "WEEK";
	public static String DISPLAY_GENRE = "GENRE";
	public static String DISPLAY_RANKING = "RANKING";
	public static String DISPLAY_TITLE = "TITLE";
	public static String DISPLAY_CHAPTER = "CHAPTER";
	public static String DISPLAY_WEEK_COMIC = "COMIC_WEEK";
	public static String DISPLAY_WEEK_NOVEL = "NOVEL_WEEK";
	public static String DISPLAY_ECOMIC = "ECOMIC";
	public static String DISPLAY_ENOVEL = "ENOVEL";
	public static String FIRST_TOPUP = "FIRST_TOPUP";

	public static String APPEAR_OPTION_ONCE_PER_DAY = "ONCE_PER_DAY";

	public static String URL_TARGET_TITLE = "TITLE";
	public static String URL_TARGET_CHAPTER = "CHAPTER";
	public static String URL_TARGET_IN_APP = "IN_APP";

	public static final String NEOID_SNSCD_FACEBOOK = "facebook";
	public static final String NEOID_SNSCD_TWITTER = "twitter";
	public static final String NEOID_SNSCD_GOOGLE = "google";
	public static final String NEOID_SNSCD_PAYCO = "neid";
	public static final String NEOID_SNSCD_GUEST = "guest";

    /**
     * Reads the private flag; setIsJustLogin is the only writer shown.
     */
    public static boolean isJustLogin() {
        return isJustLogin;
    }

    public static void setIsJustLogin(boolean isJustLogin) {
        Constant.isJustLogin = isJustLogin;
    }

    /**
     * Setting the flag touches only this field and does not update isJustLogin.
     */
    public static void setIsLogin(boolean isLogin) {
        Constant.isLogin = isLogin;
    }
    /**
     * Kept private so that isLogin() and setIsLogin are the only way in.
     */
    private static boolean  isLogin = false;

    private static boolean  isJustLogin = false;

    public static boolean isLogin() {
        return isLogin;
    }

    /**
     * A holder for the last known server state; each instance starts as STATUS_WAITING (-1),
     * STATUS_OK is 0, and maintenance is 601.
     */
    public static class ServerStatus {
        public static final int STATUS_OK = 0;
        public static final int STATUS_WAITING = -1;
        public static final int STATUS_MAINTENANCE = 601;

        /**
         * These starting values match resetToInit, so a fresh object and a reset one cannot be
         * told apart.
         */
        public int status = STATUS_WAITING;
        public String message = "";
        public long startTime = 0;
        public long endTime = 0;

        /**
         * Puts back every field to its starting value, which lets the shared serverStatus instance
         * be reused rather than replaced.
         */
        public void resetToInit() {
            status = STATUS_WAITING;
            message = "";
            startTime = 0;
            endTime = 0;
        }
    }

    /**
     * 서버 상태를 저장해 둠
     */
    public static ServerStatus serverStatus = new ServerStatus();

    /**
     * The maintenance answer that the maintenance popups read, shared so that a default message set
     * on it is seen by later readers.
     */
    private static ServerStatusResponse serverStatusResponse = new ServerStatusResponse();

    /**
     * Returns the single shared instance, so a change made through one caller is seen by every
     * later caller.
     */
    public static ServerStatusResponse getServerStatus() {
        return serverStatusResponse;
    }

    /**
     * View position state that persists across screens and lives only as long as the process.
     */
    public static int lastTitleID = 0;
    public static int indexTitle = 0;
    public static int indexArticle = 0;
	public static boolean isFromBackground = false;

	/**
	 * Sends an install referrer that InstallReferrerReceiver kept for later (it came before the
	 * advertising id was known) once that id is there, and only once.
	 */
	public static void checkReferral() {
		// Opens the "sendReferrer" preference file, where a referrer waits while KEY_SEND_LATER is
		// true.
		PreferenceManager.PreferenceObject referPreference = PreferenceManager.instance.pref(PREFERENCE_KEY_SEND_REFERRER);
		// Both conditions must hold; with an empty deviceAFID nothing happens and the flag stays
		// true, so a later call can still send it.
		if (!TextUtils.isEmpty(NetworkManager.instance.deviceAFID) && referPreference.getBoolean("KEY_SEND_LATER", false)) {
			// The referrer is sent first and the flag is cleared only afterwards, so a throw
			// during sending leaves it queued.
			Utils.sendInstallReferrer(referPreference.getString("KEY_REFERRER"));
			// Clearing and saving the flag makes any further call do nothing, so the referrer goes
			// out just once.
			referPreference.setBoolean("KEY_SEND_LATER", false).save();
		}
	}
	// 어플리케이션이 백그라운드 상태로 넘어갔는지 체크하는 메소드.
	public static void checkApplicationBroughtToBackground() {
		// Needs the context from setApplicationInit; if called before that, context is null and
		// this line throws.
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks for at most one task, the most recent.
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		// With an empty list this skips straight to setting isFromBackground to false.
		if (!tasks.isEmpty()) {
			ComponentName topActivity = tasks.get(0).topActivity;
			// The app counts as in the background only when the top activity belongs to a
			// different package.
			if (!topActivity.getPackageName().equals(context.getPackageName())) {
				isFromBackground = true;
				return;
			}
		}
		// Reached when no task is returned or when this app's own activity is on top.
		isFromBackground = false;
	}
	public static String appVersion = "";
	public static int appVersionCode = 0;
	/**
	 * Defaults of "1" hold until something else assigns them; setApplicationInit does not touch
	 * them.
	 */
	public static String appMaxVersion = "1";
	public static String appMinVersion = "1";
	public static String appDownloadURL = "market://details?id=com.pridalio.comico.th";
	public static String appDownloadHuaweiURL = "appmarket://details?id=com.pridalio.comico.th";
	public static boolean useOfferWall = false;
	
	public static boolean isShowingDialog = false;
	
	public static boolean gingerbreadInitViewCheck = true;

	/**
	 * Balances are long, so large coin or point totals do not overflow an int.
	 */
	public static long currentCoin = 0;
	public static long currentEventCoin = 0;
	public static long currentPoint = 0;

	public static boolean isEnableJoystick = false;

	/**
	 * Updates the in-memory flag and saves it to setting.dat at once, so the value survives a
	 * restart; PreferenceManager must already be initialized.
	 */
	public static void setEnableJoystick(boolean enable) {
		isEnableJoystick = enable;
		PreferenceManager.instance.pref(Constant.PREFERENCE_NAME_SETTING).setBoolean(Constant.PREFERENCE_KEY_SETTING_DETAIL_JOYSTICK, enable).save();
	}

	public static int indexMainPageGroup = 0;
	public static int indexInitViewSub = 0;

	//	초기 전역변수 설정
	public static void setApplicationInit(Context appContext) {
		context = appContext;
		//sdk version 가져옴
		sdkVersion = android.os.Build.VERSION.SDK_INT;
		// Version name and code come from the installed package and feed the upgrade check at the
		// end of this method.
		appVersion = SystemUtil.getCurrentVersionName(appContext);
		appVersionCode = SystemUtil.getCurrentVersionCode(appContext);
		// Must come before the pref() reads below, or those reads would run against an
		// uninitialized PreferenceManager.
		PreferenceManager.instance.init(appContext);
		NetworkManager.instance.init(appContext);
		// Read back from the same key that setEnableJoystick writes.
		isEnableJoystick = PreferenceManager.instance.pref(PREFERENCE_NAME_SETTING).getBoolean(PREFERENCE_KEY_SETTING_DETAIL_JOYSTICK);
		indexMainPageGroup = PreferenceManager.instance.pref(PREFERENCE_NAME_VIEW_INDEX).getInt(PREFERENCE_KEY_VIEW_INDEX_MAIN);
		indexInitViewSub = PreferenceManager.instance.pref(PREFERENCE_NAME_VIEW_INDEX).getInt(PREFERENCE_KEY_VIEW_INDEX_SUB);
		// For example, a cache dir of /x/cache gives /x/cache/comico/animation.
		PATH_TMP_DOWNLOAD_ROOT = context.getExternalCacheDir()+"/comico/animation";
		// Reads the offerwall flag from login.dat with an explicit default of false.
		useOfferWall = PreferenceManager.instance.pref(PREFERENCE_NAME_LOGIN).getBoolean(PREFERENCE_KEY_USE_OFFERWALL, false);

		// For example, with a stored code of 10 and an installed code of 11, the code saves 11 and
		// clears the device token, so a new token is needed after each version change.
		if (appVersionCode != Utils.getVersionApp()) {
			Utils.setVersionApp(appVersionCode);
			//디바이스 토큰 정보 삭제
			Utils.setDeviceToken("");
		}
	}

}
