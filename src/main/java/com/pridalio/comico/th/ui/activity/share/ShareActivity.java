/*
 * Opens a share page for the service named in the intent's "shareType" extra inside this
 * activity's WebView, and closes once that service reports that the share is finished. onCreate
 * builds the share URL with getShareUrl, which also puts that service's saved cookie into the
 * cookie manager before the first load. Each finished page either shows the error view or, on
 * success, may save the service's cookies again through saveCookieToLocal. mFlag, set once in
 * getShareUrl, tells saveCookieToLocal which URL pattern and storage key to use.
 * shouldOverrideUrlLoading keeps every navigation in the same WebView and finishes the activity
 * when a completion URL appears.
 */
package com.pridalio.comico.th.ui.activity.share;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.activity.share.data.IShareConstant;
import com.pridalio.comico.th.utils.DebugMsg;
import com.pridalio.comico.th.utils.Utils;

public class ShareActivity extends WebViewActivity implements WebViewListener, IShareConstant {

    private final static String TAG = "ShareActivity";

    private String mShareUrl;
    /**
     * Set in getShareUrl and read in saveCookieToLocal. An unknown share type leaves it at its
     * default 0, which is TWITTER_FLAG.
     */
    private int mFlag;
    private final int TWITTER_FLAG = 0;
    private final int FACEBOOK_FLAG = 1;
    private final int MIXI_FLAG = 2;
    private boolean isError;

    private final String FACEBOOK_FINISH_URL = "https://www.facebook.com/dialog/return/close?";
    private final String TWITTER_FINISH_URL = "https://twitter.com/intent/tweet/complete?";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.share_layout);
        isError = false;
        mWebView = (WebView) findViewById(R.id.share_wb);

        // getExtras() returns null when the intent has no extras, so callers must always pass
        // them.
        String mTypeShare = getIntent().getExtras().getString("shareType");
        String mUrlShare = getIntent().getExtras().getString("shareUrl");

        initBrowser(mWebView);
        // getShareUrl stores the service's cookie before loadUrl runs, so the first request
        // already carries it.
        mShareUrl = getShareUrl(mTypeShare, mUrlShare);
        loadUrl(mShareUrl);
        setSearchWebViewListener(this);
    }

    /**
     * Only the title is replaced with "" when it is missing. URL, description and image go to
     * encodeUrlString as they are. The Facebook format uses the encoded url twice. A type other
     * than "TWITTER" or "FACEBOOK" returns "" and keeps the empty cookie.
     */
    private String getShareUrl(String type, String url) {

        String shareInfo = "";
        String shareImage = getIntent().getStringExtra("shareImage");
        String shareTitle = getIntent().getStringExtra("shareTitle");
        String shareDescription = getIntent().getStringExtra("shareDescription");
        if (shareTitle == null) {
            shareTitle = "";
        }
        url = Utils.encodeUrlString(url);
        shareTitle = Utils.encodeUrlString(shareTitle);
        shareDescription = Utils.encodeUrlString(shareDescription);
        shareImage = Utils.encodeUrlString(shareImage);
        String cookie = "";
        // Calling equals on the constant handles a null type by falling through both branches.
        if ("TWITTER".equals(type)) {
            mFlag = TWITTER_FLAG;
            shareInfo = String.format("http://twitter.com/share?url=%s&text=%s", url, shareTitle);
            cookie = getCookiesFromLocal("twitter_cookie");
        } else if ("FACEBOOK".equals(type)) {
            mFlag = FACEBOOK_FLAG;
            shareInfo = String.format(FACEBOOK_SHARE, url, shareImage, shareTitle, shareDescription, url);
            cookie = getCookiesFromLocal("facebook_cookie");
        }

        setCookiesToCookieManager(shareInfo, cookie);

        return shareInfo;
    }

    @Override
    public void onPageFinished(String url) {
        // isError is set by onPageError and cleared when the next page starts loading, so only
        // the failed load shows the error view.
        if (isError) {
            hideWebView();
            showError();
            DebugMsg.w(TAG, "onPageFinished error");
        } else {
            mWebView.setVisibility(View.VISIBLE);
            // Cookies are kept only from pages that loaded without an error.
            saveCookieToLocal(url);
        }
    }

    @Override
    public void onPageStarted(String url) {
        isError = false;
    }

    /**
     * Saves cookies only when the finished URL holds the share-form path for the current flag. For
     * example, with TWITTER_FLAG a URL containing "twitter.com/intent/tweet?" gives an index of 0
     * or more and saves under "twitter_cookie", the key getShareUrl reads the next time.
     */
    private void saveCookieToLocal(String url) {
        int index = -1;
        String key = "";

        switch (mFlag) {
            case TWITTER_FLAG:
                index = url.indexOf("twitter.com/intent/tweet?");
                key = "twitter_cookie";
                break;
            case FACEBOOK_FLAG:
                index = url.indexOf("m.facebook.com/sharer.php?");
                key = "facebook_cookie";
                break;
            case MIXI_FLAG:
                index = url.indexOf("mixi.jp/share.pl?");
                key = "mixi_cookie";
                break;
            default:
                break;
        }
        if (index > -1) {
            saveCookieToLocal(url, key);
        }
    }

    @Override
    public void onPageError(WebView view, int errorCode, String description, String failingUrl) {
        isError = true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Every link is loaded here, and returning true stops the WebView from handling it again.
        // The completion check runs after loadUrl, so the activity finishes while that page has
        // started loading.
        loadUrl(url);
        if (url.startsWith(FACEBOOK_FINISH_URL)) {
            finish();
        } else if (url.startsWith(TWITTER_FINISH_URL)) {
            finish();
        }
        return true;
    }
}
