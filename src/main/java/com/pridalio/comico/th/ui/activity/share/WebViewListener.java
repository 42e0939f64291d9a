/*
 * Declares callbacks for a WebView page load: start, an error with its code, description and
 * failing URL, finish, and whether to override loading.
 */
package com.pridalio.comico.th.ui.activity.share;

import android.webkit.WebView;

public interface WebViewListener {
    public abstract void onPageStarted(String url);

    public abstract void onPageError(WebView webview, int errorCode, String description,
                                     String failingUrl);

    public abstract void onPageFinished(String url);

    public abstract boolean shouldOverrideUrlLoading(WebView webview, String url);
}
