/*
 * Groups int codes that are passed to startActivityForResult and matched again in
 * onActivityResult, plus one popup result code and one action string. A result handler tells flows
 * apart only by the number it receives, so a new code should not reuse one already in use. Every
 * value here is below 65536, the lower-16-bit limit that FragmentActivity places on request codes.
 */
package com.pridalio.comico.th.ui.activity.constants;

/**
 * Request Code Result Code
 *
 */
public class RequestResultCode {
	
	/**
	 * LinkSNSActivity keeps its own private request codes (6 for Google sign-in and 1 for the
	 * Google consent screen) instead of using these.
	 */
	public static final int FRAGMENT_REQUEST_CODE = 100;
	public static final int REQUEST_USER_CHANGE_NAME = 200;
	public static final int DETAIL_LOGIN = 300;
	/*** Request Code ***/
	public static final int REQUEST_CODE_MARK_BOX = 11;
	public static final int REQUEST_CODE_BUY_MORE_COIN = 69;
	public static final int REQUEST_CODE_CHOOSE_BANKING = 5;
	public static final int REQUEST_CODE_URL_PAYMENT_SOLVILIX_CREDIT_CARD = 6;
	public static final int REQUEST_CODE_DETAIL_VIEW = 20;
	public static final int REQUEST_CODE_EMO_CHANGE = 999;
	public static final int REQUEST_CODE_LINE_PAY_LOGIN = 998;
	public static final int REQUEST_DETAIL_PACKAGE  = 400;
	
	/*** Request popup ***/
	public static final int RESULT_CODE_POPUP = 120;
	
	public static final int REQUEST_CODE_SHARE_IMAGE = 10;
	public static final int REQUEST_CODE_COMMENT_LIST = 12;
	
	public static final int REQUEST_CODE_BOOKSHELF = 5;
	
	public static final int REQUEST_CODE_POINT = 21;
	public static final int REQUEST_CODE_PURCHASE_COIN = 22;
	
	public static final int REQUEST_CODE_DOWNLOAD_CHAPTER = 23;
	public static final int REQUEST_CODE_PURCHASE = 24;
	public static final int REQUEST_CODE_MULTI_PURCHASE = 25;
	
	public static final int REQUEST_CC = 111;

	public static final int REQUEST_PURCHASE_ALL_ARTICLE  = 273 ;
	public static final int AUTHORIZING_PAYMENT_REQUEST_CODE = 112;
	/**
	 * A String, not an int code, so it is matched with equals rather than against a request code.
	 */
	public static final String ACTION_DOWNLOAD_CHAPTER = "download_chapter";


	public static final int REQUEST_CODE_TUTORIAL = 333;
}
