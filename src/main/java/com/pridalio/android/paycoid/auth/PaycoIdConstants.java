/*
 * Shared constants for the sign-in SDK: account type, redirect URIs, request and result codes
 * exchanged between the SDK's activities and SessionManager, API codes, preference keys and login
 * type labels. Other classes read these values directly. ACCOUNT_TYPE is the one value that
 * changes at runtime.
 */
package com.pridalio.android.paycoid.auth;

public class PaycoIdConstants {
    /**
     * Not final because PaycoIdInstance.init overwrites it with a string resource. Account
     * matching in checkLoginIdExist uses whatever value is set at that moment.
     */
    public static String ACCOUNT_TYPE = "com.pridalio.android.paycoaccount";

    public static final String NELO2_PROJECT_NAME_ALPHA = "paycoid_android_dev";
    public static final String NELO2_PROJECT_NAME_REAL = "paycoid_android";

    /**
     * Callback URIs for the OAuth login flow and the agreement flow.
     */
    public static final String AUTH_REDIRECT_URI = "https://payco/oauth2.0/appCallback";
    public static final String AUTH_AGREEMENT_REDIRECT_URI = "https://payco/agreement/appCallback";

    public static final String PARAM_AUTH_GRANT_TYPE = "authorization_code";
    public static final String PARAM_CODE = "code";

    /**
     * Intent extra key that carries the AuthActionType telling AuthWebViewActivity which screen to
     * run.
     */
    public static final String PARAM_AUTH_ACTION_TYPE = "authActionType";
    public static final String PARAM_HTTP_METHOD_POST = "POST";
    public static final String PARAM_WEBVIEW_HISTORY_FILTERING = "isBackButton";
    public static final String PARAM_WEBVIEW_HISTORY_FILTERING_VALUE = "false";

    //onActivityResult callback Code,value 정의
    public static final int REQ_CODE_LOGIN = 100;
    /**
     * Request codes passed to startActivityForResult by PaycoIdNavigator.
     * SessionManager.onActivityResult switches on them to pick the listener to notify.
     */
    public static final int REQ_CODE_JOIN = 101;
    public static final int REQ_CODE_AGREEMENT = 102;
    public static final int REQ_CODE_VIEW_LOGOUT = 103;
    /**
     * Result codes start at 200, so they cannot collide with Activity.RESULT_OK (-1) or
     * RESULT_CANCELED (0). SessionManager checks for those two codes in the same switch.
     */
    public static final int RES_CODE_SIMPLE_ACCOUNT_FAIL = 200;
    public static final int RES_CODE_LOGIN_FAIL = 201;
    public static final int RES_CODE_JOIN_FAIL = 202;

    public static final int RES_CODE_AGREEMENT_SUCCESS = 203;
    public static final int RES_CODE_VIEW_LOGOUT_SUCCESS = 204;
    public static final int RES_CODE_VIEW_LOGOUT_FAIL = 205;

    // code set
    public static final String API_ERROR_CODE_AUTH_FAIL = "024";
    /**
     * Error code strings compared against server responses. They are kept as strings so leading
     * zeros such as "024" are preserved.
     */
    public static final String API_ERROR_CODE_NOT_AGREEMENT = "430";

    //version api call
    public static final String MEMBER_SERVER_API_VERSION = "1.0";

    // preference
    public static final String KEY_CREATED = "paycoid_created";
    /**
     * Preference key names grouped under a common "paycoid_" prefix.
     */
    public static final String KEY_TOKEN = "paycoid_token";
    public static final String KEY_VERSION = "paycoid_version";
    public static final String KEY_UPDATED = "paycoid_updated";

    public static final String SERVICE_PROVIDER_CODE_BY_TICKETLINK    = "TKLINK";
    public static final String SIMPLE_LOGIN_SERVICE_PROVIDER_CODE     = "EASYLOGIN";

    /**
     * Upper bound on stored simple IDs.
     */
    public static final int MAX_NUM_SIMPLE_ID = 3;
    /**
     * Flag values written as single-letter strings.
     */
    public static final String VALID   = "Y";
    public static final String INVALID = "N";

    //ui color
    public static final String DEFAULT_UI_COLOR = "#fc1b2a";

    //ui default ID
    public static final int DEFAULT_VIEW_ID = 100;

    public static final int METHOD_POST = 1;

    //simple
    public static final String PARAM_AUTHTOKEN_TYPE = "authtokenType";

    //simple login alpha, real
    public static final String SIMPLE_LOGIN_ALPHA_CLIENT_ID 		= "YOUR_ALPHA_CLIENT_ID";
    public static final String SIMPLE_LOGIN_ALPHA_CLIENT_SECRET 	= "YOUR_ALPHA_CLIENT_SECRET";
    public static final String SIMPLE_LOGIN_REAL_CLIENT_ID  		= "YOUR_REAL_CLIENT_ID";
    public static final String SIMPLE_LOGIN_REAL_CLIENT_SECRET 	= "YOUR_REAL_CLIENT_SECRET";

    public static final String DEFAULT_IP                          = "127.0.0.1";

    public static final String RETURN_CODE_SUCCESS = "0";
    public static final String ON = "on";
    public static final String OFF = "off";
    public static final String PAYCO_SERVICE_NAME = "PAYCO";

    /**
     * Login type labels. PaycoIdInstance defaults to LOGIN_TYPE_SIMPLE, and setLoginData always
     * stores that value.
     */
    public static final String LOGIN_TYPE_SIMPLE = "simple";
    public static final String LOGIN_TYPE_NORMAL = "normal";

    /**
     * Intent extra key under which goWebViewAgreement passes the SimpleToken.
     */
    public static final String PARAM_SIMPLE_TOKEN_OBJECT = "simpleToken";

    public static final int BUILD_VERSION_CODES_KITKAT   = 19;
    public static final int BUILD_VERSION_CODES_LOLLIPOP = 21;
    public static final int BUILD_VERSION_CODES_JELLYBEAN= 18;
}
