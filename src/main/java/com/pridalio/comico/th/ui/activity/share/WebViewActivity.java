/*
 * Base activity that hosts a WebView for sharing pages, shows a progress overlay while pages load,
 * and keeps cookies in encrypted preferences. onCreate builds a ShareWebViewClient bound to this
 * activity, and a subclass then passes its WebView to initBrowser, which configures it and
 * attaches that client. The client calls back into addProgressView, removeProgressView, showError
 * and finish as pages start, finish or fail. The navigation and loading methods all use mWebView,
 * so they need initBrowser to have run first. saveCookieToLocal and getCookiesFromLocal share one
 * preference file and the same app-seed encryption, so a value stored by one can be read back by
 * the other.
 */
package com.pridalio.comico.th.ui.activity.share;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseActivity;
import com.pridalio.comico.th.security.CryptoUtils;
import com.pridalio.comico.th.ui.activity.share.data.PreferenceWrapper;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.HashMap;

public class WebViewActivity extends BaseActivity {
	/**
	 * Set when the instance is created; the cookie methods use it to open the preference file.
	 */
	protected Context mContext = this;
	private WindowManager mWindowManager;
	/**
	 * Non-null only while the overlay is attached to the window manager, which lets repeated page
	 * starts add it just once.
	 */
	private View mProgressView;
	protected WebView mWebView;
	private HashMap<String, String> headers;
	/**
	 * One preference file holds every cookie entry that saveCookieToLocal writes and
	 * getCookiesFromLocal reads.
	 */
	private String PREFERENCE_NAME = "comic_share";

	/**
	 * ShareWebViewClient
	 */
	private ShareWebViewClient mSearchWebViewClient;

	/**
	 * {@inheritDoc}
	 *
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// hardware acceleration
		getWindow().setFlags(0x01000000, 0x01000000);
		mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		// The client exists only after this line, so setSearchWebViewListener and initBrowser must
		// run after onCreate.
		mSearchWebViewClient = new ShareWebViewClient(this);
	}

	/**
	 * {@inheritDoc}
	 *
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * {@inheritDoc}
	 *
	 */
	@Override
	protected void onDestroy() {
		// The overlay is a separate window owned by the window manager, so it is detached
		// synchronously before the activity goes away.
		if (mProgressView != null) {
			mWindowManager.removeViewImmediate(mProgressView);
			mProgressView = null;
		}
		if (mWebView != null) {
			// The client is detached before teardown so no page callback reaches this activity
			// while it is being destroyed.
			mWebView.setWebViewClient(null);
			mWebView.clearCache(true);
			mWebView.destroyDrawingCache();
			mWebView.destroy();
			mWebView = null;
		}
		super.onDestroy();
	}

	/**
	 * Browser 초기화를 한다.
	 * @param webView WebView
	 */
	protected void initBrowser(WebView webView) {

		// Every navigation, title and state method below reads this field.
		mWebView = webView;
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);

		webSettings.setSavePassword(false);
		webSettings.setDomStorageEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSettings.setSupportMultipleWindows(false);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
		webSettings.setDatabaseEnabled(true);
		String databasePath = "/data/data/" + this.getPackageName() + "/database";
		webSettings.setDatabasePath(databasePath);
		// No cache is used, so every load goes to the network.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		// HTML5 API flag
		webSettings.setGeolocationEnabled(true);
		webSettings.setGeolocationDatabasePath("/data/data/" + this.getPackageName());

		webSettings.setJavaScriptEnabled(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setDefaultTextEncodingName("UTF-8");

		String deviceModel = Build.MODEL;
		if ( !TextUtils.isEmpty(deviceModel) ) {
			if ( deviceModel.equalsIgnoreCase("Galaxy Nexus") ) {
			}
		}

		webSettings.setLightTouchEnabled(true);
		webSettings.setNeedInitialFocus(false);
		this.setBuiltInZoom(mWebView);
		mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		mWebView.setVerticalScrollbarOverlay(true);
		// The shared client provides the progress overlay, the error dialog and the automatic
		// finish after a completed share.
		mWebView.setWebViewClient(mSearchWebViewClient);
	}

	/**
	 * Built-in Zoom Control 설정
	 * 
	 * @param webView
	 *            WebView
	 */
	protected void setBuiltInZoom(WebView webView) {
		WebSettings webSettings = webView.getSettings();
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		try {
			// hide the zoom controls while keeping built-in zoom
			Field method = webSettings.getClass().getDeclaredField("mBuiltInZoomControls");
			method.setAccessible(true);
			method.set(webSettings, false);
		} catch (Exception e) {
			webSettings.setBuiltInZoomControls(false);
		}
	}

	/**
	 * 페이지 제목을 리턴한다.
	 * @return String
	 */
	protected String getText() {
		return mWebView.getTitle();
	}

	protected HashMap<String, String> getHttpHeaders() {
		return headers;
	}
	
	public void showError() {
		showDialog(10);
	}
	
	public void addProgressView() {
		// A second call while an overlay is showing does nothing.
		if (mProgressView == null) {
			LayoutInflater inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mProgressView = inflate.inflate(R.layout.progress_dialog_layout, null);
			mProgressView.setBackgroundColor(Color.TRANSPARENT);
			// The overlay is centred and not focusable, so key input still goes to the activity.
			mWindowManager.addView(mProgressView, getWinLayoutParams(Gravity.CENTER));
		}
	}
	
