package com.pridalio.comico.th.ui.activity.share;

import android.graphics.Bitmap;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Share WebViewClient
 */
public class ShareWebViewClient extends WebViewClient {
	/** WebViewListener */
	private WebViewListener mWebViewListener;

	/** WebViewActivity */
	private WebViewActivity mWebViewActivity;

	/** 처리중 화면을 보여줄것인가 ? */
	private boolean isShowWaitingProgress = true;

	/**
	 * 생성자
	 * @param webViewActivity   WebViewActivity
	 */
	public ShareWebViewClient(WebViewActivity webViewActivity) {
		this.mWebViewActivity = webViewActivity;
	}

	public void setSearchWebViewListener(WebViewListener webViewListener) {
		mWebViewListener = webViewListener;
	}

	/**
	 * @see android.webkit.WebViewClient#onPageStarted(android.webkit.WebView, java.lang.String, android.graphics.Bitmap)
	 */
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// isShowWaitingProgress is private and never changed in this class, so the overlay is
		// always added when an activity is attached.
		if (isShowWaitingProgress && mWebViewActivity != null) {
			mWebViewActivity.addProgressView();
		}
		if (mWebViewListener != null) {
			mWebViewListener.onPageStarted(url);
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// removeProgressView posts its work to the UI thread, so the overlay may disappear only
		// after the listener below has run.
		if (mWebViewActivity != null) {
			mWebViewActivity.removeProgressView();
		}
		if (mWebViewListener != null) {
			mWebViewListener.onPageFinished(url);
		}

		// close the screen once the share has been completed
		if(url.indexOf("m.facebook.com/story.php") > -1) {
			mWebViewActivity.finish();
		} else if(url.indexOf("twitter.com/intent/tweet/complete") > -1) {
			mWebViewActivity.finish();
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		if (mWebViewActivity != null) {
			mWebViewActivity.removeProgressView();
			mWebViewActivity.showError();
		}

		// Blanks the WebView so the failed page does not stay behind the error dialog.
		view.clearView();

		if (mWebViewListener != null) {
			mWebViewListener.onPageError(view, errorCode, description, failingUrl);
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return handleUri(view, url);
	}

	/**
	 * Lets the listener decide about the URL; without a listener the loading is overridden.
	 */
	private boolean handleUri(WebView view, String uri) {
		// With no listener every navigation is reported as overridden, so link clicks and
		// redirects never load in the WebView.
		if (mWebViewListener != null) {
			return mWebViewListener.shouldOverrideUrlLoading(view, uri);
		} else {
			return true;
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
		// Both overloads go through handleUri so every WebView version applies the same listener
		// rule.
		return handleUri(view, request.getUrl().toString());
	}

	@Override
	public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
		// Only a renderer killed by the system is handled here; a real crash or a null view falls
		// back to the default handling.
		if (!detail.didCrash() && view != null) {
			// Renderer was killed by the system rather than crashing.
			// Finish the activity so the new instance is correctly created
			mWebViewActivity.finish();
			return true;
		}

		return super.onRenderProcessGone(view, detail);
	}
}