	public void removeProgressView() {
		// The removal is posted to the UI thread, so this can be called from any thread, but the
		// overlay may still be attached when the method returns.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
		        if (mProgressView != null) {
		            mWindowManager.removeView(mProgressView);
		            mProgressView = null;
		        }
			}
		});
    }
	
	/**
	 * Params에 gravity 적용하기
	 */
	private WindowManager.LayoutParams getWinLayoutParams(int gravity) {
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
			WindowManager.LayoutParams.WRAP_CONTENT, 
			WindowManager.LayoutParams.WRAP_CONTENT, 
			WindowManager.LayoutParams.LAST_APPLICATION_WINDOW,
			WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_TOUCHABLE_WHEN_WAKING, 
			WindowManager.LayoutParams.WRAP_CONTENT
		);
		params.gravity = gravity;
		return params;
	}
	
	public void loadUrl(String url) {
		// Null and file: URLs are ignored with no error, and any other URL is loaded.
		if(url == null || url.startsWith("file:")){
		} else {
			mWebView.loadUrl(url);
		}
	}
	
	public void showWebView() {
		mWebView.setVisibility(View.VISIBLE);
	}
	
	public void hideWebView() {
		mWebView.setVisibility(View.INVISIBLE);
	}
	
	public void setSearchWebViewListener(WebViewListener webViewListener) {
		mSearchWebViewClient.setSearchWebViewListener(webViewListener);
	}

	
	/**
	 * 뒤로 갈 수 있으면 true 리턴
	 * 
	 * @return boolean
	 */
	public boolean isCanGoBack() {
		return mWebView.canGoBack();
	}
	
	/**
	 * 앞으로 갈 수 이쓰면 true 리턴
	 * 
	 * @return boolean
	 */
	public boolean isCanGoFront() {
		return mWebView.canGoForward();
	}
	
	/**
	 * 뒤로 간다.
	 */
	public void goBack() {
		mWebView.goBack();
	}
	
	/**
	 * 앞으로 간다.
	 */
	public void goFront() {
		mWebView.goForward();
	}
	
	/**
	 * 새로고침
	 */
	public void reload() {
		mWebView.reload();
	}
	
	public void goTop() {
		mWebView.pageUp(true);
	}
	
	public Bundle getSavedStateBundle() {
		// Returns an empty Bundle when no WebView has been set.
		Bundle bundle = new Bundle();
		if(mWebView != null) {
			mWebView.saveState(bundle);
		}
		return bundle;
	}

	protected void saveCookieToLocal(String currentUrl, String cookieKey) {
		String cookieString = CookieManager.getInstance().getCookie(currentUrl);
		// If there is no cookie for the URL, the method returns and leaves any stored value
		// unchanged.
		if(TextUtils.isEmpty(cookieString) == true) return;
		PreferenceWrapper sharedPreference = new PreferenceWrapper();
		sharedPreference.init(mContext, PREFERENCE_NAME);
		// Any old entry is removed before the new one is added.
		if(sharedPreference.contains(cookieKey) == true)
			sharedPreference.remove(cookieKey);
		// If encryption throws, the exception is swallowed and nothing is written, even though the
		// old entry has already been removed.
		try {
			sharedPreference.add(cookieKey, CryptoUtils.encrypt(CryptoUtils.getAppSeed(this), cookieString));
		} catch (Exception e) {
		}
	}
	
	// Cookie 설정
	protected void setCookiesToCookieManager(String url, String cookieContents) {
		if(url == null || url.equals("") == true) return;
		if(cookieContents == null || cookieContents.equals("") == true) return;
		try {
			// The sync manager is created before getInstance is called, and sync then writes the
			// new cookie through; empty or null arguments return early.
			CookieSyncManager.createInstance(this);
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setCookie(url, cookieContents);
			CookieSyncManager.getInstance().sync();
		} catch (Exception e) {
		}
	}
	
	// LocalStorage에 저장되어 있는 Cookie 얻기
	protected String getCookiesFromLocal(String contentsKey) {
		PreferenceWrapper sharedPreference = new PreferenceWrapper();
		sharedPreference.init(mContext, PREFERENCE_NAME);
		String cookieStr = sharedPreference.getString(contentsKey);
		String decryptedStr = null;
		// If decryption throws, the exception is swallowed and the method returns null.
		try {
			decryptedStr = CryptoUtils.decrypt(CryptoUtils.getAppSeed(this), cookieStr);
		} catch (Exception e) {
		}
		return decryptedStr;
	}
	
	protected String byte2hex(byte[] input) {
		StringBuilder strBuilder = new StringBuilder();
		for(int i = 0; i < input.length; i++) {
			// Masking with 0xFF prevents sign extension, and one-digit results get a leading zero;
			// for example, bytes {0x0A, -1} become "0a" and "ff", which give "0AFF".
			String hexStr = Integer.toHexString(input[i] & 0xFF);
			if(hexStr.length() == 1) {
				strBuilder.append("0" + hexStr);
			} else {
				strBuilder.append(hexStr);
			}
		}
		return strBuilder.toString().toUpperCase();
	}
	
	protected byte[] hex2byte(String hexStr) {
		ByteBuffer byteBuffer = ByteBuffer.allocate(hexStr.length() / 2);
		char[] chArr = hexStr.toCharArray();
		for(int i = 0; i < chArr.length;) {
			// The input is read two characters at a time, so its length must be even. Values run
			// from 0 to 255, and byteValue wraps the larger ones, so "FF" gives 255 and is stored
			// as -1.
			String hex = hexStr.substring(i, i+2);
			i += 2;
			int value = Integer.valueOf(hex, 16).byteValue();
			byteBuffer.put((byte)value);
		}
		return byteBuffer.array();
	}
}
